/*
 * Supplies network configuration for an IAppEnvironment, where getRetrofit assembles a new
 * Retrofit from the base URL, an OkHttpClient with 10-second connect, write and read timeouts, a
 * Gson converter and an RxJava2 call adapter. Subclasses can override the factory methods and the
 * two interceptor lists to change this setup, and both lists are empty here, so the client has no
 * interceptors.
 */
package app.common.core.network;

import com.weltavan.moretickets.core.IAppEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiEnvironment implements IAppEnvironment {

    @Override
    public OkHttpClient getHttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS);
        // Application interceptors run once per call and see the request before redirects and
        // retries, while the network interceptors added below see each request sent over the
        // network.
        List<Interceptor> interceptors = getInterceptors();
        for (Interceptor interceptor : interceptors) {
            builder.addInterceptor(interceptor);
        }
        List<Interceptor> networkInterceptors = getNetworkInterceptors();
        for (Interceptor interceptor : networkInterceptors) {
            builder.addNetworkInterceptor(interceptor);
        }
        return builder.build();
    }

    @Override
    public String getBaseUrl() {
        return "https://api.backend.example";
    }

    @Override
    public Retrofit getRetrofit() {
        // Each call builds a fresh OkHttpClient and Retrofit, so callers wanting one shared
        // instance must keep the result.
        return new Retrofit.Builder()
                .baseUrl(getBaseUrl())
                .client(getHttpClient())
                .addConverterFactory(createConverterFactory())
                .addCallAdapterFactory(createCallAdapterFactory())
                .build();
    }

    /**
     * create converter factory
     *
     * @return Converter.Factory
     */
    public Converter.Factory createConverterFactory() {
        return GsonConverterFactory.create();
    }

    /**
     * create CallAdapter factory
     *
     * @return CallAdapter.Factory
     */
    public CallAdapter.Factory createCallAdapterFactory() {
        return RxJava2CallAdapterFactory.create();
    }

    public List<Interceptor> getInterceptors() {
        // A new mutable list is returned each time, so an override can call this and add to the
        // result without affecting other callers.
        List<Interceptor> interceptors = new ArrayList<>();
        return interceptors;
    }

    public List<Interceptor> getNetworkInterceptors() {
        List<Interceptor> interceptors = new ArrayList<>();
        return interceptors;
    }

}
