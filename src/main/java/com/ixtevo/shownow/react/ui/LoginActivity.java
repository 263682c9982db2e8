/*
 * Hosts a React Native root view for the module named in the launching intent, using the
 * ReactInstanceManager shared through ReactCacheManager. It forwards pause, resume, destroy,
 * activity results and the menu key to that manager. It also keeps a follow-up route from
 * router_url and router_extra. Once the user is logged in, the first of onNewIntent, finish or
 * onDestroy to reach pushToPreNextActivity opens that route, and isHandleRouteMsg keeps later
 * calls from opening it again.
 */
package com.ixtevo.shownow.react.ui;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;

import com.chenenyu.router.Router;
import com.ext.router.RouteExt;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactRootView;
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;
import com.weltavan.framework.base.BaseActivity;
import com.ixtevo.shownow.react.ReactCacheManager;
import com.ixtevo.shownow.react.ReactParams;
import com.ixtevo.shownow.user.User;

import java.util.Objects;

import kotlin.text.StringsKt;

public final class LoginActivity extends BaseActivity implements DefaultHardwareBackBtnHandler {
    public ReactRootView mReactRootView;
    public ReactInstanceManager mReactInstanceManager;
    public String moduleName = "";
    public String routerUrl = "";
    public Bundle routerBundle;
    /**
     * Set to true just before routing, so the follow-up route is opened at most once per activity
     * instance.
     */
    public boolean isHandleRouteMsg;

    @Override
    public boolean isFitsSystemWindows() {
        return false;
    }

    private final boolean pushToPreNextActivity() {
        // Routing requires all of these: a logged-in user, the route not yet handled, and a
        // non-null, non-blank target other than "user_login". For example, with routerUrl "home"
        // and a logged-in user, the first call routes and returns true, and any later call returns
        // false.
        boolean pushLogin = (User.Companion.getCurrentUser().isLogin() && !isHandleRouteMsg)
                && (routerUrl != null && !StringsKt.isBlank(routerUrl) && !Objects.equals(routerUrl, "user_login"));
        if (pushLogin) {
            isHandleRouteMsg = true;
            RouteExt.route(Router.build(routerUrl).with(routerBundle), this);
            return true;
        }
        return false;
    }

    private final void registerSucPushToPreNextActivity() {
        // Closes the screen only when a route was actually opened. The finish() this triggers
        // calls pushToPreNextActivity again, but the guard makes it a no-op.
        if (pushToPreNextActivity()) finish();
    }

    @Override
    public void finish() {
        // Routing happens before super.finish(), so a logged-in close still opens the follow-up
        // page. This holds even when JavaScript or onNewIntent finishes the activity.
        pushToPreNextActivity();
        super.finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getStringExtra returns null when the extra is absent, replacing the "" default.
        moduleName = getIntent().getStringExtra(ReactParams.MODULE_NAME.getKey());
        routerUrl = getIntent().getStringExtra("router_url");
        routerBundle = getIntent().getBundleExtra("router_extra");

        Intent intent = getIntent();
        Bundle extra = intent.getExtras();

        mReactRootView = new ReactRootView(this);
        mReactInstanceManager = ReactCacheManager.INSTANCE.getReactInstanceManager();

        // Every intent extra, including router_url and router_extra, is passed as the initial
        // props of the JavaScript app.
        mReactRootView.startReactApplication(mReactInstanceManager, moduleName, extra);
        setContentView(mReactRootView);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        registerSucPushToPreNextActivity();
    }

    @Override
    public void onPause() {
        super.onPause();
        mReactInstanceManager.onHostPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Passing this as the back-button handler lets React Native call
        // invokeDefaultOnBackPressed.
        mReactInstanceManager.onHostResume(this, this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mReactInstanceManager.onHostDestroy(this);
        mReactRootView.unmountReactApplication();
        // Last chance to open the follow-up route, for example if the activity is destroyed
        // without finish() being called.
        pushToPreNextActivity();
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            mReactInstanceManager.showDevOptionsDialog();
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mReactInstanceManager.onActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // The back key is ignored on this screen
    }

    @Override
    public void invokeDefaultOnBackPressed() {
        // Calls BaseActivity's onBackPressed directly, bypassing the empty override above, so back
        // navigation works when JavaScript asks for it.
        super.onBackPressed();
    }
}
