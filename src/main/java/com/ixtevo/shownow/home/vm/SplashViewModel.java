/*
 * Loads language and currency options through SplashModel and publishes them to languageLiveData,
 * which SplashActivity observes during the guide flow. A response is published only when it
 * carries at least one language and at least one currency. Otherwise the value is left untouched,
 * and a failed request is only logged.
 */
package com.ixtevo.shownow.home.vm;

import androidx.lifecycle.MutableLiveData;

import com.weltavan.moretickets.core.base.impl.CoreViewModel;
import com.ixtevo.shownow.home.model.SplashModel;
import com.ixtevo.shownow.language.entity.LanguageEn;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.rxkotlin.DisposableKt;

import java.util.Collection;

import kotlin.jvm.internal.Intrinsics;

public final class SplashViewModel extends CoreViewModel<SplashModel> {
    public final MutableLiveData<LanguageEn> languageLiveData = new MutableLiveData();
    public SplashModel model = new SplashModel();

    @Override
    public void setMModel(SplashModel splashModel) {
        model = splashModel;
    }

    @Override
    public SplashModel getMModel() {
        return model;
    }

    public final void handleLanguage(LanguageEn languageEn) {
        Collection languageVOs = languageEn.getLanguageVOs();
        // Null and empty lists are treated alike; either one blocks publication.
        boolean noLanguages = (languageVOs == null || languageVOs.isEmpty());
        if (!noLanguages) {
            Collection currencyVOs = languageEn.getCurrencyVOs();
            boolean noCurrencies = (currencyVOs == null || currencyVOs.isEmpty());

            if (!noCurrencies) {
                // setValue must run on the main thread, so this relies on the response reaching
                // the subscriber there.
                languageLiveData.setValue(languageEn);
            }
        }
    }

    public final void loadLanguage() {
        SplashModel model = this.getMModel();
        if (model == null) {
            // A null model fails here with a NullPointerException before any request is made.
            Intrinsics.throwNpe();
        }

        Disposable disposable = model.language().subscribe(new Consumer() {
            @Override
            public void accept(Object o) {
                LanguageEn it = (LanguageEn) o;
                SplashViewModel.this.handleLanguage(it);
            }
        }, LanguageErrorLogger.INSTANCE);
        // Ties the request to the view model's composite disposable.
        DisposableKt.addTo(disposable, this.getCompositeDisposable());
    }
}
