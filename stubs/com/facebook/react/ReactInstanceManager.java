package com.facebook.react;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.common.LifecycleState;
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for React Native's instance manager (the JavaScript engine cannot run here): it takes
 * the packages and the host's lifecycle calls and runs no script. Its context and the packages'
 * native modules are made on first use; whoever plays the script calls those modules.
 */
public class ReactInstanceManager {
    private final Application application;
    private final List<ReactPackage> packages;
    private ReactApplicationContext context;
    private List<NativeModule> modules;
    private DefaultHardwareBackBtnHandler backHandler;

    ReactInstanceManager(Application application, List<ReactPackage> packages) {
        this.application = application;
        this.packages = packages;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Made here on first call; React Native returns null until its background start has made the
     * context.
     */
    public synchronized ReactApplicationContext getCurrentReactContext() {
        if (context == null) {
            context = new ReactApplicationContext(application);
            modules = new ArrayList<>();
            for (ReactPackage reactPackage : packages) {
                modules.addAll(reactPackage.createNativeModules(context));
            }
        }
        return context;
    }

    public List<NativeModule> getNativeModules() {
        getCurrentReactContext();
        return modules;
    }

    public void onHostResume(Activity activity, DefaultHardwareBackBtnHandler backHandler) {
        this.backHandler = backHandler;
        getCurrentReactContext().onHostResume(activity);
    }

    /**
     * Empty, where React Native pauses the current context.
     */
    public void onHostPause(Activity activity) {
    }

    public void onHostDestroy(Activity activity) {
        if (context != null && context.getCurrentActivity() == activity) {
            context.onHostResume(null);
        }
    }

    /**
     * Ignored, where React Native hands the result to the context's activity event listeners.
     */
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }

    /** No script takes the back key, so the host handles it. */
    public void onBackPressed() {
        if (backHandler != null) {
            backHandler.invokeDefaultOnBackPressed();
        }
    }

    /** Developer support is off: there is no menu. */
    public void showDevOptionsDialog() {
    }

    public static final class Builder {
        private Application application;
        private final List<ReactPackage> packages = new ArrayList<>();

        public Builder setApplication(Application application) {
            this.application = application;
            return this;
        }

        public Builder setBundleAssetName(String name) {
            return this;
        }

        public Builder setJSMainModulePath(String path) {
            return this;
        }

        public Builder addPackages(List<ReactPackage> packages) {
            this.packages.addAll(packages);
            return this;
        }

        public Builder setUseDeveloperSupport(boolean use) {
            return this;
        }

        public Builder setInitialLifecycleState(LifecycleState state) {
            return this;
        }

        /**
         * No checks here; React Native's build fails when no application was set.
         */
        public ReactInstanceManager build() {
            return new ReactInstanceManager(application, packages);
        }
    }
}
