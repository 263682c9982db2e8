/*
 * React Native bridge module registered as ConfigManager. It reads and writes the app's language
 * and currency settings and reports the app version and web base URL. The setters store values in
 * SettingsPrefs under sp_select_language and sp_select_currency. setLocalizationProperties also
 * relaunches the home route in a cleared task. The getters answer through the JS callback,
 * converting JSON to React types with ReactUtils.
 */
package com.ixtevo.shownow.react.module;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.google.gson.Gson;
import com.ixtevo.shownow.AppEnvironment;
import com.ixtevo.shownow.base.App;
import com.ixtevo.shownow.react.ReactUtils;
import com.ixtevo.shownow.react.model.LocalizationEn;

import app.notification.CurrencyHelper;
import app.notification.SettingsPrefs;
import app.application.BaseApplication;
import app.util.LogUtil;
import app.location.cell.CellFormatter;
import com.chenenyu.router.Router;
import com.chenenyu.router.AbsRouter;
import com.chenenyu.router.IRouter;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONException;
import org.json.JSONObject;

public final class ReactConfigModule extends ReactContextBaseJavaModule {

    public ReactConfigModule(ReactApplicationContext reactApplicationContext) {
        super(reactApplicationContext);
    }

    @NotNull
    @Override
    public String getName() {
        // Name that JS uses to reach these methods.
        return "ConfigManager";
    }

    @ReactMethod
    public final void setLocalizationProperties(ReadableMap hashMap) {
        LocalizationEn localizationEn = null;
        try {
            // The ReadableMap goes to JSON text and is then parsed by Gson. Any failure is logged
            // and leaves localizationEn null, so nothing is saved and no navigation follows.
            localizationEn = (LocalizationEn) new Gson().fromJson(ReactUtils.INSTANCE.reactToJSON(hashMap).toString(), LocalizationEn.class);
        } catch (Exception e) {
            String message = e.getMessage();
            LogUtil.logError(message);
        }

        if (localizationEn != null) {
            String language;
            // An empty language or currency is skipped and keeps its stored value, while the other
            // key can still be written.
            if (!TextUtils.isEmpty(localizationEn.getLanguage())) {
                App app = App.Companion.getInstance();
                language = localizationEn.getLanguage();

                // apply updates the in-memory prefs at once and writes to disk in the background,
                // so the new value is readable before the home route starts.
                SettingsPrefs.getSettingsPrefs(app).edit().putString("sp_select_language", language).apply();
            }

            if (!TextUtils.isEmpty(localizationEn.getCurrency())) {
                App app = App.Companion.getInstance();
                String currency = localizationEn.getCurrency();
                SettingsPrefs.getSettingsPrefs(app).edit().putString("sp_select_currency", currency).apply();
            }

            // Home is relaunched whenever parsing succeeded, even if both fields were empty and
            // nothing was stored. CLEAR_TASK together with NEW_TASK ends the current task's
            // activities and starts home as its new root.
            IRouter request = Router.build("home");
            request.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            request.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ((AbsRouter) request).mRouteRequest.enterAnim = 0;
            ((AbsRouter) request).mRouteRequest.exitAnim = 0;


            CellFormatter.navigate(request, App.Companion.getInstance());
        }

    }

    @ReactMethod
    public final void setLanguage(@NotNull String type) {
        BaseApplication context = BaseApplication.Companion.getInstance();
        // Stores any string as given, empty included, and triggers no relaunch, unlike
        // setLocalizationProperties.
        SettingsPrefs.getSettingsPrefs(context).edit().putString("sp_select_language", type).apply();
    }

    @ReactMethod
    public final void setCurrency(@NotNull String type) {
        BaseApplication context = BaseApplication.Companion.getInstance();
        SettingsPrefs.getSettingsPrefs(context).edit().putString("sp_select_currency", type).apply();
    }

    @ReactMethod
    public final void getLocalizationProperties(@Nullable Callback callback) throws JSONException {
        if (callback != null) {
            JSONObject jsonObject;
            try {
                Gson jsonParser = new Gson();
                LocalizationEn properties = LocalizationEn.Companion.getLocalizationProperties();
                String json = jsonParser.toJson(properties, LocalizationEn.class);
                jsonObject = new JSONObject(json);
            } catch (Exception e) {
                String message = e.getMessage();
                LogUtil.logError(message);
                jsonObject = new JSONObject();
            }

            callback.invoke(new Object[]{ReactUtils.INSTANCE.jsonToReact(jsonObject)});
        }

    }

    @ReactMethod
    public final void getNativeLanguage(@Nullable Callback callback) {
        if (callback != null) {
            String language = CurrencyHelper.getLanguage(CurrencyHelper.INSTANCE, null, 1);
            callback.invoke(new Object[]{language});
        }
    }

    @ReactMethod
    public final void getSystemProperties(@Nullable Callback callback) {
        if (callback != null) {
            JSONObject jsonObject = new JSONObject();
            Context context = getReactApplicationContext();
            // versionName stays null when getPackageInfo returns null, and becomes "" when the
            // package is not found. Putting null into a JSONObject removes the key, so appVersion
            // can be missing from the result.
            String versionName = null;

            try {
                PackageManager packageManager = context.getPackageManager();
                PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
                if (packageInfo != null) {
                    versionName = packageInfo.versionName;
                }
            } catch (PackageManager.NameNotFoundException e) {
                String message = e.getMessage();
                LogUtil.logError(message);
                versionName = "";
            }

            try {
                jsonObject.put("appVersion", versionName);
                // A new AppEnvironment is created on each call to read the web URL.
                String key = new AppEnvironment().getWebUrl();
                jsonObject.put("WebBaseUrl", key);
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
            callback.invoke(new Object[]{ReactUtils.INSTANCE.jsonToReact(jsonObject)});
        }
    }
}
