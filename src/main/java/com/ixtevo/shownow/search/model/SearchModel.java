package com.ixtevo.shownow.search.model;

import core.app.main.net.api.ApiService;
import core.framework.mvvm.model.BaseModel;

/**
 * Model with no operations of its own; it only binds ApiService through BaseModel.
 */
public final class SearchModel extends BaseModel<ApiService> {
    public SearchModel() {
        super(ApiService.class);
    }
}
