package com.ixtevo.shownow.share.poster.model;

import app.api.ApiService;
import app.model.BaseModel;

public final class PosterModel extends BaseModel<ApiService> {
    /**
     * The model binds the base model to the ApiService interface.
     */
    public PosterModel() {
        super(ApiService.class);
    }
}
