package e.k.a;

import android.os.Build;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import java.lang.reflect.Method;

/**
 * Stand-in: AgentWeb's JavaScript-interface holder under its minified name. a() is the security
 * check, a(object) whether the object offers a @JavascriptInterface method, a(name, object) adds it.
 */
public final class n0 implements m0 {
    private final WebView webView;

    public n0(WebView webView) {
        this.webView = webView;
    }

    /** Objects are safe to add where the platform calls annotated methods alone. */
    public boolean a() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1;
    }

    public boolean a(Object object) {
        for (Method method : object.getClass().getMethods()) {
            if (method.isAnnotationPresent(JavascriptInterface.class)) {
                return true;
            }
        }
        return false;
    }

    public m0 a(String name, Object object) {
        webView.addJavascriptInterface(object, name);
        return this;
    }
}
