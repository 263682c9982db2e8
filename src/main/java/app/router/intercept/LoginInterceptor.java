/*
 * Gates routes on login state. When the current user is logged in, every request is passed down
 * the chain unchanged. When not, only requests whose URI string and module name fall in the cases
 * below continue. Every other request is replaced by a navigation to the React Native login page,
 * which carries the original URI string and extras, and the chain reports the route as
 * intercepted.
 */
package app.router.intercept;

import android.os.Bundle;

import com.chenenyu.router.IRouter;
import com.chenenyu.router.RealInterceptorChain;
import com.chenenyu.router.RouteInterceptor;
import com.chenenyu.router.RouteResponse;
import com.chenenyu.router.RouteStatus;
import com.weltavan.framework.constant.PageComponentEnum;
import com.ixtevo.shownow.react.ReactParams;
import com.ixtevo.shownow.react.ReactRouter;
import com.ixtevo.shownow.user.User;


import i.j.b.p;

public final class LoginInterceptor implements RouteInterceptor {

    @Override
    public RouteResponse intercept(RouteInterceptor.Chain chain) {
        RouteResponse result ;
        if (!User.Companion.getCurrentUser().isLogin()){
            // The cast assumes the router always hands in its RealInterceptorChain; any other
            // Chain implementation throws ClassCastException here.
            RealInterceptorChain realChain = (RealInterceptorChain) chain;
            // Starts false, so any request not matched below falls through to the login redirect.
            boolean shouldResponseToLogin = false;
            // The whole URI string, not just its scheme or path, is tested with p.a against the
            // literal route name.
            if (p.a((Object)"react_native", (Object)realChain.getRequest().getUri().toString())){
                String moduleName = realChain.getRequest().getExtras().getString(ReactParams.MODULE_NAME.getKey());

                // The module name is read from the extras under the React module-name key. The
                // pages listed here (user center, settings, the register and password flows, web
                // view, venue map) stay reachable without login.
                if (p.a((Object)moduleName, (Object) PageComponentEnum.USER_CENTER.componentName)
                || p.a((Object)moduleName, (Object) PageComponentEnum.USER_SETTING.componentName)
                || p.a((Object)moduleName, (Object) PageComponentEnum.USER_LANGUAGE_SETTING.componentName)
                || p.a((Object)moduleName, (Object) PageComponentEnum.USER_ABOUT_US.componentName)
                || p.a((Object)moduleName, (Object) PageComponentEnum.USER_LEGAL.componentName)
                || p.a((Object)moduleName, (Object) PageComponentEnum.USER_REGISTER.componentName)
                || p.a((Object)moduleName, (Object) PageComponentEnum.USER_FORGET_PASSWORD.componentName)
                || p.a((Object)moduleName, (Object) PageComponentEnum.USER_SMS_CODE.componentName)
                || p.a((Object)moduleName, (Object) PageComponentEnum.USER_RESET_PASSWORD.componentName)
                || p.a((Object)moduleName, (Object) PageComponentEnum.WEB_VIEW.componentName)
                || p.a((Object)moduleName, (Object) PageComponentEnum.SHOW_VENUE_MAP.componentName)){
                    shouldResponseToLogin = true;
                } else if (p.a((Object)moduleName, (Object) PageComponentEnum.USER_LOGIN.componentName)){
                    shouldResponseToLogin = true;
                }
            } else if (p.a((Object)"user_login", (Object)realChain.getRequest().getUri().toString())){
                String moduleName = realChain.getRequest().getExtras().getString(ReactParams.MODULE_NAME.getKey());
                // For the user_login route only the login module name passes; any other module
                // name still leads to the redirect.
                shouldResponseToLogin = p.a((Object)moduleName, (Object) PageComponentEnum.USER_LOGIN.componentName);
            }
            if (!shouldResponseToLogin) {
                String routerUrl = realChain.getRequest().getUri().toString();
                Bundle extraBundle = realChain.getRequest().getExtras();
                // router_url and router_extra carry the blocked route's URI string and extras into
                // the login page; extraBundle may be null if the request had no extras.
                IRouter loginRouter = ReactRouter.INSTANCE.routerToRN(PageComponentEnum.USER_LOGIN);
                loginRouter.with("router_url", routerUrl);
                loginRouter.with("router_extra", extraBundle);
                loginRouter.go(realChain.getContext());
                // No response data is returned; the INTERCEPTED status stops this chain before the
                // blocked target is opened.
                result = RouteResponse.assemble(RouteStatus.INTERCEPTED, null);
            }else{
                result = realChain.process();
            }
        } else
            result = ((RealInterceptorChain) chain).process();
        return result;
    }

}
