/*
 * Represents the current user as a layer over the Settings singleton. Each setter writes the value
 * to Settings and then to its own field, and each getter falls back to Settings when its field is
 * blank. The constructor loads every non-blank stored value. login copies a login response into
 * both layers, reports the user to the analytics SDKs and registers the device. logout blanks the
 * values, empties the HTTP cache and swaps in a fresh instance. The shared instance lives in the
 * static currentUser field, reached through Companion.
 */
package com.ixtevo.shownow.user;

import androidx.annotation.NonNull;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.ixtevo.shownow.login.entity.DeviceReq;
import com.ixtevo.shownow.login.entity.LoginEn;
import com.tendcloud.appcpa.TalkingDataAppCpa;

import app.api.ApiService;
import app.network.ApiClient;

import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.io.Serializable;

import kotlin.text.StringsKt;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * 用户实体
 */
public final class User implements Serializable {

    public String accessToken;
    /**
     * There are two levels of fallback: a blank field here defers to Settings, which in turn
     * defers to its stored preference when its own field is blank.
     */
    public final String getAccessToken() {
        String string = accessToken;
        return StringsKt.isBlank(string) ? Settings.Companion.create().getAccessToken() : string;
    }

    public final void setAccessToken(String value) {
        Settings.Companion.create().setAccessToken(value);
        accessToken = value;
    }


    public String refreshToken;
    public final String getRefreshToken() {
        String string = refreshToken;
        return StringsKt.isBlank(string) ? Settings.Companion.create().getRefreshToken() : string;
    }

    public final void setRefreshToken(String value) {
        Settings.Companion.create().setRefreshToken(value);
        refreshToken = value;
    }


    public String cellphone;
    public final String getCellphone() {
        String string = cellphone;
        return StringsKt.isBlank(string) ? Settings.Companion.create().getCellphone() : string;
    }

    public final void setCellphone(String value) {
        Settings.Companion.create().setCellphone(value);
        cellphone = value;
    }



    public String userId;
    public final String getUserId() {
        String string = userId;
        return StringsKt.isBlank(string) ? Settings.Companion.create().getUserId() : string;
    }

    public final void setUserId(String value) {
        Settings.Companion.create().setUserId(value);
        userId = value;
    }



    public String firstName;
    public final String getFirstName() {
        String string = firstName;
        return StringsKt.isBlank(string) ? Settings.Companion.create().getFirstName() : string;
    }

    public final void setFirstName(String value) {
        Settings.Companion.create().setFirstName(value);
        firstName = value;
    }



    public String lastName;
    public final String getLastName() {
        String string = lastName;
        return StringsKt.isBlank(string) ? Settings.Companion.create().getLastName() : string;
    }

    public final void setLastName(String value) {
        Settings.Companion.create().setLastName(value);
        lastName = value;
    }



    public String countryCode;
    public final String getCountryCode() {
        String string = countryCode;
        return StringsKt.isBlank(string) ? Settings.Companion.create().getCountryCode() : string;
    }

    public final void setCountryCode(String value) {
        Settings.Companion.create().setCountryCode(value);
        countryCode = value;
    }



    public String email;
    public final String getEmail() {
        String string = email;
        return StringsKt.isBlank(string) ? Settings.Companion.create().getEmail() : string;
    }

    public final void setEmail(String value) {
        Settings.Companion.create().setEmail(value);
        email = value;
    }


    public String clientId;
    public final String getClientId() {
        String string = clientId;
        return StringsKt.isBlank(string) ? Settings.Companion.create().getClientId() : string;
    }

    public final void setClientId(String value) {
        Settings.Companion.create().setClientId(value);
        clientId = value;
    }


    public User() {
        accessToken = "";
        refreshToken = "";
        cellphone = "";
        userId = "";
        firstName = "";
        lastName = "";
        countryCode = "";
        email = "";
        clientId = "";
        // Each non-blank stored value is copied in through its setter, which also writes the same
        // value back to Settings. Blank ones leave the field empty, so the getters keep deferring
        // to Settings.
        if (!StringsKt.isBlank(Settings.Companion.create().getAccessToken()))
            setAccessToken(Settings.Companion.create().getAccessToken());
        if (!StringsKt.isBlank(Settings.Companion.create().getRefreshToken()))
            setRefreshToken(Settings.Companion.create().getRefreshToken());
        if (!StringsKt.isBlank(Settings.Companion.create().getCellphone()))
            setCellphone(Settings.Companion.create().getCellphone());
        if (!StringsKt.isBlank(Settings.Companion.create().getUserId()))
            setUserId(Settings.Companion.create().getUserId());
        if (!StringsKt.isBlank(Settings.Companion.create().getFirstName()))
            setFirstName(Settings.Companion.create().getFirstName());
        if (!StringsKt.isBlank(Settings.Companion.create().getLastName()))
            setLastName(Settings.Companion.create().getLastName());
        if (!StringsKt.isBlank(Settings.Companion.create().getCountryCode()))
            setCountryCode(Settings.Companion.create().getCountryCode());
        if (!StringsKt.isBlank(Settings.Companion.create().getEmail()))
            setEmail(Settings.Companion.create().getEmail());
        if (!StringsKt.isBlank(Settings.Companion.create().getClientId()))
            setClientId(Settings.Companion.create().getClientId());
    }


