/*
 * Observer that refills the dialog's language adapter and then its currency adapter from each
 * emitted LanguageEn.
 */
package app.language.ui;

import androidx.lifecycle.Observer;

import com.ixtevo.shownow.language.LanguageDialog;
import com.ixtevo.shownow.language.entity.LanguageEn;

/**
 * 监听LanguageEn数据改变，更新语言和货币列表
 */
public final class LanguageDataObserver<T>
        implements Observer<T> {
    public final LanguageDialog dialog;

    public LanguageDataObserver(LanguageDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onChanged(T t) {
        // The value must be a non-null LanguageEn, since both of its lists are read directly.
        LanguageEn languageEn = (LanguageEn)t;
        this.dialog.getAdapterLanguage().setItems(languageEn.getLanguageVOs());
        this.dialog.getAdapterCurrency().setItems(languageEn.getCurrencyVOs());
    }

}
