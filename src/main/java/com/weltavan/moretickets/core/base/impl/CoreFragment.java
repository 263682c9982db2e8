package com.weltavan.moretickets.core.base.impl;

import android.content.Context;

import androidx.fragment.app.Fragment;

/**
 * Base of every fragment: keeps its host context while attached and calls onVisible each time the
 * fragment comes to the front.
 */
public class CoreFragment extends Fragment {
    private Context mContext;

    public Context getMContext() {
        return mContext;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Set here and not cleared on detach.
        mContext = context;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The hint defaults to true, so a fragment that never sets it hears onVisible on every
        // resume.
        if (getUserVisibleHint()) {
            onVisible();
        }
    }

    /** Called when the fragment is resumed and visible to the user. */
    public void onVisible() {
    }
}
