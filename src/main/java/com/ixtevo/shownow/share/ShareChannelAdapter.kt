/*
 * Shows share channels in a RecyclerView, each row a label with an icon above it, and passes the
 * tapped row's channel to the callback given at construction. Assigning a new channel list redraws
 * every row.
 */
package com.ixtevo.shownow.share

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.location.cell.throttleClicks
import com.ixtevo.shownow.R
import kotlinx.android.extensions.LayoutContainer

class ShareChannelAdapter(
    channels: List<ShareChannel>,
    val block: (ShareChannel) -> Unit
) : RecyclerView.Adapter<ShareChannelAdapter.ViewHolder>() {

    /**
     * Assigning a new list calls notifyDataSetChanged, so every row rebinds; changing the old list
     * in place does not refresh the rows.
     */
    var channels: List<ShareChannel> = channels
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int {
        return channels.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_share_channel2, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(channels[position])
    }

    inner class ViewHolder(override val containerView: View) : RecyclerView.ViewHolder(containerView),
        LayoutContainer {

        /**
         * The click listener is set once per holder, not on each bind, so it reads adapterPosition
         * at click time to pick the channel from the adapter's current list.
         */
        init {
            containerView.throttleClicks {
                val channel = channels[adapterPosition]
                block.invoke(channel)
            }
        }

        fun bind(channel: ShareChannel) {
            containerView.findViewById<TextView>(R.id.tv_share_channel).let {
                it.text = channel.label
                // The icon goes above the text; the zeros mean no drawable on the other three
                // sides.
                it.setCompoundDrawablesWithIntrinsicBounds(0, channel.iconRes, 0, 0)
            }
            containerView.findViewById<ImageView>(R.id.iv_share_flag).let {
                // Only the WEIXIN_FRIENDS row shows the flag; INVISIBLE rather than GONE keeps the
                // flag's space in the layout.
                it.visibility = if (ShareChannel.WEIXIN_FRIENDS == channel) View.VISIBLE else View.INVISIBLE
            }
        }
    }
}
