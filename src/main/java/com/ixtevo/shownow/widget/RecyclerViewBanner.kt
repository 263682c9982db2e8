/*
 * Wraps a horizontal RecyclerView with a pager snap, so banners move one at a time. The caller's
 * BannerAdapter is bridged into a RecyclerView.Adapter whose size is the last data list's size.
 * setPlaying cancels any pending run and posts next only when there are at least two banners. next
 * advances current, scrolls there and posts itself again every interval. setRvBannerData resets to
 * the first banner and reapplies the playing flag.
 */
package com.ixtevo.shownow.widget

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * A row of banners that snaps one at a time and, while playing, moves on to the next banner every
 * interval, back to the first after the last. adapter makes and fills the banners' views.
 */
class RecyclerViewBanner(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    interface BannerAdapter<VH : RecyclerView.ViewHolder> {
        fun onCreateViewHolder(group: ViewGroup, i: Int): VH
        fun onBindViewHolder(holder: VH, i: Int)
    }

    val recyclerView = RecyclerView(context)
    var adapter: BannerAdapter<*>? = null
    private var count = 0
    private var current = 0
    private var interval = 3000L
    private var playing = false
    private val next = object : Runnable {
        override fun run() {
            // With 3 banners and current at 2, (2 + 1) % 3 wraps to 0, the first banner.
            current = (current + 1) % count
            recyclerView.smoothScrollToPosition(current)
            postDelayed(this, interval)
        }
    }

    init {
        recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        recyclerView.clipToPadding = false
        PagerSnapHelper().attachToRecyclerView(recyclerView)
        addView(recyclerView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    /**
     * A run already posted keeps its old delay; the new interval applies from the next repost.
     */
    fun setIndicatorInterval(millis: Int) {
        interval = millis.toLong()
    }

    fun setRvBannerData(data: List<*>?) {
        count = data?.size ?: 0
        current = 0
        @Suppress("UNCHECKED_CAST")
        val banners = adapter as BannerAdapter<RecyclerView.ViewHolder>?
        recyclerView.adapter = if (banners == null) null else object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = banners.onCreateViewHolder(parent, viewType)
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = banners.onBindViewHolder(holder, position)
            override fun getItemCount() = count
        }
        setPlaying(playing)
    }

    fun setPlaying(play: Boolean) {
        playing = play
        // Removing the pending run first keeps at most one scheduled, so repeated calls never
        // speed up the rotation.
        removeCallbacks(next)
        if (play && count > 1) {
            postDelayed(next, interval)
        }
    }

    fun stopPlaying() {
        setPlaying(false)
    }
}
