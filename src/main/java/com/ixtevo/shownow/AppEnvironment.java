package com.ixtevo.shownow;

import java.io.File;
import java.util.List;

import app.application.BaseApplication;
import app.common.core.network.ApiEnvironment;
import app.net.intercept.HeaderInterceptor;
import app.net.intercept.TokenInterceptor;
import app.network.ApiClient;

import okhttp3.Cache;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * The app's servers: the API, the web pages and the version file, each a setting (a system
 * property of that name, else the address the app ships with); and the API client's headers,
 * token renewal and cache.
 */
public class AppEnvironment extends ApiEnvironment {
    /** Where an expired access token is renewed, under the API base URL. */
    public static final String TOKEN_PATH = "pub/v1/users/token/refresh";

    /**
     * The property overrides the shipped value only when it is set; an empty property string still
     * counts as set.
     */
    private static String setting(String name, String shipped) {
        return System.getProperty(name, shipped);
    }

    /** The app's edition: "google" updates through the Play store, any other downloads the new version. */
    public static String getFlavor() {
        return setting("shownow.flavor", "official");
    }

    @Override
    public String getBaseUrl() {
        // Without the property, the parent's address is used.
        return setting("shownow.api.url", super.getBaseUrl());
    }

    public String getWebUrl() {
        return setting("shownow.web.url", "https://mainsite.example/");
    }

    public String getVersionUrl() {
        return setting("shownow.version.url", "https://app.ticketapp.example/prod_configs/version_ticketapp_android.json");
    }

    @Override
    public OkHttpClient getHttpClient() {
        File cache = new File(BaseApplication.Companion.getInstance().getCacheDir(), "http");
        // Builds on the parent's client, so its settings and interceptors are kept. The cache
        // holds 10 * 1024 * 1024 = 10,485,760 bytes (10 MiB) in an "http" folder under the app's
        // cache directory.
        return super.getHttpClient().newBuilder().cache(new Cache(cache, 10L * 1024 * 1024)).build();
    }

    /** Retrofit's calls go through the holder's one client (ApiClient), whichever it holds at the time. */
    @Override
    public Retrofit getRetrofit() {
        // The base URL is read once, when the Retrofit instance is built; later changes to the
        // setting need a new instance.
        return new Retrofit.Builder()
                .baseUrl(getBaseUrl())
                .callFactory(request -> ApiClient.getInstance().httpClient().newCall(request))
                .addConverterFactory(createConverterFactory())
                .addCallAdapterFactory(createCallAdapterFactory())
                .build();
    }

    @Override
    public List<Interceptor> getInterceptors() {
        // The parent's list is added to in place, so it must be mutable or add throws.
        List<Interceptor> interceptors = super.getInterceptors();
        // The header interceptor comes before the token interceptor; OkHttp runs interceptors in
        // list order.
        interceptors.add(new HeaderInterceptor());
        interceptors.add(new TokenInterceptor() {
            @Override
            public String getTokenUrl() {
                // The relative path resolves against the base URL: a base ending ".../v2/" gives
                // ".../v2/pub/v1/users/token/refresh", while a base ending ".../v2" drops "v2".
                // HttpUrl.get throws on a base that is not a valid http or https URL.
                return HttpUrl.get(getBaseUrl()).resolve(TOKEN_PATH).toString();
            }
        });
        return interceptors;
    }
}
