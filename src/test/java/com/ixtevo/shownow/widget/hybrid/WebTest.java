/*
 * Opens links through the app router into WebActivity and checks what the hosted WebView is given.
 * The address always gets the language parameter, and trusted hosts also get a login token cookie,
 * the JsBridge and a share button. Other tests cover back and close handling, tearing down a page
 * whose fragment is detached, and handing another app's link over only once the user agrees.
 * open() asserts that the router chose WebActivity before building it, and webView() reaches the
 * WebView through the fragment's AgentWeb.
 */
package com.ixtevo.shownow.widget.hybrid;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebResourceRequest;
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
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowWebView;

import java.util.Arrays;
import java.util.Collections;
import java.util.Map;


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
        // Router.go only records a started intent under Robolectric, and that intent is built into
        // an activity by hand below.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), intent.getComponent().getClassName());
        WebActivity web = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return web;
    }

    private static WebView webView(WebActivity web) {
        return web.agentWebFragment.getAgentWeb().getWebCreator().getWebView();
    }

    @Test
    public void trustedPageLoadsWithLanguageTokenAndBridgeAndSharesItsChannels() throws Exception {
        String token = LogIn.as("91234567", "secret1", "client-web").getAccessToken();

        WebActivity web = open("https://m.partnersite.example/events/1");

        ShadowWebView page = shadowOf(webView(web));
        // lang=zh_TW is appended to the address that was opened.
        assertEquals("https://m.partnersite.example/events/1?lang=zh_TW", page.getLastLoadedUrl());
        // The token cookie lasts past the session.
        CookieManager.getInstance().removeSessionCookies(null);
        // The cookie for the host's root holds the token returned by the login.
        assertTrue(CookieManager.getInstance().getCookie("https://m.partnersite.example/").contains("token=" + token));
        assertTrue(page.getJavascriptInterface("android") instanceof JsBridge);

        // The share channels arrive asynchronously, so the share icon is checked only once they
        // are known.
        Await.until(() -> !web.agentWebFragment.getShareChannels().isEmpty());
        View share = web.findViewById(R.id.ivWebShare);
        assertEquals(View.VISIBLE, share.getVisibility());
        share.performClick();
        Intent sent = shadowOf(app).getNextStartedActivity();
        // The share screen gets the loaded address, language included, and the page's three
        // channels.
        assertEquals("https://m.partnersite.example/events/1?lang=zh_TW", sent.getStringExtra("url"));
        assertEquals(Arrays.asList("WEXIN_BUDDY", "WEIXIN_FRIENDS", "WEIBO"), sent.getStringArrayListExtra("shareChannels"));
    }

    @Test
    public void otherHostsGetNeitherTokenNorBridgeAndHashRoutesKeepTheirParameters() {
        WebActivity web = open("https://elsewhere.example/page#/event?id=1");

        // The language goes before the "#", so the hash route keeps its own "?id=1".
        assertEquals("https://elsewhere.example/page?lang=zh_TW#/event?id=1", shadowOf(webView(web)).getLastLoadedUrl());

        assertNull(CookieManager.getInstance().getCookie("https://elsewhere.example/"));
        // Untrusted hosts get no "android" interface at all.
        assertNull(shadowOf(webView(web)).getJavascriptInterface("android"));
        // A host that only holds a trusted name inside its own is another site.
        assertNull(shadowOf(webView(open("https://notmainsite.example/page"))).getJavascriptInterface("android"));
    }

    @Test
    public void backWithoutHistoryAndCloseEndTheScreen() {
        WebActivity web = open("https://m.partnersite.example/events/1");
        webView(web).loadUrl("https://m.partnersite.example/events/2");
        // One history entry is pushed so the first back key has a page to return to.
        shadowOf(webView(web)).pushEntryToHistory("https://m.partnersite.example/events/1");

        // onKeyDown returns true because the key was used to go back, and the screen stays open.
        assertTrue(web.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertFalse(web.isFinishing());

        // The history is used up: the back key now ends the screen.
        web.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        web.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(web.isFinishing());

        // On the app's index page only back ends the screen, not another key.
        WebActivity closed = open("https://m.partnersite.example/app-index");
        closed.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        assertFalse(closed.isFinishing());
        closed.findViewById(R.id.ivClose).performClick();
        assertTrue(closed.isFinishing());
    }

    @Test
    public void aPageWhoseViewIsGoneIsDestroyedAndItsLateProgressIgnored() {
        WebActivity web = open("https://m.partnersite.example/events/1");
        WebView page = webView(web);

        // Detaching the fragment removes its view while the WebView object lives on. A late
        // progress callback must then destroy the WebView.
        web.getSupportFragmentManager().beginTransaction().detach(web.agentWebFragment).commitNow();
        shadowOf(page).getWebChromeClient().onProgressChanged(page, 80);

        assertTrue(shadowOf(page).wasDestroyCalled());
    }

    @Test
    public void linkToAnotherAppIsHandedToItOnceTheUserAgrees() {
        WebView page = webView(open("https://elsewhere.example/page"));
        Uri call = Uri.parse("tel:85212345678");
        ResolveInfo dialer = new ResolveInfo();
        dialer.activityInfo = new ActivityInfo();
        dialer.activityInfo.packageName = "com.example.dialer";
        dialer.activityInfo.name = "com.example.dialer.Dial";
        // Registers a dialer that resolves a VIEW intent for the tel: link, so the link can be
        // handed to another app.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, call), dialer);

        // The anonymous WebResourceRequest reports a gesture-driven GET in the main frame for the
        // tel: link.
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, new WebResourceRequest() {
            public Uri getUrl() { return call; }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        }));
        // Returning true keeps the link out of the WebView, but nothing is started until the
        // dialog is answered.
        assertNull(shadowOf(app).getNextStartedActivity());
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // After the positive button is pressed, the started intent carries the tel: link as its
        // data.
        assertEquals(call, shadowOf(app).getNextStartedActivity().getData());
    }
}
