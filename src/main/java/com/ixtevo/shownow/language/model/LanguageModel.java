package com.ixtevo.shownow.language.model;

import com.ixtevo.shownow.language.entity.LanguageEn;

import lib.app.base.api.service.ApiService;
import app.glide.ResponseDataTransformer;
import lib.core.mvvm.model.BaseModel;

import io.reactivex.Observable;

/**
 * Model that reaches the language endpoint through the ApiService given to BaseModel.
 */
final public class LanguageModel
extends BaseModel<ApiService> {
    public LanguageModel() {
        super(ApiService.class);
    }

    public final Observable<LanguageEn> language() {
        // The response is unwrapped to its data by ResponseDataTransformer.responseDataToMain
        // before subscribers receive it.
        Observable<LanguageEn> observable = this.getApiService().getLanguage().compose(ResponseDataTransformer.responseDataToMain);
        return observable;
    }
}
