package com.weltavan.moretickets.core.widgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;

/**
 * Base of the app's dialogs: keeps the host context, and sizes its window as the DialogBuilder
 * that made it says (a bottom sheet across the screen, a height in proportion to the width).
 */
public class BaseDialogFragment extends DialogFragment {
    private Context mContext;

    public Context getMContext() {
        return mContext;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onStart() {
        // After super.onStart the dialog is showing and its window exists.
        super.onStart();
        Dialog dialog = getDialog();
        Bundle arguments = getArguments();
        // Without arguments, as for a dialog not made by DialogBuilder, the window keeps its own
        // size and touch-outside behaviour.
        if (dialog == null || dialog.getWindow() == null || arguments == null) {
            return;
        }
        // A dialog's own setting stands unless DialogBuilder was given one.
        if (arguments.containsKey(DialogBuilder.CANCEL_ON_TOUCH_OUTSIDE)) {
            dialog.setCanceledOnTouchOutside(arguments.getBoolean(DialogBuilder.CANCEL_ON_TOUCH_OUTSIDE));
        }
        Window window = dialog.getWindow();
        int width = getResources().getDisplayMetrics().widthPixels;
        // A missing ratio reads as 0, meaning no fixed height. With width 1080 and ratio 0.5 the
        // height is 540 pixels.
        double ratio = arguments.getDouble(DialogBuilder.HEIGHT_WIDTH_RATIO);
        if (arguments.getBoolean(DialogBuilder.IS_BOTTOM)) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(width, ratio > 0 ? (int) (width * ratio) : ViewGroup.LayoutParams.WRAP_CONTENT);
        } else if (ratio > 0) {
            // A centred dialog keeps its own width, and only its height follows the ratio.
            window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, (int) (width * ratio));
        }
    }
}
