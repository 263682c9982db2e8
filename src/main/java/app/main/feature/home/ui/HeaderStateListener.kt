package app.main.feature.home.ui

import android.view.View
import com.ixtevo.shownow.R
import com.ixtevo.shownow.home.ui.HomeFragment
import com.scwang.smartrefresh.layout.listener.OnMultiPurposeListener

/** Hides the floating search bar while the refresh header is pulled out, so it does not cover it. */
class HeaderStateListener(private val fragment: HomeFragment) : OnMultiPurposeListener {
    override fun onHeaderMoving(offset: Int) {
        // Any pull past 0 hides the bar until the header is fully back. INVISIBLE, not GONE, so
        // the layout does not shift.
        fragment.view?.findViewById<View>(R.id.cvSearch)?.visibility = if (offset > 0) View.INVISIBLE else View.VISIBLE
    }
}
