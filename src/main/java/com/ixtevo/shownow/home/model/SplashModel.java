package com.ixtevo.shownow.home.model;

import app.client.main.api.service.ApiService;
import app.glide.ResponseDataTransformer;
import app.kit.base.model.BaseModel;
import com.ixtevo.shownow.language.entity.LanguageEn;

import io.reactivex.Observable;

/**
 * Supplies the language and currency lists that the splash screen loads during first-run setup.
 */
public final class SplashModel extends BaseModel<ApiService> {

    public final Observable<LanguageEn> language() {
        Observable<LanguageEn> observable = getApiService().getLanguage().compose(ResponseDataTransformer.INSTANCE);
        return observable;
    }

    public SplashModel() {
        super(ApiService.class);
    }
}
