package app.click

import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

/**
 * Lightweight click listener wrapper for lamdba-based callbacks.
 *
 * @property listener lambda invoked when a view is clicked
 */
class ClickDelegate<T : View>(private val listener: (T) -> Unit) : View.OnClickListener {
    @Suppress("UNCHECKED_CAST")
    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        // The cast is unchecked. Tracking runs only if the listener returns without throwing.
        listener(v as T)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
