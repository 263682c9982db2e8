/*
 * Shows a bottom-sheet list of sort options read from a string array and stores the picked
 * position as the sort type in the activity-scoped SeatViewModel. The adapter calls back into this
 * dialog through invoke. selectFilter then saves the type, reloads tickets, sends an analytics
 * event naming the filter and dismisses.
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
import com.ixtevo.shownow.seat.adapter.SeatCheckedAdapter
import com.ixtevo.shownow.seat.vm.SeatViewModel
import com.ixtevo.shownow.widget.recyclerview.MaxHeightRecyclerView
import org.json.JSONObject
import seat.popup.observers.SeatSortObserver

class SeatSortDialog : BaseDialogFragment(), (Int) -> Unit {
    companion object SortDialogFactory {
        fun create(context: Context, fragmentManager: FragmentManager): DialogBuilder {
            return DialogBuilder(context, fragmentManager, SeatSortDialog::class.java)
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
    lateinit var adapter: SeatCheckedAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Activity-scoped, so the sort type outlives this dialog and is shared with the calling
        // screen.
        viewModel = ViewModelProviders.of(activity!!).get<SeatViewModel>(SeatViewModel::class.java)

        adapter = SeatCheckedAdapter(this)

        // Row order follows the string array, and the clicked position becomes the stored sort
        // type; if resources are null, items is set to null.
        adapter.items = (mContext.resources?.getStringArray(R.array.ticket_sort_list)?.toList())

        val rvBottom = requireView().findViewById<MaxHeightRecyclerView>(R.id.rvBottom)
        rvBottom.layoutManager = LinearLayoutManager(mContext)
        rvBottom.setHasFixedSize(true)
        rvBottom.adapter = adapter
        // Scrolls to the current sort type.
        rvBottom.scrollToPosition(viewModel.sortTypeLiveData.value ?: 0)
        // Registered with the fragment as lifecycle owner, so the observer is removed along with
        // the fragment.
        viewModel.sortTypeLiveData.observe(this, SeatSortObserver(this))

        requireView().findViewById<TextView>(R.id.tvTitle).text = getString(R.string.filter)

        requireView().findViewById<ImageView>(R.id.ivClose).clicked { this@SeatSortDialog.dismissAllowingStateLoss() }
    }

    // Called by the adapter with the clicked position
    override fun invoke(p: Int) {
        selectFilter(p)
    }

    fun selectFilter(p: Int) {
        // Written before the reload, so loadDefaultSessionTickets runs after the new sort type is
        // already set.
        viewModel.sortTypeLiveData.value = p
        viewModel.loadDefaultSessionTickets()

        val argument = JSONObject().apply {
            // Position 0 is reported as PRICE and every other position as SEAT, so position 1
            // gives "SEAT".
            put("filter_type", if (p == 0) "PRICE" else "SEAT")
        }
        SensorsDataAPI.sharedInstance().track("click_seat_filter_item", argument)

        this@SeatSortDialog.dismissAllowingStateLoss()
    }
}
