/*
 * Lists selectable strings in a bottom panel, each in a session-time row with a selection icon,
 * and reports taps by position. Assigning items or selectedPosition refreshes every row, so the
 * highlight follows the last value the owner assigned.
 */
package com.ixtevo.shownow.seat.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixtevo.shownow.R
import app.location.cell.throttleClicks as setClickAction

class SeatCheckedAdapter(private val listener: (Int) -> Unit) :
    RecyclerView.Adapter<SeatCheckedAdapter.Holder>() {

    /**
     * Null and empty lists both give zero rows; null elements are allowed and bind as empty text.
     */
    var items: List<String?>? = mutableListOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    var selectedPosition: Int = 0
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int {
        return if (items.isNullOrEmpty()) 0 else items!!.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        return createHolder(parent)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val endTime = items!![position]
        val lastPosition = items!!.size - 1
        // 设置下框背景
        val boxBg = if (position == lastPosition) {
            R.drawable.bg_bottom_seat_box
        } else {
            R.drawable.bg_bottom_seat_box_item
        }
        holder.itemView.setBackgroundResource(boxBg)
        holder.itemView.isSelected = selectedPosition == position
        holder.selectIcon.isSelected = selectedPosition == position
        holder.sessionTime.text = endTime ?: ""
        // 点击事件
        holder.itemView.setClickAction {
            listener(position)
        }
    }


    private fun createHolder(parent: ViewGroup): Holder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_seat_session_bottom, parent, false)
        return Holder(view)
    }

    class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val sessionTime = itemView.findViewById<TextView>(R.id.tvSessionTime)
        val selectIcon = itemView.findViewById<ImageView>(R.id.ivSelect)
    }
}
