package com.weltavan.moretickets.core.base.impl;

import android.view.View;
import android.view.ViewGroup;

import com.weltavan.moretickets.core.base.IViewModel;

/**
 * A fragment with a view model whose content can give way to a state view (such as an empty
 * result) laid over it, inside the fragment's root view.
 */
public abstract class CoreMultiViewFragment<VM extends IViewModel> extends CoreMvvmFragment<VM> {
    private View stateView;

    public void showStateEmpty(View emptyView) {
        showState(emptyView);
    }

    public void hideStateEmpty() {
        showState(null);
    }

    private void showState(View view) {
        ViewGroup root = (ViewGroup) getView();
        if (root == null) {
            return;
        }
        if (stateView != null) {
            root.removeView(stateView);
        }
        stateView = view;
        if (view != null) {
            root.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }
}
