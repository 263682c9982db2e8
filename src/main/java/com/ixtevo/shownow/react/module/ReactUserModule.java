/*
 * Exposes user-session and privacy-consent operations to JavaScript as the native module
 * "UserManager". The current user is serialized with Gson into a JSONObject and handed to a
 * callback. Incoming maps are turned into JSON text and parsed as LoginEn to log a user in.
 * Logging out also opens the login React page. An int under the preference key "privacyVersion" is
 * written by setLoginPrivacyVersion and read back by getLoginPrivacyVersion, defaulting to 0.
 */
package com.ixtevo.shownow.react.module;

import android.content.SharedPreferences;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.google.gson.Gson;
import com.weltavan.framework.constant.PageComponentEnum;
import com.ixtevo.shownow.base.App;
import com.ixtevo.shownow.login.entity.LoginEn;
import com.ixtevo.shownow.react.ReactRouter;
import com.ixtevo.shownow.react.ReactUtils;
import com.ixtevo.shownow.user.User;

import app.kit.base.util.PreferenceUtil;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.LogUtil;

public final class ReactUserModule extends ReactContextBaseJavaModule {
    public ReactUserModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "UserManager";
    }

    @ReactMethod
    public final void getUserInfo(Callback callback) throws JSONException {
        // Any failure while serializing or re-parsing is logged and replaced by an empty
        // JSONObject, so a non-null callback always receives a map, possibly empty. A null
        // callback gets nothing.
        JSONObject data = null;
        try {
            String userJson = (new Gson()).toJson(User.Companion.getCurrentUser(), User.class);
            data = new JSONObject(userJson);
        } catch (Exception e) {
            LogUtil.error(e.getMessage());
            data = new JSONObject();
        }
        if (callback != null)
            callback.invoke(ReactUtils.INSTANCE.jsonToReact(data));
    }

    @ReactMethod
    public final void setUserInfo( ReadableMap data) {
        // If conversion or parsing throws, user stays null and login is skipped, leaving the
        // current user as it was.
        LoginEn user = null;
        try {
            String dataJson = ReactUtils.INSTANCE.reactToJSON(data).toString();
            user = (new Gson()).fromJson(dataJson, LoginEn.class);
        } catch (Exception e) {
            LogUtil.error(e.getMessage());
        }
        if (user != null) {
            User.Companion.getCurrentUser().login(user);
        }
    }

    @ReactMethod
    public final void cleanUserInfo() {
        // The session is cleared before navigating. The login page then receives router_url "home"
        // and both flags set to false.
        User.Companion.getCurrentUser().logout();

        ReactRouter.INSTANCE.routerToRN(PageComponentEnum.USER_LOGIN)
                .with("router_url", "home")
                .with("showLanguageSetting", false)
                .with("isShowLoading", false)
                .go(getCurrentActivity());
    }

    @ReactMethod
    public final void getLoginPrivacyVersion( Callback callback) {
        if (callback != null) {
            SharedPreferences preferences = PreferenceUtil.getPreferences(App.Companion.getInstance());
            // 0 is returned until setLoginPrivacyVersion has stored a value.
            int privacyVersion = preferences.getInt("privacyVersion", 0);
            callback.invoke(privacyVersion);
        }
    }


    @ReactMethod
    public final void setLoginPrivacyVersion(int version) {
        SharedPreferences preferences = PreferenceUtil.getPreferences(App.Companion.getInstance());
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so a following getLoginPrivacyVersion already sees the new value.
        preferences.edit().putInt("privacyVersion", version).apply();
    }
}
