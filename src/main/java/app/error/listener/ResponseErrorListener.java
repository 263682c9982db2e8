package app.error.listener;

import android.content.Context;

/** Told of each error that reaches the app's error handler. */
public interface ResponseErrorListener {
    /**
     * Called once for each error, with the throwable as it reached the handler.
     */
    void onResponseError(Context context, Throwable throwable);
}
