/*
 * Dialog fragment that shows a loading message in the view tvMsg. onCreate takes the text from the
 * arguments under "msg". onViewCreated, which runs later, substitutes R.string.loading when the
 * text is null or empty.
 */
package com.ixtevo.shownow.react.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.weltavan.moretickets.core.widgets.dialog.BaseDialogFragment;
import com.ixtevo.shownow.R;

/**
 * 等待框
 */
public final class LoadingFragment extends BaseDialogFragment {

    /**
     * Same key as the "msg" literal read in onCreate; callers should put the message under it.
     */
    public static final String BUNDLE_MSG = "msg";
    /**
     * May be assigned before the dialog is shown, but onCreate overwrites it whenever arguments
     * exist. If the arguments bundle lacks "msg", this becomes null and the default text is used.
     */
    public String msg;


    public static final Companion Companion = new Companion();

    public static final class Companion {
        public Companion() {
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_dialog_loading, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (TextUtils.isEmpty(this.msg)) {
            this.msg = this.getString(R.string.loading);
        }

        // getView() is non-null here because onCreateView has already returned the inflated
        // layout.
        TextView tvMsg = (TextView) this.getView().findViewById(R.id.tvMsg);
        tvMsg.setText(this.msg);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            this.msg = bundle.getString("msg");
        }
    }
}
