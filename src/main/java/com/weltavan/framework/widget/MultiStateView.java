package com.weltavan.framework.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Shows one of its children at a time, by state: the child tagged "empty" in the layout is the
 * empty view, and the untagged child is the content.
 */
public class MultiStateView extends FrameLayout {
    public enum ViewState { CONTENT, EMPTY }

    private ViewState viewState = ViewState.CONTENT;

    public MultiStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Applies the state once the children exist, so only the content shows after inflation.
        setViewState(viewState);
    }

    /** The view shown in that state, or null when the layout gives none. */
    public View getView(ViewState state) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            Object tag = child.getTag();
            // Tags compare ignoring case, so "empty" and "EMPTY" both match. The first matching
            // child wins.
            if (state == ViewState.CONTENT ? tag == null : state.name().equalsIgnoreCase(String.valueOf(tag))) {
                return child;
            }
        }
        return null;
    }

    public ViewState getViewState() {
        return viewState;
    }

    public void setViewState(ViewState state) {
        viewState = state;
        View shown = getView(state);
        for (int i = 0; i < getChildCount(); i++) {
            // With no view for the state, every child is hidden.
            getChildAt(i).setVisibility(getChildAt(i) == shown ? VISIBLE : GONE);
        }
    }
}
