package com.just.agentweb;

import android.os.Build;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import java.lang.reflect.Method;

/**
 * Stand-in: AgentWeb's JavaScript-interface holder. checkSecurity() is the security check,
 * checkObject(object) whether the object offers a @JavascriptInterface method, and
 * addJavaObjectDirect(name, object) adds it.
 */
public final class JsInterfaceHolderImpl implements JsInterfaceHolder {
    private final WebView webView;

    public JsInterfaceHolderImpl(WebView webView) {
        this.webView = webView;
    }

    /** Objects are safe to add where the platform calls annotated methods alone. */
    public boolean checkSecurity() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1;
    }

    public boolean checkObject(Object object) {
        for (Method method : object.getClass().getMethods()) {
            if (method.isAnnotationPresent(JavascriptInterface.class)) {
                return true;
            }
        }
        return false;
    }

    public JsInterfaceHolder addJavaObjectDirect(String name, Object object) {
        webView.addJavascriptInterface(object, name);
        return this;
    }
}
