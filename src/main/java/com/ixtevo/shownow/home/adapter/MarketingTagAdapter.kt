/*
 * Shows a list of marketing tags as rows of text, one tag per row. Each row's text view gets the
 * tag's content and a blue or red style that alternates with row position. A tap on a row hands
 * the tag at that row to the block passed in. The list may be null, which counts as empty, and
 * assigning a new list to marketingTags redraws every row.
 */
package com.ixtevo.shownow.home.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ixtevo.shownow.R
import com.ixtevo.shownow.home.entity.MarketingTagEn
import app.location.cell.throttleClicks as setClickListener
import kotlinx.android.extensions.LayoutContainer

class MarketingTagAdapter(
    marketingTags: List<MarketingTagEn>?,
    val block: (MarketingTagEn) -> Unit
) : RecyclerView.Adapter<MarketingTagAdapter.ViewHolder>() {

    fun createViewHolder(parent: ViewGroup) =
        ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_marketing_tag, parent, false)
        )

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = createViewHolder(parent)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // A null list binds nothing, though getItemCount already reports zero rows then.
        marketingTags?.let { holder.bind(it[position]) }
    }

    /**
     * A null list yields 0 rows, so RecyclerView never asks for a holder.
     */
    override fun getItemCount() = marketingTags?.size ?: 0

    inner class ViewHolder(
        override val containerView: View
    ) : RecyclerView.ViewHolder(containerView), LayoutContainer {

        init {
            // Holders are only created while the list has rows, so this check normally passes; the
            // listener reads the property again each time it fires.
            marketingTags?.let { list ->
                containerView.findViewById<TextView>(R.id.tvMarketingTag).setClickListener {
                    // The click reads the list when it fires, not when the holder is made, so it
                    // uses the position current at that moment; a holder with no position yet, as
                    // just after the list changed, passes nothing.
                    marketingTags?.getOrNull(adapterPosition)?.let { block(it) }
                }
            }
        }

        fun bind(en: MarketingTagEn?) {
            // A null entry returns early, so a recycled view keeps its old text and colours.
            if (en == null) return
            containerView.findViewById<TextView?>(R.id.tvMarketingTag)?.apply {
                text = en.content

                // Alternate tag colours by position
                if (adapterPosition % 2 == 0) {
                    // Example: rows at positions 0 and 2 get the blue style, position 1 the red
                    // one, using the position at bind time.
                    setTextColor(ContextCompat.getColor(context, R.color.blue_C6D7FE))
                    setBackgroundResource(R.drawable.bg_blue_corner_16)
                } else {
                    setTextColor(ContextCompat.getColor(context, R.color.red_FECECE))
                    setBackgroundResource(R.drawable.bg_red_corner_16)
                }
            }
        }
    }

    /**
     * Declared after the holder but set from the constructor argument, so the first list is in
     * place before any binding.
     */
    var marketingTags = marketingTags
        set(value) {
            field = value

            // Rebinds every row with no diff, which also recomputes each row's alternating colour.
            notifyDataSetChanged()
        }
}
