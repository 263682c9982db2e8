package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/** Stand-in pull-to-refresh: told when the user pulled the list down far enough to refresh it. */
public interface OnRefreshListener {
    void onRefresh(SmartRefreshLayout layout);
}
