/*
 * Lists saved search keywords in a RecyclerView, one TextView row per KeywordEntity, and passes
 * the keyword text of a tapped row to the registered listener. setKeywords swaps in a new list and
 * rebinds every row, and a null list shows as empty.
 */
package com.ixtevo.shownow.search.adapter

import com.ixtevo.shownow.R
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.ixtevo.shownow.db.entity.KeywordEntity

class SearchKeywordAdapter : RecyclerView.Adapter<SearchKeywordAdapter.Holder>() {
    private var keywords: List<KeywordEntity>? = ArrayList()
    private var keywordListener: OnKeywordClickListener? = null

    interface OnKeywordClickListener {
        fun onKeywordClick(keyword: String?)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        // search keyword item layout
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_search_keyword, parent, false)
        return Holder(view)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val entity = keywords!![position]
        (holder.itemView as TextView).text = entity.keyword
        holder.itemView.setOnClickListener { v: View ->
            if (keywordListener != null) keywordListener!!.onKeywordClick(entity.keyword)
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
    }

    override fun getItemCount(): Int {
        // Null and empty both give 0 rows, which keeps the !! in onBindViewHolder from running on
        // a null list.
        return if (keywords.isNullOrEmpty()) 0 else keywords!!.size
    }

    fun setOnKeywordClickListener(keywordListener: OnKeywordClickListener?) {
        this.keywordListener = keywordListener
    }

    fun setKeywords(keywords: List<KeywordEntity>?) {
        this.keywords = keywords
        notifyDataSetChanged()
    }

    class Holder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
