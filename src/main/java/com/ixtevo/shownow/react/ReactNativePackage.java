/*
 * Tells React Native which native code this app exposes: createNativeModules builds seven bridge
 * modules, each constructed with the same ReactApplicationContext, and createViewManagers supplies
 * the single map view manager. Both methods create new instances on every call.
 */
package com.ixtevo.shownow.react;

import android.view.View;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ReactShadowNode;
import com.facebook.react.uimanager.ViewManager;
import com.ixtevo.shownow.react.component.map.ReactMapViewManager;
import com.ixtevo.shownow.react.module.ReactConfigModule;
import com.ixtevo.shownow.react.module.ReactHttpModule;
import com.ixtevo.shownow.react.module.ReactNavigateModule;
import com.ixtevo.shownow.react.module.ReactPaymentModule;
import com.ixtevo.shownow.react.module.ReactToastModule;
import com.ixtevo.shownow.react.module.ReactTrackModule;
import com.ixtevo.shownow.react.module.ReactUserModule;

import kotlin.collections.CollectionsKt;
import i.j.b.p;

import java.util.List;

/**
 * 向 React Native 注册原生模块和视图组件
 */
public final class ReactNativePackage implements ReactPackage {

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        // A null context gets no modules: after p.a is called with the parameter name, throw null
        // ends the method with a NullPointerException.
        if (reactContext == null) {
            p.a("reactContext");
            throw null;
        }
        return CollectionsKt.listOf(new NativeModule[]{
                new ReactNavigateModule(reactContext),
                new ReactHttpModule(reactContext),
                new ReactUserModule(reactContext),
                new ReactToastModule(reactContext),
                new ReactConfigModule(reactContext),
                new ReactPaymentModule(reactContext),
                new ReactTrackModule(reactContext)});
    }

    @Override
    public List<ViewManager<View, ReactShadowNode<?>>> createViewManagers(ReactApplicationContext reactContext) {
        // The null test is inverted compared with createNativeModules: the non-null path returns
        // first, and a null context falls through to p.a and throw null.
        if (reactContext != null) {
            return CollectionsKt.listOf(new ViewManager[]{
                    new ReactMapViewManager()});
        }
        p.a("reactContext");
        throw null;
    }
}
