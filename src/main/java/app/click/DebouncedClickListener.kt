package app.click

import android.view.View
import app.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

/**
 * Wraps a click action and suppresses duplicate clicks that occur within a
 * configurable time window.
 *
 * @property action downstream action executed when clicks pass the debounce filter
 */
class DebouncedClickListener<T : View>(
    private val view: T,
    private val action: (T) -> Unit
) : View.OnClickListener {
    /**
     * The last click time is kept as a tag on the view, so every debounced listener on that view
     * shares one window.
     */
    private fun limitDoubleClick(view: View): Boolean {
        val currentClickTime = System.currentTimeMillis()
        val lastTime =
            if (view.getTag(R.id.app_time) != null) view.getTag(R.id.app_time) as Long else -601L
        val different = currentClickTime - lastTime
        val minClickInterval =
            if (view.getTag(R.id.min_click_interval) != null) view.getTag(R.id.min_click_interval) as Long else 600L
        // Example: last 1000, now 1500, interval 600 gives 500 < 600, so the click is blocked. The
        // time is stored even for blocked clicks, so tapping faster than the interval stays
        // blocked.
        val flag = different >= minClickInterval
        view.setTag(R.id.app_time, currentClickTime)
        return flag
    }

    @Suppress("UNCHECKED_CAST")
    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        // The debounce is checked against the constructor view, not v. Tracking still runs for
        // blocked clicks.
        val enabled = limitDoubleClick(this.view)
        if (enabled) {
            action(v as T)
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
