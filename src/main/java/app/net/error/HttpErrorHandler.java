/*
 * Maps a failed network call's Throwable to a localized message and shows it as a toast.
 * Unknown-host and connection failures, timeouts, HTTP 500, 404, 403 and 307, and JSON or parse
 * errors each get a string resource. Other HTTP codes use the response's reason text, and any
 * other throwable shows nothing. A null context or throwable is rejected before any mapping.
 */
package app.net.error;

import android.content.Context;
import android.net.ParseException;

import com.google.gson.JsonIOException;
import com.google.gson.JsonParseException;
import com.ixtevo.shownow.R;

import app.toast.message.ToastHelper;

import app.error.listener.ResponseErrorListener;

import i.j.b.Intrinsics;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONException;

import retrofit2.HttpException;

public final class HttpErrorHandler implements ResponseErrorListener {

    @Override
    public void onResponseError(Context context, Throwable t) {
        if (context == null) {
            Intrinsics.a("context");
            throw null;
        } else if (t == null) {
            Intrinsics.a("t");
            throw null;
        } else {
            // str stays null for unrecognised throwables, and the final check turns that into no
            // toast.
            String str = null;
            // UnknownHostException and ConnectException share the network_error text, so a DNS
            // failure and a refused connection show the same message.
            if (t instanceof UnknownHostException) {
                str = context.getString(R.string.network_error);
            } else if (t instanceof SocketTimeoutException) {
                str = context.getString(R.string.request_timeout);
            } else if (t instanceof ConnectException) {
                str = context.getString(R.string.network_error);
            } else if (t instanceof HttpException) {
                // Only 500, 404, 403 and 307 have their own resources. They are checked in that
                // order, and each status matches at most one branch.
                HttpException httpException = (HttpException) t;
                if (httpException.code() == 500) {
                    str = context.getString(R.string.server_error);
                    Intrinsics.a(str, "context.getString(R.string.server_error)");
                }else if (httpException.code() == 404) {
                    str = context.getString(R.string.request_not_exist);
                    Intrinsics.a(str, "context.getString(R.string.request_not_exist)");
                }
                else if (httpException.code() == 403) {
                    str = context.getString(R.string.request_rejected);
                    Intrinsics.a(str, "context.getString(R.string.request_rejected)");
                }  else if (httpException.code() == 307) {
                    str = context.getString(R.string.request_redirected);
                    Intrinsics.a(str, "context.getString(R.string.request_redirected)");
                } else {
                    // Other codes, for example 401 or 502, fall back to the HTTP reason phrase
                    // from the response.
                    str = httpException.message();
                    Intrinsics.a(str, "httpException.message()");
                }
            } else if ((t instanceof JsonParseException) || (t instanceof ParseException) || (t instanceof JSONException) || (t instanceof JsonIOException)) {
                str = context.getString(R.string.data_parse_error);
            }
            // The toast is guarded so that only mapped errors are shown.
            if (str != null) {
                ToastHelper.INSTANCE.show(str);
            }
        }
    }
}
