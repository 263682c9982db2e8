/*
 * Trims a ClassicsHeader-based view down to a centered ring for use as a list footer. The init
 * block runs after the superclass constructor has built the child views. It hides the update time,
 * title and center text block, centers the arrow and progress images, tints both drawables blue
 * and adds 45dp of bottom padding. The shorter constructors chain to the three-argument one, so
 * this setup runs once per instance.
 */
package com.ixtevo.shownow.widget.recyclerview

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.ixtevo.shownow.R
import com.scwang.smartrefresh.layout.internal.ArrowDrawable
import com.scwang.smartrefresh.layout.internal.PaintDrawable

/**
 *
 * 只保留居中圆环的精简样式，底部额外留出45dp
 *
 */
class SmartRefreshFooter: ClassicsHeader {

    init {
        // 隐藏更新时间、标题和文字布局
        mLastUpdateText.visibility = View.GONE
        mTitleText.visibility = View.GONE
        val imgText = view.findViewById<LinearLayout>(R.id.srl_classics_center)
        imgText.visibility = View.GONE

        // 圆环居中
        var lp = mArrowView.layoutParams as RelativeLayout.LayoutParams
        lp.addRule(RelativeLayout.CENTER_IN_PARENT)
        // Assigning the params back makes the view request a new layout, so the added centering
        // rule takes effect.
        mArrowView.layoutParams = lp
        lp = mProgressView.layoutParams as RelativeLayout.LayoutParams
        lp.addRule(RelativeLayout.CENTER_IN_PARENT)
        mProgressView.layoutParams = lp

        // 圆环改为蓝色
        val arrowDrawable: PaintDrawable = ArrowDrawable()
        arrowDrawable.mPaint.color = Color.BLUE
        mProgressDrawable.mPaint.color = Color.BLUE
        mArrowView.setImageDrawable(arrowDrawable)
        mProgressView.setImageDrawable(mProgressDrawable)

        // 修改footer高度
        val density = context.resources.displayMetrics.density
        // Converts 45dp to pixels, rounding to the nearest: at density 2.75, 45 × 2.75 + 0.5 =
        // 124.25, giving 124px.
        val extra = (density * 45f + 0.5f).toInt()
        setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom + extra)
    }

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
}
