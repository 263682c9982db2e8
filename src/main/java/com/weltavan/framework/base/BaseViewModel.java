package com.weltavan.framework.base;

import com.weltavan.moretickets.core.base.impl.CoreViewModel;

import app.common.mvvm.core.model.IModel;

/**
 * Fixes the model type for view models in this package, and names the model getModel/setModel.
 */
public abstract class BaseViewModel<M extends IModel> extends CoreViewModel<M> {
    public M getModel() {
        return getMModel();
    }

    public void setModel(M model) {
        setMModel(model);
    }
}
