package app.network;

import com.ixtevo.shownow.AppEnvironment;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * The one holder of the app's HTTP client and Retrofit, made lazily by the callers from
 * clientFactory, the API environment.
 */
public final class ApiClient {
    public static final Companion Companion = new Companion();
    /**
     * Volatile, so no thread sees a half-built holder through the unlocked check.
     */
    private static volatile ApiClient instance;

    public final AppEnvironment clientFactory = new AppEnvironment();
    public Retrofit retrofit;
    public OkHttpClient okHttpClient;

    /** The shared Retrofit, made on first use. */
    public synchronized Retrofit retrofit() {
        if (retrofit == null) {
            retrofit = clientFactory.getRetrofit();
        }
        return retrofit;
    }

    /** The shared HTTP client, made on first use. */
    public synchronized OkHttpClient httpClient() {
        if (okHttpClient == null) {
            okHttpClient = clientFactory.getHttpClient();
        }
        return okHttpClient;
    }

    public static ApiClient getInstance() {
        if (instance == null) {
            // The second check inside the lock stops two threads that both saw null from making
            // two holders.
            synchronized (ApiClient.class) {
                if (instance == null) {
                    instance = new ApiClient();
                }
            }
        }
        return instance;
    }

    /** The same holder, as Java callers reach it. */
    public static final class Companion {
        public ApiClient getInstance() {
            return ApiClient.getInstance();
        }
    }
}
