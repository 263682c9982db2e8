/*
 * Lists sessions in a bottom panel as radio-style rows whose look comes from each SessionEn's
 * available flag and from selectedPosition. Assigning sessions or selectedPosition triggers a full
 * refresh, and a tap reports the row position to the listener.
 */
package com.ixtevo.shownow.seat.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixtevo.shownow.R
import com.ixtevo.shownow.seat.entity.SessionEn
import app.location.cell.throttleClicks as setClickAction

class SessionNameAdapter(private val listener: (Int) -> Unit) :
    RecyclerView.Adapter<SessionNameAdapter.Holder>() {

    /**
     * The list may be null or empty for zero rows, but each element must be non-null by the time
     * it is bound, because onBindViewHolder dereferences it.
     */
    var sessions: List<SessionEn?>? = mutableListOf()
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
        return if (sessions.isNullOrEmpty()) 0 else sessions!!.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        return createHolder(parent)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val session = sessions!![position]
        val lastPosition = sessions!!.size - 1
        // 设置下框背景
        val boxBg = if (position == lastPosition) {
            R.drawable.bg_bottom_seat_box
        } else {
            R.drawable.bg_bottom_seat_box_item
        }
        holder.itemView.setBackgroundResource(boxBg)
        // Only available == true enables the text; false and null both disable it.
        holder.sessionTime.isEnabled = session!!.available == true
        holder.sessionTime.text = session.sessionName ?: ""
        // The selected row always shows the purple icon, whatever its availability; other rows
        // show the normal or the unavailable radio icon and take their enabled state from
        // available.
        if (selectedPosition == position) {
            holder.selectIcon.setBackgroundResource(R.drawable.ic_purple_icon_2)
            holder.itemView.isSelected = true
        } else {
            holder.itemView.isEnabled = session.available == true
            holder.itemView.isSelected = false
            val backgroundRes = if (session.available == true) {
                R.drawable.ic_radio_button
            } else {
                R.drawable.ic_un_available_radio_button
            }
            holder.selectIcon.setBackgroundResource(backgroundRes)
        }
        // 点击事件
        holder.itemView.setClickAction {
            if (session.priority == true){

            }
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
