package app.notification;

import android.content.Context;
import android.content.res.Configuration;

import java.util.Locale;

import app.application.BaseApplication;
import app.kit.base.util.PreferenceUtil;

/**
 * The language and currency the user picked (prefs sp_select_language, sp_select_currency), and
 * contexts whose resources follow that language.
 */
public final class CurrencyHelper {
    public static final CurrencyHelper INSTANCE = new CurrencyHelper();

    private CurrencyHelper() {
    }

    /** The picked language code (zh_TW, the first choice, until one is picked); mask 1 leaves context out. */
    public static String getLanguage(CurrencyHelper helper, Context context, int mask) {
        // A null context reads the application's preferences, which requires
        // BaseApplication.onCreate to have run.
        return PreferenceUtil.getPreferences(context == null ? BaseApplication.Companion.getInstance() : context)
                .getString("sp_select_language", "zh_TW");
    }

    /** The picked currency code (HKD, the first choice, until one is picked); mask 1 leaves context out. */
    public static String getCurrency(CurrencyHelper helper, Context context, int mask) {
        return PreferenceUtil.getPreferences(context == null ? BaseApplication.Companion.getInstance() : context)
                .getString("sp_select_currency", "HKD");
    }

    /** A language code such as "en" or "zh_TW" as a Locale. */
    public static Locale toLocale(String language) {
        // Splits at the first underscore only: "zh_TW" gives zh and TW, and "en" gives just en.
        String[] parts = language.split("_", 2);
        return parts.length == 2 ? new Locale(parts[0], parts[1]) : new Locale(parts[0]);
    }

    /** The context with the picked language, or the context itself while none is picked. */
    public static Context wrapContext(Context base) {
        // An empty default here, not zh_TW, so a user who never picked keeps the system language.
        String language = PreferenceUtil.getPreferences(base).getString("sp_select_language", "");
        if (language == null || language.isEmpty()) {
            return base;
        }
        Locale locale = toLocale(language);
        // Also changes the process default, which every later Locale.getDefault() call sees.
        Locale.setDefault(locale);
        // A copy, so the base context's configuration is left unchanged.
        Configuration configuration = new Configuration(base.getResources().getConfiguration());
        configuration.setLocale(locale);
        return base.createConfigurationContext(configuration);
    }
}
