/*
 * Repository bound to ApiService through BaseRepository, adding no methods of its own.
 */
package com.ixtevo.shownow.search.model;

import app.api.ApiService;
import app.application.BaseRepository;

public final class SearchModel extends BaseRepository<ApiService> {
    public SearchModel() {
        super(ApiService.class);
    }
}
