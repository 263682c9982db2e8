/*
 * Opens a page named by a deep-link URI, choosing between the router's own route table and the
 * React Native container. The URI path with all slashes removed serves as the page name. Names
 * outside the listed page components are handed to a router built from the URI itself. Listed
 * names become the module name of a react_native route, with the URI's query parameters copied
 * into string extras and a page-tracking call made first. The single shared instance holds no
 * state.
 */
package app.router.intercept;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;

import app.location.cell.CellFormatter;

import com.weltavan.framework.constant.PageComponentEnum;
import com.weltavan.framework.util.UriParse;
import com.ixtevo.shownow.react.ReactParams;
import com.ixtevo.shownow.react.ReactRouter;

import com.chenenyu.router.AbsRouter;
import com.chenenyu.router.IRouter;
import com.chenenyu.router.Router;

import i.j.b.p;
import kotlin.text.StringsKt;

import java.util.Map;

import org.json.JSONObject;

public final class RouteDispatcher {
    /**
     * The class has no fields, so this one shared instance can serve every caller.
     */
    public final static RouteDispatcher instance = new RouteDispatcher();

    public void dispatch(@NonNull Context context, @NonNull Uri uri) {
        String pageName = uri.getPath();
        if(pageName != null ){
            // Every slash is removed, not just the leading one: a path of /a/b/ gives the name ab.
            // A null path leaves pageName null.
            pageName = StringsKt.replace(pageName, "/", "", false);
        }
        // The list names the pages opened below as React Native modules; any name not in it goes
        // through the normal route table instead.
        if (!p.a((Object) pageName, (Object) PageComponentEnum.USER_REGISTER.componentName)
                && !p.a((Object) pageName, (Object) PageComponentEnum.USER_FORGET_PASSWORD.componentName)
                && !p.a((Object) pageName, (Object) PageComponentEnum.USER_SMS_CODE.componentName)
                && !p.a((Object) pageName, (Object) PageComponentEnum.USER_RESET_PASSWORD.componentName)
                && !p.a((Object) pageName, (Object) PageComponentEnum.ORDER_CONFIRM.componentName)
                && !p.a((Object) pageName, (Object) PageComponentEnum.ADDRESS_CREATE.componentName)
                && !p.a((Object) pageName, (Object) PageComponentEnum.SHOW_DETAIL.componentName)
                && !p.a((Object) pageName, (Object) PageComponentEnum.ORDER_DETAIL.componentName)
                && !p.a((Object) pageName, (Object) PageComponentEnum.ORDER_LIST.componentName)
                && !p.a((Object) pageName, (Object) PageComponentEnum.ADDRESS_EDIT.componentName)
                && !p.a((Object) pageName, (Object) PageComponentEnum.ADDRESS_LIST.componentName)
                && !p.a((Object) pageName, (Object) PageComponentEnum.USER_CENTER.componentName)
                && !p.a((Object) pageName, (Object) PageComponentEnum.COUPON_LIST.componentName)
                && !p.a((Object) pageName, (Object) PageComponentEnum.LOGISTICS.componentName)
                && !p.a((Object) pageName, (Object) PageComponentEnum.SHOW_FAVORITES.componentName)
                && !p.a((Object) pageName, (Object) PageComponentEnum.USER_ABOUT_US.componentName)
                && !p.a((Object) pageName, (Object) PageComponentEnum.USER_SETTING_SMS_CODE.componentName)
                && !p.a((Object) pageName, (Object) PageComponentEnum.USER_LANGUAGE_SETTING.componentName)
                && !p.a((Object) pageName, (Object) PageComponentEnum.USER_MODIFY_PASSWORD.componentName)
                && !p.a((Object) pageName, (Object) PageComponentEnum.USER_MODIFY_NAME.componentName)
                && !p.a((Object) pageName, (Object) PageComponentEnum.SHOW_VENUE_MAP.componentName)
                && !p.a((Object) pageName, (Object) PageComponentEnum.USER_SETTING.componentName)
                && !p.a((Object) pageName, (Object) PageComponentEnum.SHOW_RESERVATION.componentName)
                && !p.a((Object) pageName, (Object) PageComponentEnum.SHOW_RESERVATION_SUCCESS.componentName)
                && !p.a((Object) pageName, (Object) PageComponentEnum.SHOW_RESERVATION_LIST.componentName)
                && !p.a((Object) pageName, (Object) PageComponentEnum.ORDER_SUCCESS.componentName)) {
            AbsRouter router = (AbsRouter) Router.build(uri);
            // The source URI is also set as the request data, so the target receives the full
            // link, query included.
            router.mRouteRequest.setData(uri);
            router.go(context);
            return;
        }
        String uriString = uri.toString();
        Bundle bundle = new Bundle();
        if(uriString != null && !StringsKt.isBlank(uriString)){
            // Each query parameter becomes a string extra under its own key. Because the parse
            // result is a Map, only one value per key survives when a parameter repeats in the
            // query.
            for (Map.Entry<String, String> entry : UriParse.Companion.parse$default(UriParse.Companion, uriString, null, 2)
                    .queryParams.entrySet()) {
                bundle.putString(entry.getKey(), entry.getValue());
            }
        }

        // Page tracking runs before navigation, with an empty JSON object and the page name.
        CellFormatter.trackPage$default(ReactRouter.INSTANCE, new JSONObject(), pageName, null, null, 12, null);
        IRouter router = Router.build("react_native");
        // The page name becomes the module name under the same key LoginInterceptor reads, so that
        // interceptor sees which module is being opened.
        router.with(ReactParams.MODULE_NAME.getKey(), pageName);
        // The query extras go in as one bundle alongside the module name.
        router.with(bundle);
        router.go(context);
    }

}
