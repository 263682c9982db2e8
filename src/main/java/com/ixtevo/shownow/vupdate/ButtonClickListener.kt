/*
 * Provides two shared click listeners that only pass the clicked view to the analytics click
 * tracker. Because the constructor is private, the companion's two instances are the only ones.
 */
package com.ixtevo.shownow.vupdate

import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class ButtonClickListener private constructor(private val kind: Int) : View.OnClickListener {

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        // Kinds 0 and 1 track identically; the throwing branch is reached only by other kinds,
        // which the companion never creates.
        when (kind) {
            0 -> {
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }

            1 -> SensorsDataAutoTrackHelper.trackViewOnClick(v)
            else ->throw NullPointerException()
        }
    }

    companion object {
        val updateActionListener = ButtonClickListener(0)
        val cancelListener = ButtonClickListener(1)
    }
}
