/*
 * Strokes a vee to bottom-centre plus a vertical shaft from top.
 */
package com.scwang.smartrefresh.layout.internal;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;

/** Stand-in for the pull-to-refresh library's arrow drawable: a downward arrow in its bounds. */
public class ArrowDrawable extends PaintDrawable {
    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        Path arrow = new Path();
        arrow.moveTo(bounds.left, bounds.centerY());
        arrow.lineTo(bounds.centerX(), bounds.bottom);
        arrow.lineTo(bounds.right, bounds.centerY());
        arrow.moveTo(bounds.centerX(), bounds.top);
        arrow.lineTo(bounds.centerX(), bounds.bottom);
        mPaint.setStyle(android.graphics.Paint.Style.STROKE);
        canvas.drawPath(arrow, mPaint);
    }
}
