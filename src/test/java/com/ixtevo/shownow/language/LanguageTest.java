/*
 * Launches the splash screen on a first run and waits for LanguageDialog to appear with its
 * currency list filled. It then picks the second language and the second currency and taps done.
 * The pick is checked in three places: the "sp_select_language" preference, the currency
 * CurrencyHelper reports, and the locale of a context wrapped by CurrencyHelper.wrapContext.
 */
package com.ixtevo.shownow.language;

import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ixtevo.shownow.AppState;
import com.ixtevo.shownow.R;
import com.ixtevo.shownow.home.ui.SplashActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Locale;

import app.kit.base.util.PreferenceUtil;
import app.notification.CurrencyHelper;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LanguageTest {
    @Before
    public void setUp() {
        AppState.reset();
    }

    @Test
    public void firstRunOffersTheLanguagesAndThePickIsSavedAndApplied() throws InterruptedException {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        LanguageDialog dialog = null;
        // The dialog is added and its currency list filled after setup returns. The loop idles the
        // main looper and looks the fragment up by tag, up to 1000 rounds of 5 ms, before view is
        // read.
        for (int tries = 0; tries < 1000 && (dialog == null || dialog.adapterCurrency.getItemCount() == 0); tries++) {
            shadowOf(Looper.getMainLooper()).idle();
            dialog = (LanguageDialog) splash.getSupportFragmentManager().findFragmentByTag(LanguageDialog.class.getName());
            Thread.sleep(5);
        }
        View view = dialog.requireView();
        // The options it was opened with can be saved with the screen.
        Parcel saved = Parcel.obtain();
        // Writing the arguments into a Parcel throws if any argument cannot be parcelled, which
        // would stop the screen saving its state; the parcel is recycled right after.
        dialog.requireArguments().writeToParcel(saved, 0);
        saved.recycle();
        RecyclerView languages = view.findViewById(R.id.rvLanguage);
        RecyclerView currencies = view.findViewById(R.id.rvCurrency);
        // Two languages and three currencies are offered.
        assertEquals(2, languages.getAdapter().getItemCount());
        assertEquals(3, currencies.getAdapter().getItemCount());

        // Position 1 in each list is the second entry; the assertions below expect those to be
        // English and USD.
        languages.findViewHolderForAdapterPosition(1).itemView.performClick();
        currencies.findViewHolderForAdapterPosition(1).itemView.performClick();
        view.findViewById(R.id.tvDone).performClick();

        assertEquals("en", PreferenceUtil.getPreferences(splash).getString("sp_select_language", ""));
        // The currency is read from CurrencyHelper rather than a preference, so it checks what the
        // app will use.
        assertEquals("USD", CurrencyHelper.getCurrency(CurrencyHelper.INSTANCE, null, 1));
        Locale applied = CurrencyHelper.wrapContext(RuntimeEnvironment.getApplication()).getResources().getConfiguration().getLocales().get(0);
        assertEquals("en", applied.getLanguage());
    }
}
