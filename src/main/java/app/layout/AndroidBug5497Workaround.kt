/*
 * Keeps an activity's content above the soft keyboard by resizing the first child of the content
 * frame. Construction registers a LayoutListener on that child's view tree and records the child's
 * original layout height. possiblyResizeChildOfContent compares the visible window height with the
 * root view height, shrinking the child when more than a quarter is hidden and restoring it
 * otherwise.
 */
package app.layout

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.widget.FrameLayout

/**
 * Shrinks the activity's content view to the visible window area while the soft keyboard
 * covers more than a quarter of the screen, and restores its height otherwise.
 */
class AndroidBug5497Workaround private constructor(activity: Activity) {
    private var previousUsableHeight: Int = 0
    private val childOfContent: View = (activity.findViewById<View>(android.R.id.content) as FrameLayout).getChildAt(0)
    private val contentParams: FrameLayout.LayoutParams
    private val originalContentHeight: Int

    companion object {

        fun assistActivity(activity: Activity) {
            AndroidBug5497Workaround(activity)
        }

        fun attach(activity: Activity) = assistActivity(activity)

        @JvmStatic
        fun resize(target: AndroidBug5497Workaround) = target.possiblyResizeChildOfContent()
    }

    init {
        this.childOfContent.viewTreeObserver.addOnGlobalLayoutListener(LayoutListener(this))
        val layoutParams = this.childOfContent.layoutParams
        contentParams = layoutParams as FrameLayout.LayoutParams
        originalContentHeight = layoutParams.height
    }

    private fun possiblyResizeChildOfContent() {
        val originalUsableHeight = originalUsableHeight

        // Skips work when the visible height matches the last handled value, which starts at 0.
        if (originalUsableHeight != previousUsableHeight) {
            val originalHeight = this.childOfContent.rootView.height

            // Example: with a root of 2000 px and a visible height of 1200 px, the 800 px hidden
            // exceeds 500, so the child's height becomes 1200, the visible height.
            if (originalHeight - originalUsableHeight > originalHeight / 4) {
                contentParams.height = originalHeight - (originalHeight - originalUsableHeight)
            } else {
                contentParams.height = originalContentHeight
            }

            this.childOfContent.requestLayout()
            previousUsableHeight = originalUsableHeight
        }
    }

    private val originalUsableHeight: Int
        get() {
            val rect = Rect()
            childOfContent.getWindowVisibleDisplayFrame(rect)
            return rect.bottom - rect.top
        }
}
