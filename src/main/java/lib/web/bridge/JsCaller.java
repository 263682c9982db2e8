package lib.web.bridge;

import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

import org.json.JSONObject;

/** Calls a function of the page in a WebView, on the main thread, with string arguments (null as null). */
public final class JsCaller {
    private final WebView webView;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public JsCaller(WebView webView) {
        this.webView = webView;
    }

    public void call(String function, String... args) {
        StringBuilder script = new StringBuilder("javascript:").append(function).append('(');
        for (int i = 0; args != null && i < args.length; i++) {
            // Each argument is quoted as a JSON string, so quotes and newlines cannot end it
            // early: call("f", "a\"b", null) runs f("a\"b",null). The function name goes in
            // unquoted.
            script.append(i == 0 ? "" : ",").append(args[i] == null ? "null" : JSONObject.quote(args[i]));
        }
        String url = script.append(')').toString();
        // The WebView is called on the main thread whatever thread call runs on. The script runs
        // in whichever page is loaded then.
        handler.post(() -> webView.loadUrl(url));
    }
}