    /**
     * Login state depends only on the access token, including its Settings fallback, so any
     * non-blank token counts as logged in.
     */
    public final boolean isLogin() {
        return !StringsKt.isBlank(getAccessToken());
    }

    /**
     * 保存登录信息
     *
     * @param userLogin 用户的登录信息
     */
    public final void login(@NonNull LoginEn userLogin) {
        // Every value falls back to an empty string when the response or its user object lacks it.
        // A response without a user object therefore still stores the tokens and blanks the
        // profile fields.
        setCellphone(userLogin.getUserVO() == null || userLogin.getUserVO().getCellphone() == null
                ? ""
                : userLogin.getUserVO().getCellphone());
        setAccessToken(userLogin.getToken() == null ? "" :
                userLogin.getToken());
        setRefreshToken(userLogin.getRefreshToken() == null ? "" :
                userLogin.getRefreshToken());
        setUserId(userLogin.getUserVO() == null || userLogin.getUserVO().getUserId() == null ? "" :
                userLogin.getUserVO().getUserId());
        setFirstName(userLogin.getUserVO() == null || userLogin.getUserVO().getFirstName() == null ? "" :
                userLogin.getUserVO().getFirstName());
        setLastName(userLogin.getUserVO() == null || userLogin.getUserVO().getLastName() == null ? "" :
                userLogin.getUserVO().getLastName());
        setCountryCode(userLogin.getUserVO() == null || userLogin.getUserVO().getCountryCode() == null ? "" :
                userLogin.getUserVO().getCountryCode());
        setEmail(userLogin.getUserVO() == null || userLogin.getUserVO().getEmail() == null ? "" :
                userLogin.getUserVO().getEmail());
        currentUser = this;
        // The ids are read back through the getters after the setters above, so they reflect the
        // values just stored.
        String userId = getUserId();
        String mobile = getCellphone();
        /* 神策统计登录 */
        SensorsDataAPI.sharedInstance().login(userId);
        SensorsDataAPI.sharedInstance().profileSet("cellphone", mobile);
        TalkingDataAppCpa.onLogin(userId);

        {
            ApiClient companion = ApiClient.Companion.getInstance();
            // The shared Retrofit instance is built from the client factory and stored on first
            // use, so later calls reuse it.
            if (companion.retrofit == null) {
                companion.retrofit = companion.clientFactory.getRetrofit();
            }
            Retrofit retrofit = companion.retrofit;
            // Registration with the client id runs on the io scheduler and is subscribed without
            // handlers. login returns at once and does not wait on or react to the result.
            retrofit
                    .create(ApiService.class)
                    .registerDevice(new DeviceReq(getClientId()))
                    .subscribeOn(Schedulers.io())
                    .subscribe();
        }

    }

    /**
     * 退出登录
     */
    public final void logout() {
        // The client id is not cleared here, so it survives logout and is carried into the fresh
        // User built at the end.
        setAccessToken("");
        setRefreshToken("");
        setUserId("");
        setCellphone("");
        setFirstName("");
        setLastName("");
        setCountryCode("");
        setEmail("");
        ApiClient apiClient = ApiClient.Companion.getInstance();
        // The HTTP client is created and stored if absent, in the same lazy way as the Retrofit
        // setup in login.
        if (apiClient.okHttpClient == null) {
            apiClient.okHttpClient = apiClient.clientFactory.getHttpClient();
        }
        OkHttpClient okHttpClient = apiClient.okHttpClient;
        Cache cache = okHttpClient.cache();
        if (cache != null) {
            try {
                // evictAll removes every response stored in the client's cache; a client without a
                // cache skips this step.
                cache.evictAll();
            } catch (IOException e) {
                // If eviction fails, the IOException propagates unwrapped through sneakyThrow and
                // currentUser is not replaced, although the values are already blank.
                throw sneakyThrow(e);
            }
        }
        currentUser = new User();
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site and the cast is erased, so the
        // original checked exception is thrown as is. The declared return type only lets callers
        // write throw.
        throw (T) thrown;
    }


    /**
     * Accessor pair for the static currentUser field; it holds no state of its own.
     */
    public static final class Companion {

        public final User getCurrentUser() {
            return currentUser;
        }

        public final void setCurrentUser(User value) {
            currentUser = value;
        }

    }

    /**
     * Initialising this field builds a User, which calls Settings.Companion.create, so the first
     * use of the User class also creates the Settings singleton.
     */
    public static User currentUser = new User();
    public static final Companion Companion = new Companion();
}
