package com.weltavan.moretickets.core.base.impl;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixtevo.shownow.R;
import com.weltavan.moretickets.core.base.IViewModel;
import com.weltavan.moretickets.core.base.MultiViewState;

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
        // Before onCreateView or after onDestroyView there is no root, and the call does nothing,
        // keeping the old state view. The root must be a ViewGroup.
        ViewGroup root = (ViewGroup) getView();
        if (root == null) {
            return;
        }
        // At most one state view at a time: the previous one goes before the new one is added.
        if (stateView != null) {
            root.removeView(stateView);
        }
        stateView = view;
        if (view != null) {
            // Added last and filling the root, so in a FrameLayout root it covers the content.
            root.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    /** The content for STATE_MAIN; for another state, the error message laid over it. */
    public void showViewState(MultiViewState state) {
        if (state == MultiViewState.STATE_MAIN) {
            hideStateEmpty();
            return;
        }
        TextView message = new TextView(getContext());
        message.setGravity(Gravity.CENTER);
        // The white background hides the content beneath.
        message.setBackgroundColor(Color.WHITE);
        message.setText(R.string.state_error);
        showStateEmpty(message);
    }

    /** Back, as the fragment's back button: the activity's back handling. */
    public void onBackPressed() {
        requireActivity().onBackPressed();
    }
}
