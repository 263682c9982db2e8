/*
 * Fetches the language and currency options through the shared API service and unwraps the
 * response, so subscribers get the entity directly.
 */
package com.ixtevo.shownow.home.model;

import app.api.ApiService;
import app.glide.ResponseDataTransformer;
import app.application.BaseRepository;
import com.ixtevo.shownow.language.entity.LanguageEn;

import io.reactivex.Observable;

public final class SplashModel extends BaseRepository<ApiService> {

    public final Observable<LanguageEn> language() {
        Observable<LanguageEn> observable = getApiService().getLanguage().compose(ResponseDataTransformer.INSTANCE);
        return observable;
    }

    public SplashModel() {
        super(ApiService.class);
    }
}
