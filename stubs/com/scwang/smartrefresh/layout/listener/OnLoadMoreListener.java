package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/** Stand-in pull-to-refresh: told when the list reached its end and wants its next page. */
public interface OnLoadMoreListener {
    void onLoadMore(RefreshLayout layout);
}
