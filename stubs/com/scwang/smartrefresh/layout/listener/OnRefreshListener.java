package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/** Stand-in pull-to-refresh: told when the user pulled the list down far enough to refresh it. */
public interface OnRefreshListener {
    void onRefresh(RefreshLayout layout);
}
