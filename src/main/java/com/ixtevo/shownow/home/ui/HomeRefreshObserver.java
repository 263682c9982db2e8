/*
 * Passes Boolean emissions from a lifecycle Observer to the home fragment's SmartRefreshLayout,
 * stopping the refresh or load-more animation once the flag turns true. The mode given at
 * construction picks which of the two flags this instance serves.
 */
package com.ixtevo.shownow.home.ui;

import androidx.lifecycle.Observer;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixtevo.shownow.R;

public final class HomeRefreshObserver implements Observer {
    // 0 handles the refresh-finished flag, 1 the load-more-finished flag
    public final int mode;
    public final Object fragment;

    public HomeRefreshObserver(int mode, Object fragment) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        int currentMode = this.mode;
        // Any mode other than 0 or 1 throws a NullPointerException before the value is read.
        if (currentMode != 0) {
            if (currentMode != 1) {
                throw null;
            }
            Boolean isFinishLoadMore = (Boolean) value;
            // A false value leaves the footer untouched. On true, finishLoadMore(0) closes it with
            // zero delay, after the layout is looked up from requireView().
            if (isFinishLoadMore.booleanValue()) {
                ((SmartRefreshLayout) ((HomeFragment) this.fragment).requireView().findViewById(R.id.srlRefreshLayout)).finishLoadMore(0);
                return;
            }
            return;
        }
        Boolean isFinishRefresh = (Boolean) value;
        if (isFinishRefresh.booleanValue()) {
            ((SmartRefreshLayout) ((HomeFragment) this.fragment).requireView().findViewById(R.id.srlRefreshLayout)).finishRefresh();
        }
    }
}
