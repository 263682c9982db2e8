/*
 * Pairs a context with a response listener, both required non-null, and forwards each reported
 * throwable to that listener together with the stored context.
 */
package app.error;

import android.content.Context;

import app.error.listener.ResponseErrorListener;
import i.j.b.p;

public final class ErrorReporter {
    public final Context context;
    public final ResponseErrorListener errorListener;

    public ErrorReporter(Context context, ResponseErrorListener responseErrorListener) {
        if (context == null) {
            p.a("mContext");
            throw null;
        }
        if (responseErrorListener == null) {
            p.a("mResponseErrorListener");
            throw null;
        }
        this.context = context;
        this.errorListener = responseErrorListener;
    }

    /**
     * A null throwable is rejected before the listener is reached, so the listener is never called
     * from here with null.
     */
    public final void reportError(Throwable throwable) {
        if (throwable != null) {
            errorListener.onResponseError(context, throwable);
        } else {
            p.a("throwable");
            throw null;
        }
    }
}
