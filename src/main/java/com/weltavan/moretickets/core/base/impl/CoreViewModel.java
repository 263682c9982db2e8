package com.weltavan.moretickets.core.base.impl;

import androidx.lifecycle.ViewModel;

import com.weltavan.moretickets.core.base.IViewModel;

import app.common.mvvm.core.model.IModel;

import io.reactivex.disposables.CompositeDisposable;

/** A view model over one model; its subscriptions and the model end when it is cleared. */
public abstract class CoreViewModel<M extends IModel> extends ViewModel implements IViewModel {
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    private M mModel;

    public M getMModel() {
        return mModel;
    }

    public void setMModel(M model) {
        mModel = model;
    }

    /** The model, as the view models that call it model rather than mModel reach it. */
    public M getModel() {
        return getMModel();
    }

    public void setModel(M model) {
        setMModel(model);
    }

    public CompositeDisposable getCompositeDisposable() {
        return compositeDisposable;
    }

    @Override
    protected void onCleared() {
        // Subscriptions end before the model is destroyed, so none calls into a destroyed model. A
        // null model is skipped.
        compositeDisposable.clear();
        M model = getMModel();
        if (model != null) {
            model.onDestroy();
        }
        super.onCleared();
    }
}
