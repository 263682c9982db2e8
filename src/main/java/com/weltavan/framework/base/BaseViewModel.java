package com.weltavan.framework.base;

import com.weltavan.moretickets.core.base.impl.CoreViewModel;

import app.common.mvvm.core.model.IModel;

/**
 * Adds nothing; it fixes the model type for view models in this package.
 */
public abstract class BaseViewModel<M extends IModel> extends CoreViewModel<M> {
}
