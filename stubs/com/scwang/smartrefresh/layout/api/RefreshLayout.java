package com.scwang.smartrefresh.layout.api;

/** Stand-in pull-to-refresh: the layout as its listeners are told of it. */
public interface RefreshLayout {
}
