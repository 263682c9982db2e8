/*
 * Each new value of the loaded options opens a new LanguageDialog through DialogBuilder on the
 * activity's support fragment manager. The options are passed in the dialog's arguments as a
 * Serializable.
 */
package app.language.ui;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.ixtevo.shownow.language.LanguageDialog;
import com.ixtevo.shownow.language.entity.LanguageEn;
import com.weltavan.moretickets.core.widgets.dialog.DialogBuilder;

/** Opens the language and currency dialog with the options that were loaded (its "bundle_key"). */
public final class LanguageOptionsObserver implements Observer<LanguageEn> {
    private final FragmentActivity activity;

    public LanguageOptionsObserver(FragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(LanguageEn options) {
        DialogBuilder builder = new DialogBuilder(activity, activity.getSupportFragmentManager(), LanguageDialog.class);
        Bundle arguments = new Bundle();
        arguments.putSerializable("bundle_key", options);
        builder.setArguments(arguments);
        // Asked to be not cancelable, so back or a tap outside should not dismiss the dialog.
        builder.setCancelable(false);
        builder.show();
    }
}
