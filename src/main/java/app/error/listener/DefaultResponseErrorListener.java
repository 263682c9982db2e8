/*
 * A listener that only validates its inputs: a null context or throwable ends in an exception,
 * otherwise it returns without doing anything.
 */
package app.error.listener;

import android.content.Context;

import i.j.b.p;

public final class DefaultResponseErrorListener implements ResponseErrorListener {
    @Override
    public void onResponseError(Context context, Throwable throwable) {
        if (context == null) {
            p.a("context");
            throw null;
        }
        if (throwable != null) {
            return;
        }
        p.a("t");
        throw null;
    }
}
