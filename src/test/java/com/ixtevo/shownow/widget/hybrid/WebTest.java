package com.ixtevo.shownow.widget.hybrid;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;

import com.chenenyu.router.Router;
import com.ixtevo.shownow.AppState;
import com.ixtevo.shownow.Await;
import com.ixtevo.shownow.LogIn;
import com.ixtevo.shownow.R;
import com.ixtevo.shownow.widget.hybrid.bridge.JsBridge;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import java.util.Arrays;

import e.k.a.w;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WebTest {
    private Application app;

    @Before
    public void setUp() {
        AppState.reset();
        app = RuntimeEnvironment.getApplication();
    }

    /** Opens a link through the app's router, as a banner or push link does, and shows the page. */
    private WebActivity open(String link) {
        Router.build(link).with("supportShare", "1").go(app);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), intent.getComponent().getClassName());
        WebActivity web = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return web;
    }

    private static WebView webView(WebActivity web) {
        return ((w) web.agentWebFragment.getAgentWeb().c).k;
    }

    @Test
    public void trustedPageLoadsWithLanguageTokenAndBridgeAndSharesItsChannels() throws Exception {
        String token = LogIn.as("91234567", "secret1", "client-web").getAccessToken();

        WebActivity web = open("https://m.partnersite.example/events/1");

        ShadowWebView page = shadowOf(webView(web));
        assertEquals("https://m.partnersite.example/events/1?lang=zh_TW", page.getLastLoadedUrl());
        assertTrue(CookieManager.getInstance().getCookie("https://m.partnersite.example/").contains("token=" + token));
        assertTrue(page.getJavascriptInterface("android") instanceof JsBridge);

        Await.until(() -> !web.agentWebFragment.getShareChannels().isEmpty());
        View share = web.findViewById(R.id.ivWebShare);
        assertEquals(View.VISIBLE, share.getVisibility());
        share.performClick();
        Intent sent = shadowOf(app).getNextStartedActivity();
        assertEquals("https://m.partnersite.example/events/1?lang=zh_TW", sent.getStringExtra("url"));
        assertEquals(Arrays.asList("WEXIN_BUDDY", "WEIXIN_FRIENDS", "WEIBO"), sent.getStringArrayListExtra("shareChannels"));
    }

    @Test
    public void otherHostsGetNeitherTokenNorBridge() {
        WebActivity web = open("https://elsewhere.example/page");

        assertNull(CookieManager.getInstance().getCookie("https://elsewhere.example/"));
        assertNull(shadowOf(webView(web)).getJavascriptInterface("android"));
    }

    @Test
    public void backWithoutHistoryAndCloseEndTheScreen() {
        WebActivity web = open("https://m.partnersite.example/events/1");
        webView(web).loadUrl("https://m.partnersite.example/events/2");
        shadowOf(webView(web)).pushEntryToHistory("https://m.partnersite.example/events/1");

        assertTrue(web.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertFalse(web.isFinishing());

        web.findViewById(R.id.ivClose).performClick();
        assertTrue(web.isFinishing());
    }
}
