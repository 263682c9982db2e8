package com.scwang.smartrefresh.layout.listener;

/** Stand-in pull-to-refresh: told how far the header is pulled out, in pixels (0 when closed). */
public interface OnMultiPurposeListener {
    void onHeaderMoving(int offset);
}
