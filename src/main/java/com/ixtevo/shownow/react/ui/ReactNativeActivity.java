/*
 * General-purpose host that runs the React Native module named in the intent inside a
 * ReactRootView. It uses the ReactInstanceManager obtained from ReactCacheManager and forwards
 * lifecycle events, activity results and the menu key to it. The back key goes to JavaScript
 * first. When JavaScript does not consume it, React Native calls invokeDefaultOnBackPressed, which
 * performs the platform back action.
 */
package com.ixtevo.shownow.react.ui;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactRootView;
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;
import com.weltavan.framework.base.BaseActivity;
import com.ixtevo.shownow.react.ReactCacheManager;
import com.ixtevo.shownow.react.ReactParams;

public final class ReactNativeActivity extends BaseActivity implements DefaultHardwareBackBtnHandler {
    public static final String TAG = "ReactActivity";
    // 权限申请代码
    public final static int OVERLAY_PERMISSION_REQ_CODE = 101;

    public static final Companion Companion = new Companion();

    public String mModuleName = "";
    public ReactRootView mReactRootView;
    public ReactInstanceManager mReactInstanceManager;

    @Override
    public boolean isFitsSystemWindows() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Null when the intent lacks the module-name extra, replacing the "" default.
        mModuleName = getIntent().getStringExtra(ReactParams.MODULE_NAME.getKey());
        Intent intent = getIntent();
        Bundle extra = intent.getExtras();

        mReactRootView = new ReactRootView(this);
        // The manager is taken from ReactCacheManager rather than built here. onDestroy only
        // detaches this host from it via onHostDestroy.
        mReactInstanceManager = ReactCacheManager.INSTANCE.getReactInstanceManager();

        // All intent extras become the JavaScript app's initial props.
        mReactRootView.startReactApplication(mReactInstanceManager, mModuleName, extra);
        setContentView(mReactRootView);
    }

    @Override
    public void onPause() {
        super.onPause();
        mReactInstanceManager.onHostPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registers this activity as the current host and as the back-button fallback handler.
        mReactInstanceManager.onHostResume(this, this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mReactInstanceManager.onHostDestroy(this);
        mReactRootView.unmountReactApplication();
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            // The menu key opens the React Native developer options dialog instead of the activity
            // menu.
            mReactInstanceManager.showDevOptionsDialog();
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding results lets native modules that started an activity from JavaScript receive
        // its outcome.
        mReactInstanceManager.onActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Hands the back press to JavaScript instead of closing the activity immediately.
        mReactInstanceManager.onBackPressed();
    }

    @Override
    public void invokeDefaultOnBackPressed() {
        // Uses the superclass behaviour so the fallback does not loop back into the onBackPressed
        // override above.
        super.onBackPressed();
    }

    public static final class Companion {
        public Companion() {
        }
    }
}
