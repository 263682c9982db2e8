/*
 * React Native bridge module named NavigationManager that turns JS navigation calls into native
 * routing against the current activity. Component pages go through ReactRouter.rnToComponentPage,
 * and URLs go through RouteDispatcher after a supportShare flag is added. Back navigation either
 * finishes the activity, returns its params as an activity result, or forwards to another
 * component when the params name a module. Most calls do nothing without a current activity, but
 * navigate and the module branch of navigateBack pass it along even when it is null.
 */
package com.ixtevo.shownow.react.module;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.weltavan.framework.constant.PageComponentEnum;
import com.weltavan.framework.util.UriParse;
import com.ixtevo.shownow.react.ReactParams;
import com.ixtevo.shownow.react.ReactRouter;

import com.chenenyu.router.Router;
import app.router.intercept.RouteDispatcher;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ReactNavigateModule extends ReactContextBaseJavaModule {

    public ReactNavigateModule(ReactApplicationContext context) {
        super(context);

    }

    @NotNull
    @Override
    public String getName() {
        return "NavigationManager";
    }

    @ReactMethod
    public final void navigate(@NotNull String module, @Nullable ReadableMap params, boolean goback) {
        // Null params mean no navigation at all.
        if (params != null) {
            ReactRouter.INSTANCE.rnToComponentPage(module, Arguments.toBundle(params), getCurrentActivity());
        }
    }

    @ReactMethod
    public final void navigateUrl(@Nullable String url) {
        if (url == null || StringsKt.isBlank(url)) return;
        if (getCurrentActivity() == null) return;
        Activity currentActivity = getCurrentActivity();
        if (currentActivity != null) {
            UriParse parse = UriParse.Companion.parse$default(UriParse.Companion, url, null, 2);
            // supportShare=1 is added only when the URL lacks the key, so a value already supplied
            // by JS, such as supportShare=0, is kept.
            if (!parse.queryParams.containsKey("supportShare")) {
                parse.addParameter("supportShare", String.valueOf(1), true);
            }
            RouteDispatcher.instance.dispatch(currentActivity, parse.build());
        }
    }


    @ReactMethod
    public final void navigateBack(@Nullable ReadableMap params) {
        Bundle bundle = Arguments.toBundle(params);
        // A null bundle means plain finish with no result.
        if (bundle == null) {
            Activity currentActivity = getCurrentActivity();
            if (currentActivity != null) {
                if (!currentActivity.isFinishing()) {
                    currentActivity.finish();
                }
            }
        } else {
            // Whether params carry MODULE_NAME decides between returning a result to the caller
            // and routing to that component.
            Object moduleName = bundle.get(ReactParams.MODULE_NAME.getKey());
            if (moduleName == null) {
                Activity currentActivity = getCurrentActivity();
                if (currentActivity != null) {
                    if (!currentActivity.isFinishing()) {
                        // 返回参数回去
                        Intent intent = new Intent();
                        intent.putExtras(bundle);
                        // The caller receives RESULT_OK with every param as an extra: {id: 5}
                        // arrives as an extra named id.
                        currentActivity.setResult(Activity.RESULT_OK, intent);
                        currentActivity.finish();
                    }
                }
            } else {
                ReactRouter.INSTANCE.rnToComponentPage((String) moduleName, bundle, getCurrentActivity());
            }
        }
    }

    @ReactMethod
    public final void navigateBackMain(@Nullable ReadableMap params) {

        Activity currentActivity = getCurrentActivity();
        if (currentActivity != null) {
            // No task flags are set here, so home opens on top of the existing stack, unlike the
            // cleared task in ReactConfigModule.
            Router.build("home")
                    .go(currentActivity);
        }
    }

    // 注册跳转登录信息
    @ReactMethod
    public final void navigateRegisterBack(@Nullable ReadableMap params) {
        if (getCurrentActivity() != null) {
            // Back navigation from registration opens the login page.
            ReactRouter.INSTANCE.routerToRN(PageComponentEnum.USER_LOGIN).go(getCurrentActivity());
        }
    }
}
