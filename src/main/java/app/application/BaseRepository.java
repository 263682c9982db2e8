/*
 * Builds a typed API service for a repository by asking the ApiClient singleton's Retrofit to
 * generate an implementation of the given class, and has no teardown work in onDestroy.
 */
package app.application;

import app.common.mvvm.core.model.IModel;
import app.network.ApiClient;

public class BaseRepository<T> implements IModel {

    public final T apiService;

    public final T getApiService() {
        return apiService;
    }

    public BaseRepository(Class<T> clazz) {
        ApiClient retrofitHolder = ApiClient.Companion.getInstance();
        // create the shared Retrofit lazily from the holder's environment
        if (retrofitHolder.retrofit == null) {
            retrofitHolder.retrofit = retrofitHolder.clientFactory.getRetrofit();
        }
        // Retrofit.create accepts only an interface type and returns a proxy whose annotated
        // methods become HTTP calls against the shared instance.
        apiService = retrofitHolder.retrofit.create(clazz);
    }

    @Override
    public void onDestroy() {

    }
}
