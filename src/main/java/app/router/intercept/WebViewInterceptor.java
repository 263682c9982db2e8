/*
 * Matches router requests to a route name by URI, with a special case that sends http and https
 * links to the web view route. A request matches only when the URI is absolute and a route name is
 * given. Web links then get their full URL stored in the extras. Other URIs match when their host,
 * or their path if one exists, equals the route name once leading and trailing slashes are
 * trimmed. Matching also parses the URI's parameters into the request through the inherited
 * parseParams.
 */
package app.router.intercept;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chenenyu.router.RouteRequest;
import com.chenenyu.router.matcher.AbsMatcher;
import com.ixtevo.shownow.react.ReactParams;

import i.j.b.p;
import kotlin.text.StringsKt;

import kotlin.text.Regex;

public final class WebViewInterceptor extends AbsMatcher {
    public WebViewInterceptor() {
        super(17);
    }

    /**
     * The match parameter of the same name shadows this field, so the code reads the field through
     * this.
     */
    public String routeName = "web_view";
    public String urlKey;

    {
        this.urlKey = ReactParams.URL.getKey();
    }

    @Override
    public boolean match(@NonNull Context context,
                     @Nullable Uri uri,
                     @Nullable String routeName,
                     @NonNull RouteRequest routeRequest) {
        boolean result =  uri != null &&
                !this.isEmpty(routeName) && uri.isAbsolute();
        if (result){
            // http(s) links routed to the web view carry their full URL in the extras
            boolean runtime = uri.getScheme() != null && p.a((Object)this.routeName, (Object)routeName)&& (new Regex("https?").matches(uri.getScheme()));
            if (runtime) {
                Bundle routerExtra = routeRequest.getExtras();
                if (routerExtra == null) {
                    // A request may arrive without extras, so a bundle is created and attached
                    // before the URL is written into it.
                    routerExtra = new Bundle();
                    routeRequest.setExtras(routerExtra);
                }
                routerExtra.putString(this.urlKey, uri.toString());
                this.parseParams(uri, routeRequest);
            } else if (TextUtils.isEmpty(uri.getPath())) {
                if (!p.a((Object)this.trimSlashes(uri.getHost()), (Object)this.trimSlashes(routeName))) {
                    return false;
                }
                this.parseParams(uri, routeRequest);
            } else {
                if (!p.a((Object)this.trimSlashes(uri.getPath()), (Object)this.trimSlashes(routeName))) {
                    return false;
                }
                this.parseParams(uri, routeRequest);
            }
            return true;
        }else
            return false;
    }

    public final String trimSlashes(@Nullable String path){
        // Strips one slash per recursive call from either end until none is left: //a/b/ becomes
        // a/b, and both null and / become an empty string. Inner slashes are kept.
        return path == null ? "": (StringsKt.startsWith(path, "/", false) ? this.trimSlashes(path.substring(1)) : (StringsKt.endsWith(path, "/", false) ? this.trimSlashes(path.substring(0, path.length() - 1)): path));
    }

}
