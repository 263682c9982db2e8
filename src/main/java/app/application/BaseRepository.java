package app.application;

import app.common.core.network.base.Destroyable;
import app.common.core.network.client.RetrofitHolder;

public class BaseRepository<T> implements Destroyable {

    public final T apiService;

    public final T getApiService() {
        return apiService;
    }

    /**
     * clazz must be an interface, or Retrofit's create throws IllegalArgumentException.
     */
    public BaseRepository(Class<T> clazz) {
        RetrofitHolder retrofitHolder = RetrofitHolder.instance.getInstance();
        // create the shared Retrofit lazily from the holder's environment
        if (retrofitHolder.retrofit == null) {
            retrofitHolder.retrofit = retrofitHolder.environment.getRetrofit();
        }
        // Each repository gets its own service proxy from the shared Retrofit.
        apiService = retrofitHolder.retrofit.create(clazz);
    }

    @Override
    public void onDestroy() {

    }
}
