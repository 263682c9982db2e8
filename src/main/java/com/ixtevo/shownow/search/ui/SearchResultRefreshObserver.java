/*
 * Applies three Boolean signals to the search result fragment's SmartRefreshLayout, with the
 * constructor's mode choosing the signal: ending refresh, ending load-more, or switching auto
 * load-more on or off. The layout is fetched through the fragment on each change, not held in a
 * field.
 */
package com.ixtevo.shownow.search.ui;

import androidx.lifecycle.Observer;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixtevo.shownow.R;

public final class SearchResultRefreshObserver<T> implements Observer {
    // 0 handles the refresh-finished flag, 1 the load-more-finished flag, 2 the load-more-enabled flag
    public final int mode;
    public final Object fragment;

    public SearchResultRefreshObserver(int mode, Object fragment) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        int currentMode = this.mode;
        if (currentMode != 0) {
            if (currentMode != 1) {
                if (currentMode != 2) {
                    // An unknown mode throws a NullPointerException before the value is cast.
                    throw null;
                }
                // Mode 2 passes the value straight through, so false takes effect just like true,
                // unlike modes 0 and 1, which act only on true.
                Boolean enableLoadMore = (Boolean) value;
                SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) ((SearchResultFragment) this.fragment)._$_findCachedViewById(R.id.srlRefreshLayout);
                smartRefreshLayout.setEnableAutoLoadMore(enableLoadMore.booleanValue());
                return;
            }
            Boolean isFinishLoadMore = (Boolean) value;
            // Unlike the home observer, this calls finishLoadMore with no delay argument.
            if (isFinishLoadMore.booleanValue()) {
                ((SmartRefreshLayout) ((SearchResultFragment) this.fragment)._$_findCachedViewById(R.id.srlRefreshLayout)).finishLoadMore();
                return;
            }
            return;
        }
        Boolean isFinishRefresh = (Boolean) value;
        if (isFinishRefresh.booleanValue()) {
            ((SmartRefreshLayout) ((SearchResultFragment) this.fragment)._$_findCachedViewById(R.id.srlRefreshLayout)).finishRefresh();
        }
    }
}
