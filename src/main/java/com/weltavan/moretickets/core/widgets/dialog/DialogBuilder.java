/*
 * Collects a dialog's settings, then build makes the BaseDialogFragment subclass through the
 * FragmentManager's fragment factory, gives it the arguments from createArguments, and adds it to
 * the manager. BaseDialogFragment.onStart reads the window keys written here back when the dialog
 * shows, so the two classes must agree on them. Setters may be called in any order, but only
 * before build, which reads the fields once.
 */
package com.weltavan.moretickets.core.widgets.dialog;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * Makes and shows one BaseDialogFragment: its arguments, whether it can be cancelled, its window
 * shape, and the fragment that hears its result.
 */
public class DialogBuilder {
    /**
     * Bundle keys shared with BaseDialogFragment; they are package-private, so only code in this
     * package reads them.
     */
    static final String HEIGHT_WIDTH_RATIO = "dialog_height_width_ratio";
    static final String IS_BOTTOM = "dialog_is_bottom";
    static final String CANCEL_ON_TOUCH_OUTSIDE = "dialog_cancel_on_touch_outside";

    protected final Context context;
    private final FragmentManager fragmentManager;
    private final Class<? extends BaseDialogFragment> dialogClass;
    private Bundle arguments = new Bundle();
    /**
     * Height as a share of the screen width: on a 1080-pixel-wide screen 0.5 gives 540 pixels. The
     * default 0 sets no height, so a bottom dialog wraps its content and any other dialog keeps
     * its own layout.
     */
    private double heightWidthRatio;
    private boolean bottom;
    private boolean cancelable = true;
    private boolean cancelOnTouchOutside = true;
    private Fragment listener;
    private int requestCode;

    public DialogBuilder(Context context, FragmentManager fragmentManager, Class<? extends BaseDialogFragment> dialogClass) {
        this.context = context;
        this.fragmentManager = fragmentManager;
        this.dialogClass = dialogClass;
    }

    public double getHeightWidthRatio() {
        return heightWidthRatio;
    }

    public void setHeightWidthRatio(double heightWidthRatio) {
        this.heightWidthRatio = heightWidthRatio;
    }

    public boolean isBottom() {
        return bottom;
    }

    public void setBottom(boolean bottom) {
        this.bottom = bottom;
    }

    public boolean isCancelable() {
        return cancelable;
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    public void setCancelOnTouchOutside(boolean cancelOnTouchOutside) {
        this.cancelOnTouchOutside = cancelOnTouchOutside;
    }

    public void setArguments(Bundle arguments) {
        this.arguments = arguments;
    }

    /** The fragment that hears the dialog's result, under requestCode. */
    public void setListener(Object listener, int requestCode) {
        // A listener that is not a Fragment is dropped, so build sets no target fragment and no
        // result reaches it.
        this.listener = listener instanceof Fragment ? (Fragment) listener : null;
        this.requestCode = requestCode;
    }

    /** The dialog's arguments: the ones set, and its window shape. */
    public Bundle createArguments() {
        // The set arguments are copied first, so the window keys written after them win over any
        // key of the same name, and the caller's Bundle is left unchanged.
        Bundle bundle = new Bundle(arguments);
        bundle.putDouble(HEIGHT_WIDTH_RATIO, heightWidthRatio);
        bundle.putBoolean(IS_BOTTOM, bottom);
        // This key is always written, so a dialog made here takes its cancel-on-touch-outside
        // setting from this field, which is true unless changed.
        bundle.putBoolean(CANCEL_ON_TOUCH_OUTSIDE, cancelOnTouchOutside);
        return bundle;
    }

    /** Makes the dialog and shows it, also after the host's state was saved. */
    public BaseDialogFragment build() {
        BaseDialogFragment dialog = (BaseDialogFragment) fragmentManager.getFragmentFactory()
                .instantiate(context.getClassLoader(), dialogClass.getName());
        dialog.setArguments(createArguments());
        dialog.setCancelable(cancelable);
        if (listener != null) {
            dialog.setTargetFragment(listener, requestCode);
        }
        // The dialog is added with no container because a dialog fragment draws in its own window,
        // and its tag is the class name. commitAllowingStateLoss does not throw once the host has
        // saved its state, but the add can then be lost if that state is restored.
        fragmentManager.beginTransaction().add(dialog, dialogClass.getName()).commitAllowingStateLoss();
        return dialog;
    }

    public BaseDialogFragment show() {
        return build();
    }
}
