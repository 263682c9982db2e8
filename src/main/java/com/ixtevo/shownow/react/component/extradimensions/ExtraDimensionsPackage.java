/*
 * Exposes exactly one native module, ExtraDimensionsModule, to React Native, and no view managers.
 */
package com.ixtevo.shownow.react.component.extradimensions;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.JavaScriptModule;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import i.j.b.p;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.collections.EmptyList;

/**
 * 注册 ExtraDimensionsModule
 */
public final class ExtraDimensionsPackage implements ReactPackage {

    public final List<Class<? extends JavaScriptModule>> createJSModules() {
        return EmptyList.INSTANCE;
    }

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        if (reactContext == null) {
            p.a("reactContext");
            throw null;
        }
        // A new mutable list is built on each call, holding one module bound to the given context.
        ArrayList<NativeModule> modules = new ArrayList<>();
        modules.add(new ExtraDimensionsModule(reactContext));
        return modules;
    }

    @Override
    public List<ViewManager<?, ?>> createViewManagers(ReactApplicationContext reactContext) {
        if (reactContext == null) {
            p.a("reactContext");
            throw null;
        }
        // Arrays.asList over a zero-length array yields an empty fixed-size list, so adding to the
        // returned list throws UnsupportedOperationException.
        List viewManagers = Arrays.asList(new ViewManager[0]);
        p.a(viewManagers, "Arrays.asList()");
        return viewManagers;
    }
}
