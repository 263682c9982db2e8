package com.ixtevo.shownow.language.model;

import com.ixtevo.shownow.language.entity.LanguageEn;

import app.api.ApiService;
import app.glide.ResponseDataTransformer;
import app.application.BaseRepository;

import io.reactivex.Observable;

/**
 * Model that reaches the language endpoint through the ApiService given to BaseModel.
 */
final public class LanguageModel
extends BaseRepository<ApiService> {
    public LanguageModel() {
        super(ApiService.class);
    }

    public final Observable<LanguageEn> language() {
        // The response is unwrapped to its data by ResponseDataTransformer.INSTANCE
        // before subscribers receive it.
        Observable<LanguageEn> observable = this.getApiService().getLanguage().compose(ResponseDataTransformer.INSTANCE);
        return observable;
    }
}
