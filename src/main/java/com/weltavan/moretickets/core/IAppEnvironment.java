package com.weltavan.moretickets.core;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/** Where the API is and how clients for it are made. */
public interface IAppEnvironment {
    OkHttpClient getHttpClient();

    String getBaseUrl();

    Retrofit getRetrofit();
}
