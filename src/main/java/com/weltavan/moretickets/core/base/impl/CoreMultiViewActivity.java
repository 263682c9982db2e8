package com.weltavan.moretickets.core.base.impl;

import com.weltavan.moretickets.core.base.IViewModel;

/** A screen with a view model whose content may give way to a loading, empty or error state, as CoreMultiViewFragment does for a fragment. */
public abstract class CoreMultiViewActivity<VM extends IViewModel> extends CoreMvvmActivity<VM> {
}
