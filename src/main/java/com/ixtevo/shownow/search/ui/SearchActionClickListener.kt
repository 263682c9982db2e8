/*
 * Handles the two toolbar actions of SearchActivity, picked by the id given at construction. Id 0
 * finishes the activity. Id 1 clears the search box and runs a search for the empty string. Any
 * other id throws NullPointerException on click.
 */
package com.ixtevo.shownow.search.ui

import android.view.View
import android.widget.EditText
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.ixtevo.shownow.R

class SearchActionClickListener(private val id: Int, private val activity: SearchActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        when (id) {
            // cancel: close the search page
            0 -> {
                activity.finish()
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            // clear: empty the input and search again
            1 -> {
                val etSearch = activity.findViewById<EditText>(R.id.etSearch)
                etSearch.setText("")
                activity.performSearch("")
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            else -> throw NullPointerException()
        }
    }
}
