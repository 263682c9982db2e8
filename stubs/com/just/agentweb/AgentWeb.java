package com.just.agentweb;

import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

/**
 * Stand-in for AgentWeb (not served on Maven Central): a platform WebView added to the given
 * parent, with the given settings and clients, back navigation, lifecycle and JavaScript objects.
 */
public class AgentWeb {
    public enum SecurityType { STRICT_CHECK }

    private final WebCreator mWebCreator;
    private final JsInterfaceHolder mJsInterfaceHolder;
    private final WebView webView;
    private final WebLifeCycle webLifeCycle;

    AgentWeb(WebView webView) {
        this.webView = webView;
        this.mWebCreator = new DefaultWebCreator(webView);
        this.mJsInterfaceHolder = new JsInterfaceHolderImpl(webView);
        this.webLifeCycle = new WebLifeCycle(webView);
    }

    public static AgentBuilder with(Fragment fragment) {
        return new AgentBuilder(fragment);
    }

    public WebCreator getWebCreator() {
        return mWebCreator;
    }

    public JsInterfaceHolder getJsInterfaceHolder() {
        return mJsInterfaceHolder;
    }

    /**
     * This stub returns the AgentWeb itself, where AgentWeb's createAgentWeb and ready give a
     * PreAgentWeb whose go returns the AgentWeb.
     */
    public AgentWeb ready() {
        return this;
    }

    public AgentWeb go(String url) {
        webView.loadUrl(url);
        return this;
    }

    /** Goes back in the page history; false when there is none. */
    public boolean back() {
        if (!webView.canGoBack()) {
            return false;
        }
        webView.goBack();
        return true;
    }

    public boolean handleKeyEvent(int keyCode, KeyEvent event) {
        return keyCode == KeyEvent.KEYCODE_BACK && back();
    }

    public WebLifeCycle getWebLifeCycle() {
        return webLifeCycle;
    }

    public static final class WebLifeCycle {
        private final WebView webView;

        WebLifeCycle(WebView webView) {
            this.webView = webView;
        }

        /**
         * AgentWeb also calls resumeTimers here, and this stub calls onResume only.
         */
        public void onResume() {
            webView.onResume();
        }

        /**
         * AgentWeb also calls pauseTimers here, which pauses the timers of every WebView, and this
         * stub pauses only this WebView.
         */
        public void onPause() {
            webView.onPause();
        }

        /**
         * AgentWeb also clears the WebView and removes it from its parent before destroying it,
         * and this stub only calls destroy.
         */
        public void onDestroy() {
            webView.destroy();
        }
    }

    public static final class AgentBuilder {
        private final Fragment fragment;
        private ViewGroup parent;
        private ViewGroup.LayoutParams layoutParams;
        private IAgentWebSettings<?> settings;
        private android.webkit.WebViewClient webViewClient;
        private android.webkit.WebChromeClient webChromeClient;
        private boolean interceptUnknownUrl;
        private DefaultWebClient.OpenOtherPageWays openOtherPageWays;

        AgentBuilder(Fragment fragment) {
            this.fragment = fragment;
        }

        public AgentBuilder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            this.parent = parent;
            this.layoutParams = layoutParams;
            return this;
        }

        /** The stand-in draws no progress indicator. */
        public AgentBuilder useDefaultIndicator(int color, int heightDp) {
            return this;
        }

        public AgentBuilder setAgentWebWebSettings(IAgentWebSettings<?> settings) {
            this.settings = settings;
            return this;
        }

        public AgentBuilder setWebViewClient(android.webkit.WebViewClient webViewClient) {
            this.webViewClient = webViewClient;
            return this;
        }

        public AgentBuilder setWebChromeClient(android.webkit.WebChromeClient webChromeClient) {
            this.webChromeClient = webChromeClient;
            return this;
        }

        /** Links to other apps are taken from the page and opened the way set below. */
        public AgentBuilder interceptUnkownUrl() {
            interceptUnknownUrl = true;
            return this;
        }

        public AgentBuilder setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays ways) {
            openOtherPageWays = ways;
            return this;
        }

        /** The strict check is JsInterfaceHolderImpl.checkSecurity(), run before each JavaScript object is added. */
        public AgentBuilder setSecurityType(SecurityType securityType) {
            return this;
        }

        public AgentWeb createAgentWeb() {
            WebView webView = new WebView(fragment.requireContext());
            parent.addView(webView, layoutParams);
            if (webViewClient instanceof WebViewClient) {
                ((WebViewClient) webViewClient).askForOtherApps = interceptUnknownUrl && openOtherPageWays == DefaultWebClient.OpenOtherPageWays.ASK;
            }
            if (webViewClient != null) {
                webView.setWebViewClient(webViewClient);
            }
            if (webChromeClient != null) {
                webView.setWebChromeClient(webChromeClient);
            }
            AgentWeb agentWeb = new AgentWeb(webView);
            if (settings != null) {
                settings.toSetting(webView);
                if (settings instanceof AbsAgentWebSettings) {
                    ((AbsAgentWebSettings) settings).bindAgentWebSupport(agentWeb);
                }
            }
            return agentWeb;
        }
    }
}
