/*
 * Repository that binds the base class to ApiService and adds nothing else.
 */
package com.ixtevo.shownow.share.poster.model;

import app.api.ApiService;
import app.application.BaseRepository;

public final class PosterModel extends BaseRepository<ApiService> {
    public PosterModel() {
        super(ApiService.class);
    }
}
