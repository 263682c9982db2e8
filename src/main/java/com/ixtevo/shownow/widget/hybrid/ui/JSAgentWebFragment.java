/*
 * Variant of AgentWebFragment that, once its view exists, wraps the fragment's AgentWeb and view
 * model in a JsBridge. It registers that bridge as a JavaScript interface named by the view
 * model's platform value. Registration happens only when an AgentWeb and its interface holder are
 * present and the holder's security check passes. It also keeps a cache of looked-up child views,
 * which is cleared when the view is destroyed, and it reaches the bridge again in onDestroy.
 */
package com.ixtevo.shownow.widget.hybrid.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.just.agentweb.AgentWeb;
import com.just.agentweb.JsInterfaceHolder;
import com.just.agentweb.JsInterfaceHolderImpl;
import com.just.agentweb.JsInterfaceObjectException;
import com.ixtevo.shownow.widget.hybrid.bridge.JsBridge;


import kotlin.jvm.internal.DefaultConstructorMarker;
import i.j.b.p;

import java.util.HashMap;

public final class JSAgentWebFragment extends AgentWebFragment {
    public static final Companion Companion = new Companion(null);
    public JsBridge jsBridge;
    public HashMap viewCache;

    @Override
    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public View _$_findCachedViewById(int i) {
        // The map is created lazily; each lookup boxes the id to an Integer, so it matches the
        // keys stored below.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(i);
        if (view != null) {
            return view;
        }
        View rootView = getView();
        // Before the view exists, or after it is gone, nothing is looked up or cached.
        if (rootView == null) {
            return null;
        }
        View findViewById = rootView.findViewById(i);
        // A null result is stored too, but only non-null hits return early, so a later call
        // searches again.
        this.viewCache.put(Integer.valueOf(i), findViewById);
        return findViewById;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        if (view != null) {
            super.onViewCreated(view, bundle);
            if (getAgentWeb() != null) {
                AgentWeb agentWeb = getAgentWeb();
                if (agentWeb != null) {
                    // The bridge is kept in a field so onDestroy can reach it after registration.
                    this.jsBridge = new JsBridge(agentWeb, getViewModel());
                    AgentWeb currentAgentWeb = getAgentWeb();
                    if (currentAgentWeb != null) {
                        // Expose the bridge to the page's JavaScript under the platform name.
                        JsInterfaceHolder interfaceHolder = currentAgentWeb.getJsInterfaceHolder();
                        if (interfaceHolder != null) {
                            String platform = getViewModel().getPlatform().getValue();
                            JsBridge bridge = this.jsBridge;
                            JsInterfaceHolderImpl holderImpl = (JsInterfaceHolderImpl) interfaceHolder;
                            // If the holder's security check fails, the bridge is left
                            // unregistered without an error. If the check passes, the bridge must
                            // offer methods marked for JavaScript, or registration stops with an
                            // exception.
                            if (holderImpl.checkSecurity()) {
                                if (!holderImpl.checkObject(bridge)) {
                                    throw new JsInterfaceObjectException("this object has not offer method javascript to call , please check addJavascriptInterface annotation was be added");
                                }
                                // The platform string becomes the JavaScript object name, and
                                // WebActivity picks this fragment only when that string is
                                // non-empty.
                                holderImpl.addJavaObjectDirect(platform, bridge);
                            }
                        }
                        return;
                    }
                    return;
                }
                p.b();
                throw null;
            }
            return;
        }
        p.a("view");
        throw null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public void onDestroy() {
        JsBridge bridge = this.jsBridge;
        if (bridge != null) {
            bridge.doNothing();
        }
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        _$_clearFindViewByIdCache();
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }

        public final JSAgentWebFragment newInstance(Bundle bundle) {
            JSAgentWebFragment fragment = new JSAgentWebFragment();
            // A null bundle leaves the fragment without arguments.
            if (bundle != null) {
                fragment.setArguments(bundle);
            }
            return fragment;
        }
    }
}
