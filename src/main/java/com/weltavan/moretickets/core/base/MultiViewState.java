package com.weltavan.moretickets.core.base;

/** What a multi-view screen shows: its content, or a loading, empty or error state. */
public enum MultiViewState {
    /**
     * STATE_MAIN means the content shows with no state view laid over it.
     */
    STATE_MAIN, STATE_LOADING, STATE_EMPTY, STATE_ERROR
}
