/*
 * Builds the pull-down header variant of the same centered-ring layout, keeping the superclass
 * colors. It hides the update time, title and center text block and centers the arrow and progress
 * images. On API 19 and above it first adds the status bar height to the top padding. As in the
 * footer, the shorter constructors chain to the three-argument one, so the init block runs once.
 */
package com.ixtevo.shownow.widget.recyclerview

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.ixtevo.shownow.R

/**
 *
 * 只保留居中圆环的精简刷新头，顶部留出状态栏高度
 *
 */
class SmartRefreshHeader: ClassicsHeader {

    init {
        // 顶部留出状态栏高度
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            val resources = context.resources
            // The platform status bar dimen is looked up by name at runtime and converted to whole
            // pixels for the current display.
            val resId = resources.getIdentifier("status_bar_height", "dimen", "android")
            val statusBarHeight = resources.getDimensionPixelSize(resId)
            // The height is added to whatever top padding the superclass already set, pushing the
            // ring down by that many pixels.
            setPadding(paddingLeft, paddingTop+ statusBarHeight, paddingRight, paddingBottom)
        }
        mLastUpdateText.visibility = View.GONE
        mTitleText.visibility = View.GONE
        val imgText = view.findViewById<LinearLayout>(R.id.srl_classics_center)
        imgText.visibility = View.GONE
        // ========================== center those layout =============================
        var lp = mArrowView.layoutParams as RelativeLayout.LayoutParams
        lp.addRule(RelativeLayout.CENTER_IN_PARENT)
        mArrowView.layoutParams = lp
        lp = mProgressView.layoutParams as RelativeLayout.LayoutParams
        lp.addRule(RelativeLayout.CENTER_IN_PARENT)
        mProgressView.layoutParams = lp
    }

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
}
