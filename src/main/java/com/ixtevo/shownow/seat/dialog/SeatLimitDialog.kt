/*
 * Shows a bottom-sheet list of ticket quantities, from one up to a limit, and stores the chosen
 * row in the activity-scoped SeatViewModel. The limit goes from LimitDialogBuilder into the
 * fragment arguments and then into onViewCreated. onViewCreated builds the row labels and passes
 * this dialog to the adapter as its click callback. A click goes through invoke to selectQuantity,
 * which stores the zero-based position, asks the view model to reload tickets, sends an analytics
 * event and dismisses.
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
import seat.popup.observers.SeatLimitObserver

/**
 * 票数选择Dialog
 */
class SeatLimitDialog : BaseDialogFragment(), (Int) -> Unit {
    companion object LimitDialogFactory {
        /**
         * Returns the subclass builder rather than a plain DialogBuilder, so callers can set the
         * limit before the dialog is shown.
         */
        fun create(context: Context, fragmentManager: FragmentManager): LimitDialogBuilder {
            return LimitDialogBuilder(context, fragmentManager, SeatLimitDialog::class.java)
                .apply {
                    heightWidthRatio = 1.0
                    isBottom = true
                }
        }
    }

    class LimitDialogBuilder(mContext: Context, mFragmentManager: FragmentManager, mClass: Class<out BaseDialogFragment>) :
        DialogBuilder(mContext, mFragmentManager, mClass) {
        /**
         * Stays 3 when setLimit is never called.
         */
        var limit: Int = 3

        fun setLimit(limit: Int?): DialogBuilder {
            // A null limit resets to 3 rather than keeping an earlier value.
            this.limit = limit ?: 3
            return this
        }

        // Passes the maximum ticket count to the dialog's arguments
        override fun createArguments(): Bundle {
            val bundle = super.createArguments()
            // The key must match the one read in onViewCreated, or the dialog never sees this
            // limit.
            bundle.putInt("bundle_limit_key", this.limit)
            return bundle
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
    private var limit: Int = 3
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to the activity, so the quantity is shared with the screen that opened the
        // dialog; the double-bang throws if the fragment is not attached.
        viewModel = ViewModelProviders.of(activity!!).get<SeatViewModel>(SeatViewModel::class.java)

        // The dialog itself is the (Int) -> Unit click callback that the adapter calls with a row
        // position.
        adapter = SeatCheckedAdapter(this)

        // Bundle.getInt returns 0 for a missing key, so a bundle without this key gives an empty
        // list; the fallback of 3 applies only when there are no arguments at all.
        limit = arguments?.getInt("bundle_limit_key") ?: limit
        val items = mutableListOf<String>()
        (1..limit).forEach {
            // With limit 3, row 1 is formatted from tick_one, and rows 2 and 3 are formatted from
            // tick_n.
            val text = if (it > 1) getString(R.string.tick_n) else getString(R.string.tick_one)
            items.add(String.format(text, it))
        }
        adapter.items = items

        val rvBottom = requireView().findViewById<MaxHeightRecyclerView>(R.id.rvBottom)
        rvBottom.layoutManager = LinearLayoutManager(mContext)
        rvBottom.setHasFixedSize(true)
        rvBottom.adapter = adapter
        // The stored quantity is a row position, so it is used directly as the scroll target.
        rvBottom.scrollToPosition(viewModel.qtyLiveData.value ?: 0)
        viewModel.qtyLiveData.observe(this, SeatLimitObserver(this))

        requireView().findViewById<TextView>(R.id.tvTitle).text = getString(R.string.selected_qty)

        requireView().findViewById<ImageView>(R.id.ivClose).clicked { this@SeatLimitDialog.dismissAllowingStateLoss() }
    }

    // Called by the adapter with the clicked position
    override fun invoke(p: Int) {
        selectQuantity(p)
    }

    fun selectQuantity(p: Int) {
        // Stored zero-based, and set before loadDefaultSessionTickets is called, so the value is
        // already updated when that call runs.
        viewModel.qtyLiveData.value = p

        viewModel.loadDefaultSessionTickets()

        val show = viewModel.showInfoLiveData.value
        // Turns the position into a ticket count for analytics, so clicking position 2 reports
        // "3".
        val qty = (p + 1).toString()
        val argument = JSONObject().apply {
            // Show fields are added only once show info has loaded; the event is sent either way.
            if (show != null) {
                put("showOID", show.showId)
                put("showName", show.showName)
            }
            put("qty", qty)
        }
        SensorsDataAPI.sharedInstance().track("click_ticket_quantity", argument)

        this@SeatLimitDialog.dismissAllowingStateLoss()
    }
}
