package app.main.feature.home.ui.anim

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * The home screen's motion: the search bar's backdrop fades in as the list scrolls up
 * (menuProgress, 0 to 1), and the floating menu opens and closes over a shadow.
 */
class HomeAnimHelper(
    private val search: View,
    private val searchBg: View,
    private val site: TextView,
    private val floatMenu: ImageView,
    private val floatClose: ImageView,
    private val shadow: ConstraintLayout,
    private val menu: List<View>
) {
    private var scrolled = 0

    /** How far the search bar's backdrop has faded in. */
    var menuProgress = 0f
        private set

    init {
        shadow.visibility = View.GONE
        searchBg.alpha = 0f
    }

    fun onListScrolled(dy: Int) {
        // Clamped at 0, so scrolling back past the top never makes progress negative.
        scrolled = (scrolled + dy).coerceAtLeast(0)
        // The backdrop is fully faded in after twice the bar's height, e.g. height 60: 60 px
        // scrolled gives 0.5. At least 1 avoids dividing by zero before layout.
        val distance = search.height.coerceAtLeast(1) * 2
        menuProgress = (scrolled.toFloat() / distance).coerceIn(0f, 1f)
        searchBg.alpha = menuProgress
        // The city text fades only to half, 0.5 at full progress.
        site.alpha = 1f - menuProgress / 2
    }

    fun showMenu() {
        shadow.visibility = View.VISIBLE
        scaleMenu(1f, ANIM_MILLIS)
    }

    fun hideMenu() {
        scaleMenu(0f, ANIM_MILLIS)
        // The shadow goes only after the scale-down ends, so it stays behind the closing menu.
        shadow.postDelayed({ shadow.visibility = View.GONE }, ANIM_MILLIS)
    }

    /** Closes the menu at once, as a tap on one of its items leaves the screen. */
    fun close() {
        // Zero duration jumps straight to the end state.
        scaleMenu(0f, 0)
        shadow.visibility = View.GONE
    }

    private fun scaleMenu(scale: Float, millis: Long) {
        // The menu items and the close button scale together; the menu button does the opposite.
        for (view in menu + floatClose) {
            view.animate().scaleX(scale).scaleY(scale).setDuration(millis).start()
        }
        floatMenu.animate().scaleX(1f - scale).scaleY(1f - scale).setDuration(millis).start()
    }

    /** Gives a spacer view the status bar's height, for screens drawn under the status bar. */
    object StatusBarHelper {
        fun fitStatusBar(context: Context, view: View) {
            // The platform's status_bar_height dimen; the height is 0 when it is not found.
            val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
            view.layoutParams.height = if (id > 0) context.resources.getDimensionPixelSize(id) else 0
        }
    }

    companion object {
        const val ANIM_MILLIS = 250L
    }
}
