/*
 * Observer that asks the dialog's view model to rebuild its language options on each emission. It
 * falls back to the App instance as Context when the dialog has none.
 */
package app.language.ui;

import android.content.Context;

import androidx.lifecycle.Observer;

import com.ixtevo.shownow.base.App;
import com.ixtevo.shownow.language.LanguageDialog;
import com.ixtevo.shownow.language.vm.LanguageViewModel;

/**
 * 收到通知后重新加载语言选项，无Context时使用App的Context
 */
public final class LanguageModelObserver<T>
        implements Observer<T> {
    public final LanguageDialog dialog;

    public LanguageModelObserver(LanguageDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onChanged(T t) {
        // The Boolean is only cast, never read, so any emission, true or false, triggers the
        // reload.
        Boolean it = (Boolean)t;
        LanguageViewModel viewModel = this.dialog.getViewModel();
        Context context = this.dialog.getContext();
        // getContext is null when the dialog is not attached, hence the application fallback.
        if (context == null) {
            context = App.Companion.getInstance();
        }
        viewModel.initLanguageOptions(context);
    }

}
