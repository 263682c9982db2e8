/*
 * OkHttp interceptor that stamps every outgoing request with common headers. The fixed headers are
 * content type, product, source and app version, and the constructor builds them once. The access
 * token, language and currency are read again on each request, so each call sends their current
 * values. The request's method and body pass through unchanged.
 */
package app.net.intercept;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.ixtevo.shownow.base.App;
import com.ixtevo.shownow.user.User;

import app.notification.CurrencyHelper;
import app.util.LogUtil;

import kotlin.collections.MapsKt;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class HeaderInterceptor implements Interceptor {
    public final HashMap<String, String> headers;

    @Override
    public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            Request.Builder requestBuilder = request.newBuilder();
            requestBuilder.method(request.method(), request.body());

            // header() replaces any value the request already had under the same name, so these
            // defaults override per-request headers.
            for (String key : this.headers.keySet()) {
                requestBuilder.header(key, MapsKt.getValue(this.headers, key));
            }

            // arguments left to their default values (mask 1)
            requestBuilder.header("access-token", User.Companion.getCurrentUser().getAccessToken()).
                    header("language", CurrencyHelper.getLanguage(CurrencyHelper.INSTANCE, null, 1)).
                    header("currency", CurrencyHelper.getCurrency(CurrencyHelper.INSTANCE, null, 1));
            Request newRequest = requestBuilder.build();
            return chain.proceed(newRequest);
    }

    public HeaderInterceptor() {

        this.headers = new HashMap();
        this.headers.put("Content-Type", "application/json");
        this.headers.put("product", "ticketApp");
        this.headers.put("src", "android");
        Map headers = this.headers;
        Context context = App.Companion.getInstance();
        String version = null;

        // If the package is not found, the version becomes an empty string. If the package info
        // has no versionName, the version falls back to the fixed string below.
        try {
            PackageInfo packageInfo = (context.getPackageManager()).getPackageInfo(context.getPackageName(), 0);
            if (packageInfo != null) {
                version = packageInfo.versionName;
            }
        } catch (PackageManager.NameNotFoundException e) {
            LogUtil.logError(e.getMessage());
            version = "";
        }

        // Reached only when versionName was null. An empty string set by the catch block is kept
        // as is.
        if (version == null) {
            version = "1.6.2";
        }

        headers.put("ver", version);
    }
}
