package com.weltavan.moretickets.core.base.impl;

import android.os.Bundle;

import com.weltavan.moretickets.core.base.IViewModel;

/** A screen with a view model, created before the subclass's onCreate body runs. */
public abstract class CoreMvvmActivity<VM extends IViewModel> extends CoreActivity {
    private VM viewModel;

    public abstract VM createViewModel();

    public VM getViewModel() {
        return viewModel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set after super.onCreate, so code run inside it, such as restored fragments' onCreate,
        // still sees null.
        viewModel = createViewModel();
    }
}
