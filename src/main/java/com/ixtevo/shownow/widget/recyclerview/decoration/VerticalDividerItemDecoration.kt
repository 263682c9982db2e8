/*
 * Places vertical dividers beside items in a horizontally laid out list. computeOffsets reserves
 * the divider width to the right of each item, or to the left when the layout is reversed.
 * getBounds returns that divider's rectangle, spanning the parent's padded height just past the
 * child's margin edge and shifted with the child's translation. The divider width comes from the
 * size provider or the drawable's intrinsic width. Margins come from the Builder's margin
 * provider, whose default returns zero.
 */
package com.ixtevo.shownow.widget.recyclerview.decoration

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class VerticalDividerItemDecoration(builder: Builder) :
    FlexibleDividerDecoration(builder) {
    /**
     * Copied once from the builder, so reassigning builder.marginProvider later does not affect
     * this instance.
     */
    val marginProvider: DividerProvider = builder.marginProvider

    override fun getBounds(
        position: Int,
        parent: RecyclerView,
        child: View
    ): Rect {
        val bounds =
            Rect(0, 0, 0, 0)

        // Translation is added to the edges so the divider moves together with an animating child.
        val left: Int = child.translationX.toInt()
        val top: Int = child.translationY.toInt()

        val params =
            child.layoutParams as RecyclerView.LayoutParams
        // Both edges include the child's margins, so the divider sits outside the child's margin
        // box.
        val childRight = child.right + params.rightMargin
        val childLeft = child.left - params.leftMargin

        // marginProvider must be a DefaultDividerProvider or this cast throws. Both margins are
        // zero, so the divider spans the padded height, shifted by translationY.
        bounds.top =
            parent.paddingTop + (marginProvider as Builder.DefaultDividerProvider).getStartMargin(
                position,
                parent
            ) + top
        bounds.bottom = parent.height - parent.paddingBottom -
                (marginProvider as Builder.DefaultDividerProvider).getEndMargin(
                    position,
                    parent
                ) + top

        val size: Int = getDividerSize(position, parent)
        val isReverseLayout: Boolean = isReverseLayout(parent)
        // A drawable divider fills a band of width size beside the child, while other types get a
        // zero-width line in the middle of the gap. For childRight 100, size 4 and no translation,
        // a drawable gives left 100 and right 104; otherwise left = right = 102.
        if (dividerType === DividerType.DRAWABLE) {
            if (isReverseLayout) {
                bounds.right = childLeft + left
                bounds.left = bounds.right - size
            } else {
                bounds.left = childRight + left
                bounds.right = bounds.left + size
            }
        } else {
            val halfSize = size / 2
            if (isReverseLayout) {
                bounds.left = childLeft - halfSize + left
            } else {
                bounds.left = childRight + halfSize + left
            }
            bounds.right = bounds.left
        }

        // Skip-first pulls the bounds back by one divider width toward the child. In the example
        // above, a drawable band moves from 100–104 to 96–100.
        if (isSkipFirst) {
            if (isReverseLayout) {
                bounds.left += size
                bounds.right += size
            } else {
                bounds.left -= size
                bounds.right -= size
            }
        }

        return bounds
    }

    /**
     * Same lookup order as the horizontal decoration, but it uses the drawable's intrinsic width
     * because this divider runs vertically.
     */
    fun getDividerSize(position: Int, parent: RecyclerView): Int {
        release()

        if (sizeProvider != null) {
            return sizeProvider!!.getSize(position, parent)
        }

        if (drawableProvider != null) {
            val provider =
                drawableProvider as FixedDrawableProvider?
            return provider!!.drawable!!.intrinsicWidth
        }
        throw RuntimeException("failed to get size")
    }

    public override fun computeOffsets(
        outRect: Rect, position: Int,
        parent: RecyclerView
    ) {
        if (isSkipFirst) {
            outRect[0, 0, 0] = 0
            return
        }

        val isReverseLayout: Boolean = isReverseLayout(parent)
        val dividerSize: Int = getDividerSize(position, parent)
        if (isReverseLayout) {
            outRect[dividerSize, 0, 0] = 0
        } else {
            outRect[0, 0, dividerSize] = 0
        }
    }

    /**
     * Declares no members; getBounds reads margins only after casting to DefaultDividerProvider.
     */
    interface DividerProvider {
    }

    class Builder(context: Context) :
        FlexibleDividerDecoration.Builder<Builder?>(context) {
        var marginProvider: DividerProvider = DefaultDividerProvider()

        class DefaultDividerProvider : DividerProvider {
            // Both margins are always zero, whatever the position or parent.
            fun getEndMargin(position: Int, parent: RecyclerView): Int {
                return 0
            }

            fun getStartMargin(position: Int, parent: RecyclerView): Int {
                return 0
            }

        }
    }
}
