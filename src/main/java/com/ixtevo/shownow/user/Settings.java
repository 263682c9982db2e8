/*
 * Holds the signed-in user's tokens and profile fields both in memory and in SharedPreferences.
 * Each setter writes the preference first and then the field. Each getter returns the field unless
 * it is blank; if it is blank, the getter reads the stored preference without copying it back into
 * the field. Most fields go through CellFormatter helpers, while the client id uses the plain
 * SharedPreferences API. Companion.create lazily builds one shared instance from the application's
 * preferences.
 */
package com.ixtevo.shownow.user;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import app.application.BaseApplication;
import app.location.cell.CellFormatter;
import app.kit.base.util.PreferenceUtil;

import kotlin.text.StringsKt;

public final class Settings {

    public final SharedPreferences prefs;
    public String accessToken;
    public String refreshToken;
    public String cellphone;
    public String userId;
    public String firstName;
    public String lastName;
    public String countryCode;
    public String email;
    public String clientId;

    /**
     * Fields start empty, so after construction the first read of each value comes from the
     * preferences.
     */
    public Settings(SharedPreferences prefs) {
        this.prefs = prefs;
        accessToken = "";
        refreshToken = "";
        cellphone = "";
        userId = "";
        firstName = "";
        lastName = "";
        countryCode = "";
        email = "";
        clientId = "";
    }

    public final void setAccessToken(String value) {
        SharedPreferences prefs = this.prefs;
        SharedPreferences.Editor editor = prefs.edit();
        CellFormatter.putString(editor, "sp_access_token", value);
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a read right after this setter already sees the new value.
        editor.apply();
        accessToken = value;
    }

    public final void setRefreshToken(String value) {
        SharedPreferences prefs = this.prefs;
        SharedPreferences.Editor editor = prefs.edit();
        CellFormatter.putString(editor, "sp_refresh_token", value);
        editor.apply();
        refreshToken = value;
    }

    public final void setCellphone(String value) {
        SharedPreferences prefs = this.prefs;
        SharedPreferences.Editor editor = prefs.edit();
        CellFormatter.putString(editor, "sp_mobile", value);
        editor.apply();
        cellphone = value;
    }

    public final void setUserId(String value) {
        SharedPreferences prefs = this.prefs;
        SharedPreferences.Editor editor = prefs.edit();
        CellFormatter.putString(editor, "sp_user_id", value);
        editor.apply();
        userId = value;
    }

    public final void setFirstName(String value) {
        SharedPreferences prefs = this.prefs;
        SharedPreferences.Editor editor = prefs.edit();
        CellFormatter.putString(editor, "sp_first_name", value);
        editor.apply();
        firstName = value;
    }

    public final void setLastName(String value) {
        SharedPreferences prefs = this.prefs;
        SharedPreferences.Editor editor = prefs.edit();
        CellFormatter.putString(editor, "sp_last_name", value);
        editor.apply();
        lastName = value;
    }

    public final void setCountryCode(String value) {
        SharedPreferences prefs = this.prefs;
        SharedPreferences.Editor editor = prefs.edit();
        CellFormatter.putString(editor, "sp_country_code", value);
        editor.apply();
        countryCode = value;
    }

    public final void setEmail(String value) {
        SharedPreferences prefs = this.prefs;
        SharedPreferences.Editor editor = prefs.edit();
        CellFormatter.putString(editor, "sp_email", value);
        editor.apply();
        email = value;
    }

    public final void setClientId(String value) {
        // Unlike the other setters, this one stores the value with putString directly, and
        // getClientId reads it back the same way. The two must keep using the same key.
        prefs.edit().putString("sp_client_id", value).apply();
        clientId = value;
    }


    public final String getAccessToken() {
        // A blank cached value falls back to the stored preference
        String string = accessToken;
        // Nothing writes the fallback result into the field, so every call made while the field is
        // blank reads the preferences again.
        return StringsKt.isBlank(string) ? CellFormatter.getString(prefs, "sp_access_token", null, 2) : string;
    }

    public final String getRefreshToken() {
        String string = refreshToken;
        return StringsKt.isBlank(string) ? CellFormatter.getString(prefs, "sp_refresh_token", null, 2) : string;
    }

    public final String getUserId() {
        String string = userId;
        return StringsKt.isBlank(string) ? CellFormatter.getString(prefs, "sp_user_id", null, 2) : string;
    }

    public final String getCellphone() {
        String string = cellphone;
        return StringsKt.isBlank(string) ? CellFormatter.getString(prefs, "sp_mobile", null, 2) : string;
    }

    public final String getFirstName() {
        String string = firstName;
        return StringsKt.isBlank(string) ? CellFormatter.getString(prefs, "sp_first_name", null, 2) : string;
    }

    public final String getLastName() {
        String string = lastName;
        return StringsKt.isBlank(string) ? CellFormatter.getString(prefs, "sp_last_name", null, 2) : string;
    }

    public final String getCountryCode() {
        String string = countryCode;
        return StringsKt.isBlank(string) ? CellFormatter.getString(prefs, "sp_country_code", null, 2) : string;
    }

    public final String getEmail() {
        String string = email;
        return StringsKt.isBlank(string) ? CellFormatter.getString(prefs, "sp_email", null, 2) : string;
    }

    public final String getClientId() {
        String id = StringsKt.isBlank(clientId) ?
                prefs.getString("sp_client_id", "")
                : clientId;
        // A null from the preferences becomes an empty string, so this getter never returns null.
        return id == null ? "" : id;
    }


    /**
     * Static holder of the shared instance. It is volatile so that a thread seeing it non-null
     * also sees its constructed fields.
     */
    @SuppressLint("StaticFieldLeak")
    public static volatile Settings defaultInstance;

    public static final Companion Companion = new Companion();

    public static final class Companion {
        public Companion() {
        }

        public
        @NonNull
        final Settings create() {
            // Double-checked locking: the unlocked check skips synchronisation once the instance
            // exists. The second check inside the lock stops two threads that both saw null from
            // each creating one.
            if (defaultInstance == null) {
                synchronized (Settings.class) {
                    if (defaultInstance == null) {
                        defaultInstance = new Settings(PreferenceUtil.getPreferences(BaseApplication.Companion.getInstance()));
                    }
                }
            }
            return defaultInstance;
        }
    }

    /**
     * The methods above spell these keys as literals rather than using the constants, so changing
     * a key here does not change it there.
     */
    public static final String SP_ACCESS_TOKEN = "sp_access_token";
    public static final String SP_REFRESH_TOKEN = "sp_refresh_token";
    public static final String SP_USER_ID = "sp_user_id";
    public static final String SP_MOBILE = "sp_mobile";
    public static final String SP_FIRST_NAME = "sp_first_name";
    public static final String SP_LAST_NAME = "sp_last_name";
    public static final String SP_COUNTRY_CODE = "sp_country_code";
    public static final String SP_EMAIL = "sp_email";
    public static final String SP_CLIENT_ID = "sp_client_id";
}
