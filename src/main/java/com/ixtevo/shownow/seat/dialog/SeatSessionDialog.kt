/*
 * Shows a bottom-sheet list of the show's sessions and stores the picked session's position in the
 * activity-scoped SeatViewModel. onViewCreated sets up SessionNameAdapter with this dialog as its
 * click callback. It also observes the checked-session index and the session list, so the rows
 * come from the view model rather than from arguments. A click goes through invoke to
 * selectSession, which stores the index, reloads tickets, reports the show and session to
 * analytics and dismisses.
 */
package com.ixtevo.shownow.seat.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import app.location.cell.throttleClicks as clicked
import com.weltavan.moretickets.core.widgets.dialog.BaseDialogFragment
import com.weltavan.moretickets.core.widgets.dialog.DialogBuilder
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.ixtevo.shownow.R
import com.ixtevo.shownow.seat.adapter.SessionNameAdapter
import com.ixtevo.shownow.seat.vm.SeatViewModel
import com.ixtevo.shownow.widget.recyclerview.MaxHeightRecyclerView
import org.json.JSONObject
import seat.popup.observers.SeatSessionObserver
import seat.popup.observers.SessionListObserver

class SeatSessionDialog : BaseDialogFragment(), (Int) -> Unit {
    companion object SessionDialogFactory {
        /**
         * Returns a plain DialogBuilder because this dialog takes no extra arguments.
         */
        fun create(context: Context, fragmentManager: FragmentManager): DialogBuilder {
            return DialogBuilder(context, fragmentManager, SeatSessionDialog::class.java)
                .apply {
                    heightWidthRatio = 1.0
                    isBottom = true
                }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.layout_recycler_view, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    lateinit var viewModel: SeatViewModel
    lateinit var adapter: SessionNameAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Uses the same activity scope as the other seat dialogs, so the checked session is shared
        // with the calling screen; throws if the fragment is detached.
        viewModel = ViewModelProviders.of(activity!!).get<SeatViewModel>(SeatViewModel::class.java)

        adapter = SessionNameAdapter(this)

        val rvBottom = requireView().findViewById<MaxHeightRecyclerView>(R.id.rvBottom)
        rvBottom.layoutManager = LinearLayoutManager(mContext)
        rvBottom.setHasFixedSize(true)
        rvBottom.adapter = adapter
        // Scrolls to the checked session.
        rvBottom.scrollToPosition(viewModel.checkedSessionLiveData.value ?: 0)
        // Both observers use the fragment as lifecycle owner, so they stop receiving updates once
        // it is destroyed.
        viewModel.checkedSessionLiveData.observe(this, SeatSessionObserver(this))
        viewModel.sessionsLiveData.observe(this, SessionListObserver(this))

        requireView().findViewById<TextView>(R.id.tvTitle).text = getString(R.string.change_date)

        requireView().findViewById<ImageView>(R.id.ivClose).clicked { this@SeatSessionDialog.dismissAllowingStateLoss() }
    }

    // Called by the adapter with the clicked position
    override fun invoke(p: Int) {
        selectSession(p)
    }

    fun selectSession(p: Int) {
        // Set before loadDefaultSessionTickets runs and before checkedSession is read below.
        viewModel.checkedSessionLiveData.value = p

        viewModel.loadDefaultSessionTickets()

        val show = viewModel.showInfoLiveData.value
        val show_session = viewModel.checkedSession
        val argument = JSONObject().apply {
            if (show != null) {
                put("showOID", show.showId)
                put("showName", show.showName)
            }
            // Session fields are left out when checkedSession is null, and the event is still
            // tracked with whatever fields were added.
            if (show_session != null) {
                put("showSessionOID", show_session.showSessionId)
                put("sessionName", show_session.sessionName)
            }
        }
        SensorsDataAPI.sharedInstance().track("click_change_session", argument)

        // dismissAllowingStateLoss dismisses without throwing even if the activity state has
        // already been saved.
        this@SeatSessionDialog.dismissAllowingStateLoss()
    }
}
