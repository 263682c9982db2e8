/*
 * Holds the language and currency options and the user's selected index into each list, all
 * exposed as LiveData for the UI. Options come from one of two places: the fixed list built by
 * initLanguageOptions, or the server through fetchLanguages, which passes the result to
 * applyLanguageData. applyLanguageData publishes the data only when both lists are non-empty;
 * otherwise it flags loadError. persistSelection turns the current options and indices into codes
 * and stores them in shared preferences. It needs options to be loaded first, and each index must
 * be within its list.
 */
package com.ixtevo.shownow.language.vm;

import com.ixtevo.shownow.R;
import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.weltavan.moretickets.core.base.impl.CoreViewModel;
import com.ixtevo.shownow.language.entity.LanguageEn;
import com.ixtevo.shownow.language.model.LanguageModel;

import app.application.BaseApplication;
import app.util.LogUtil;
import app.kit.base.util.PreferenceUtil;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.rxkotlin.DisposableKt;

import java.util.ArrayList;
import java.util.List;

final public class LanguageViewModel
extends CoreViewModel<LanguageModel> {
    public LanguageModel model = new LanguageModel();
    /**
     * Position in languageVOs of the chosen language; the constructor starts it at 0.
     */
    public final MutableLiveData<Integer> selectedLanguageIndex = new MutableLiveData<>();
    /**
     * Position in currencyVOs of the chosen currency; the constructor starts it at 0.
     */
    public final MutableLiveData<Integer> selectedCurrencyIndex = new MutableLiveData<>();
    public final MutableLiveData<LanguageEn> languageEn = new MutableLiveData<>();
    public final MutableLiveData<String> imgUrl = new MutableLiveData<>();
    /**
     * Only ever set to true in this class: on a request failure, or when the server sends an empty
     * or missing list.
     */
    public final MutableLiveData<Boolean> loadError = new MutableLiveData<>();

    public LanguageViewModel() {
        this.selectedLanguageIndex.setValue(0);
        this.selectedCurrencyIndex.setValue(0);
    }

    public final void setSelectedLanguageIndex(int index) {
        this.selectedLanguageIndex.setValue(index);
    }

    public final MutableLiveData<Integer> getSelectedLanguageIndex() {
        return this.selectedLanguageIndex;
    }

    public final void setSelectedCurrencyIndex(int index) {
        this.selectedCurrencyIndex.setValue(index);
    }

    public final MutableLiveData<Integer> getSelectedCurrencyIndex() {
        return this.selectedCurrencyIndex;
    }

    public final MutableLiveData<LanguageEn> getLanguageEn() {
        return this.languageEn;
    }

    public final MutableLiveData<String> getImgUrl() {
        return this.imgUrl;
    }

    public final MutableLiveData<Boolean> getLoadError() {
        return this.loadError;
    }

    public void setModel(LanguageModel languageModel) {
        this.model = languageModel;
    }

    public LanguageModel getModel() {
        return this.model;
    }

    /**
     * Builds a two-language, two-currency fallback with names from string resources; imgUrl is
     * left unset. Both indices are reset to 0 so that an index picked against an earlier, longer
     * list cannot point past the end of this one.
     */
    public final void initLanguageOptions(Context context) {
        List<LanguageEn.Item> languages = new ArrayList<>();
        LanguageEn.Item item = new LanguageEn.Item();
        item.setCode("zh_TW");
        item.setName(context.getString(R.string.language_zh_tw));
        languages.add(item);
        item = new LanguageEn.Item();
        item.setCode("en");
        item.setName(context.getString(R.string.language_en));
        languages.add(item);
        List<LanguageEn.Item> currencies = new ArrayList<>();
        LanguageEn.Item currency = new LanguageEn.Item();
        currency.setCode("HKD");
        currency.setName(context.getString(R.string.currency_hkd));
        currencies.add(currency);
        currency = new LanguageEn.Item();
        currency.setCode("USD");
        currency.setName(context.getString(R.string.currency_usd));
        currencies.add(currency);
        LanguageEn en = new LanguageEn();
        en.setLanguageVOs(languages);
        en.setCurrencyVOs(currencies);
        this.languageEn.setValue(en);
        this.selectedLanguageIndex.setValue(0);
        this.selectedCurrencyIndex.setValue(0);
    }

    /**
     * On success the data goes through applyLanguageData's checks. On error the throwable is
     * logged and loadError is posted; postValue is used because it may be called off the main
     * thread. The subscription is added to the base class's composite disposable.
     */
    public final void fetchLanguages() {
        Disposable disposable = this.getModel().language().subscribe(new Consumer<LanguageEn>() {
            @Override
            public void accept(LanguageEn languageEn) {
                LanguageViewModel.this.applyLanguageData(languageEn);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                LogUtil.e(String.valueOf(throwable));
                LanguageViewModel.this.getLoadError().postValue(true);
            }
        });
        DisposableKt.addTo(disposable, this.getCompositeDisposable());
    }

    /**
     * Example: languageVOs holds one item but currencyVOs is empty, so the second check fails and
     * loadError is posted while languageEn keeps its old value. Only when both lists have items
     * are languageEn and imgUrl set and the method returns early.
     */
    public final void applyLanguageData(LanguageEn languageEn) {
        List<LanguageEn.Item> list = languageEn.getLanguageVOs();
        boolean bl;
        if (list == null || list.isEmpty()) {
            bl = true;
        } else {
            bl = false;
        }
        if (!bl) {
            list = languageEn.getCurrencyVOs();
            bl = list == null || list.isEmpty() ? true : false;
            if (!bl) {
                this.languageEn.setValue(languageEn);
                this.imgUrl.setValue(languageEn.getImgUrl());
                return;
            }
        }
        this.loadError.postValue(true);
    }

    /**
     * Example: with the local list and selectedLanguageIndex 1, the code "en" is stored under
     * "sp_select_language". A null LiveData value or null list stores null, and a null index falls
     * back to 0. An index at or past the list size makes get throw. apply() writes to disk
     * asynchronously.
     */
    public final void persistSelection() {
        LanguageEn value = this.languageEn.getValue();
        String code;
        if (value != null) {
            List<LanguageEn.Item> languageVOs = value.getLanguageVOs();
            if (languageVOs != null) {
                Integer index = this.selectedLanguageIndex.getValue();
                LanguageEn.Item item = languageVOs.get(index != null ? index : 0);
                code = item != null ? item.getCode() : null;
            } else {
                code = null;
            }
        } else {
            code = null;
        }
        BaseApplication application = BaseApplication.Companion.getInstance();
        PreferenceUtil.getPreferences(application).edit().putString("sp_select_language", code).apply();
        // Read again for the currency half; it follows the same null and index rules as the
        // language half above.
        value = this.languageEn.getValue();
        String currencyCode;
        if (value != null) {
            List<LanguageEn.Item> currencyVOs = value.getCurrencyVOs();
            if (currencyVOs != null) {
                Integer index = this.selectedCurrencyIndex.getValue();
                LanguageEn.Item item = currencyVOs.get(index != null ? index : 0);
                currencyCode = item != null ? item.getCode() : null;
            } else {
                currencyCode = null;
            }
        } else {
            currencyCode = null;
        }
        PreferenceUtil.getPreferences(application).edit().putString("sp_select_currency", currencyCode).apply();
    }
}
