/*
 * Renders the bottom panel's ticket rows: each TicketEn becomes a row with a styled
 * currency-and-price label, a seat description, an optional close icon and a click that reports
 * its position. The owner pushes data through updateTickets, which also sets the seat count that
 * the close icon depends on. It moves the highlight through selectedPosition. seatPlanMode is
 * fixed at construction and picks which description fields each row shows. setBottomSpace only
 * stores a value that the last row reads at its next bind.
 */
package com.ixtevo.shownow.seat.adapter

import android.text.Spannable
import android.text.SpannableString
import android.text.style.TextAppearanceSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.ixtevo.shownow.R
import com.ixtevo.shownow.seat.entity.TicketEn
import app.location.cell.throttleClicks as setClickAction

class SeatBottomAdapter(
    private val seatPlanMode: Boolean,
    private val listener: (Int) -> Unit
) : RecyclerView.Adapter<SeatBottomAdapter.Holder>() {

    /**
     * Readable from outside but replaced only by updateTickets, so the seat count and a full
     * refresh always come with it; null and empty both yield zero rows.
     */
    var tickets: List<TicketEn>? = mutableListOf()
        private set
    private var seatCount = 1
    private var bottomSpace = 0

    /**
     * The old index is notified before the new one is stored, so only two rows rebind, e.g. moving
     * from 0 to 2 rebinds rows 0 and 2.
     */
    var selectedPosition: Int = 0
        set(value) {
            notifyItemChanged(field)
            field = value
            notifyItemChanged(value)
        }

    fun updateTickets(seatCount: Int, tickets: List<TicketEn>?) {
        this.seatCount = seatCount
        this.tickets = tickets
        this.notifyDataSetChanged()
    }

    fun setBottomSpace(space: Int) {
        bottomSpace = space
    }

    override fun getItemCount(): Int {
        return if (tickets.isNullOrEmpty()) 0 else tickets!!.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        return createHolder(parent)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val ticket = tickets!![position]
        val lastPosition = tickets!!.size - 1
        // 设置下框背景
        val boxBg = if (position == lastPosition) {
            R.drawable.bg_bottom_seat_box
        } else {
            R.drawable.bg_bottom_seat_box_item
        }
        holder.itemView.setBackgroundResource(boxBg)
        holder.itemView.isSelected = selectedPosition == position
        // 设置价格UI
        val currency = ticket.currency
        val currencyLen = currency?.length ?: 0
        val tempString = "${ticket.currency ?: ""} ${ticket.price}"
        val priceString = SpannableString(tempString)
        val currencyStyle = TextAppearanceSpan(holder.itemView.context, R.style.TicketPriceStyle)
        priceString.setSpan(
            currencyStyle, 0, currencyLen, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // For currency USD and price 12000 the text is "USD 12000": the currency style covers 0 to
        // 3, the value style starts at 4 after the space, and the five-character price picks the
        // large font, while 120 would pick the middle one; a null currency gives an empty currency
        // span and a text that starts with the space.
        val pricePartLen = "${ticket.price}".length
        val valueStyle = TextAppearanceSpan(
            holder.itemView.context,
            if (pricePartLen > 4) {
                R.style.TicketPriceLargeFontStyle
            } else {
                R.style.TicketPriceMiddleFontStyle
            }

        )
        priceString.setSpan(
            valueStyle, currencyLen + 1, priceString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        holder.price.setText(priceString, TextView.BufferType.SPANNABLE)
        // 设置是否显示取消icon
        holder.closeIcon.visibility = if (
            ticket.showConsequentSeat == true && !(seatCount <= 1 || seatCount >= 4)
        ) {
            // Shown only when the ticket flags consequent seats and seatCount is above 1 and below
            // 4, i.e. 2 or 3; any other count hides it.
            View.VISIBLE
        } else {
            View.GONE
        }
        // 座位描述
        val seatArr = if (seatPlanMode) {
            ticket.seatPlanDesc
        } else {
            ticket.ticketSeatDesc
        }
        holder.seatArrangements.text = seatArr
        // 设置单个座位的额外信息
        holder.ticketInfo.visibility = if (seatPlanMode) {
            View.GONE
        } else {
            View.VISIBLE
        }
        // ticketInfo always gets seatPlanDesc but is visible only outside seatPlanMode, where the
        // arrangement line shows ticketSeatDesc instead.
        holder.ticketInfo.text = ticket.seatPlanDesc
        // 如果是最后的position, 设置和bottom的margin
        val layoutParam = RelativeLayout.LayoutParams(holder.itemView.layoutParams)
        if (position == tickets!!.size - 1) {
            // itemView.height is 0 until the view has been laid out, so the first bind of the last
            // row can get a larger margin than later binds.
            layoutParam.setMargins(0, 0, 0, bottomSpace - holder.itemView.height)
        } else {
            layoutParam.setMargins(0, 0, 0, 0)
        }
        holder.itemView.layoutParams = layoutParam
        // 点击事件
        holder.itemView.setClickAction {
            listener(position)
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // 禁用动画
        recyclerView.itemAnimator?.changeDuration = 0
        recyclerView.itemAnimator?.moveDuration = 0
        recyclerView.itemAnimator?.removeDuration = 0
        recyclerView.itemAnimator?.addDuration = 0
    }

    private fun createHolder(parent: ViewGroup): Holder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_seat_bottom, parent, false)
        return Holder(view)
    }

    class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val price = itemView.findViewById<AppCompatTextView>(R.id.tvPrice)
        val closeIcon = itemView.findViewById<ImageView>(R.id.tvCloseSeat)
        val seatArrangements = itemView.findViewById<TextView>(R.id.tvSeatArrangements)
        val ticketInfo = itemView.findViewById<TextView>(R.id.tvTicketInfo)
    }
}
