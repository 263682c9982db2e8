package com.weltavan.moretickets.core.entity;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Paging through a list: the page number, the page length, where page 0 starts, and how many items
 * the list has in all.
 */
public final class PaginationEn {
    private int page;
    private final int length;
    private final int start;
    private int count;

    public PaginationEn(int page, int length, int start, int count) {
        this.page = page;
        this.length = length;
        this.start = start;
        this.count = count;
    }

    /** The constructor with the arguments that mask marks left at their defaults: 0, 15, 0, 0. */
    public PaginationEn(int page, int length, int start, int count, int mask, DefaultConstructorMarker marker) {
        // Each set bit picks a default. Mask 2 gives length 15 and keeps the rest; mask 15 gives
        // (0, 15, 0, 0).
        this((mask & 1) != 0 ? 0 : page, (mask & 2) != 0 ? 15 : length, (mask & 4) != 0 ? 0 : start,
                (mask & 8) != 0 ? 0 : count);
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getLength() {
        return length;
    }

    /** Where the current page starts in the list. */
    public int getOffset() {
        // With start 0, page 2 and length 15 the page begins at 30; with start 1, page 0 begins at
        // 1.
        return start + page * length;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
