/*
 * Base for fragments that own a view model. onCreate calls the subclass's createViewModel after
 * the base setup, so getViewModel returns null before onCreate.
 */
package com.weltavan.moretickets.core.base.impl;

import android.os.Bundle;

import com.weltavan.moretickets.core.base.IViewModel;

/** A fragment with a view model, created in onCreate. */
public abstract class CoreMvvmFragment<VM extends IViewModel> extends CoreFragment {
    private VM viewModel;

    public abstract VM createViewModel();

    public VM getViewModel() {
        return viewModel;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = createViewModel();
    }
}
