package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.internal.PaintDrawable;

/**
 * Stand-in pull-to-refresh header (SmartRefreshLayout is not served): an arrow and a progress
 * spinner beside a title and a last-update line, in a centre block with the id that the app's
 * resources name srl_classics_center.
 */
public class ClassicsHeader extends RelativeLayout {
    protected final TextView mTitleText;
    protected final TextView mLastUpdateText;
    protected final ImageView mArrowView;
    protected final ImageView mProgressView;
    /** The spinner's drawable: a ring drawn with its paint. */
    protected final PaintDrawable mProgressDrawable = new PaintDrawable() {
        @Override
        public void draw(android.graphics.Canvas canvas) {
            mPaint.setStyle(android.graphics.Paint.Style.STROKE);
            canvas.drawCircle(getBounds().exactCenterX(), getBounds().exactCenterY(), getBounds().width() / 2f - 1, mPaint);
        }
    };

    public ClassicsHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClassicsHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int size = (int) (20 * getResources().getDisplayMetrics().density);
        LinearLayout center = new LinearLayout(context);
        center.setId(getResources().getIdentifier("srl_classics_center", "id", context.getPackageName()));
        center.setOrientation(LinearLayout.VERTICAL);
        center.setGravity(Gravity.CENTER);
        mTitleText = new TextView(context);
        mTitleText.setText("Pull to refresh");
        mLastUpdateText = new TextView(context);
        center.addView(mTitleText);
        center.addView(mLastUpdateText);
        LayoutParams centerParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        centerParams.addRule(CENTER_IN_PARENT);
        addView(center, centerParams);
        mArrowView = new ImageView(context);
        mArrowView.setColorFilter(Color.GRAY);
        addView(mArrowView, new LayoutParams(size, size));
        mProgressView = new ImageView(context);
        mProgressView.setImageDrawable(mProgressDrawable);
        mProgressView.setVisibility(GONE);
        addView(mProgressView, new LayoutParams(size, size));
        setMinimumHeight(size * 3);
        setGravity(Gravity.CENTER);
    }

    public View getView() {
        return this;
    }

    /** How long the finished state stays; this header shows none. */
    public ClassicsHeader setFinishDuration(int finishDuration) {
        return this;
    }

    /** Shows the arrow while pulling, the spinner while refreshing. */
    public void onStateChanged(boolean refreshing) {
        mArrowView.setVisibility(refreshing ? GONE : VISIBLE);
        mProgressView.setVisibility(refreshing ? VISIBLE : GONE);
    }
}
