/*
 * Shows a web page inside an AgentWeb fragment, built from the URL, title, banner and share flag
 * in the launching Intent. onCreate adds a lang parameter to the URL. When the host matches
 * trustedHosts, it sets the shared view model's platform to "android" and syncs a token cookie for
 * the host's top domain. The platform value then decides whether the plain AgentWebFragment or the
 * JavaScript-bridge JSAgentWebFragment goes into the container. Back presses, other keys and
 * activity results are routed to that fragment, which onCreate creates before any of them can
 * arrive.
 */
package com.ixtevo.shownow.widget.hybrid;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.CookieSyncManager;
import android.webkit.WebView;

import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import com.google.android.material.R;
import com.weltavan.framework.base.BaseActivity;
import com.weltavan.framework.util.UriParse;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.AgentWebConfig;
import com.just.agentweb.WebCreator;
import com.ixtevo.shownow.react.ReactParams;
import com.ixtevo.shownow.user.User;
import com.ixtevo.shownow.widget.hybrid.ui.AgentWebFragment;
import com.ixtevo.shownow.widget.hybrid.ui.JSAgentWebFragment;
import com.ixtevo.shownow.widget.hybrid.vm.WebviewViewModel;

import app.layout.AndroidBug5497Workaround;
import app.notification.CurrencyHelper;
import app.util.LogUtil;

import kotlin.collections.CollectionsKt;
import i.j.b.p;
import kotlin.text.StringsKt;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class WebActivity extends BaseActivity {

    public AgentWebFragment agentWebFragment;
    /**
     * Starts empty, and a missing URL extra is also stored as empty; onCreate then replaces it
     * with the rebuilt URL that carries lang.
     */
    public String url = "";
    public String banner = "";
    public String pageTitle;
    /**
     * Parsed from a string extra, so absent or non-numeric text gives 0: "1" becomes 1 while "yes"
     * becomes 0.
     */
    public int supportShare;
    public WebviewViewModel viewModel;

    /**
     * Read only through isTrustedHost, so entries match case-insensitively and also cover their
     * subdomains. A host on this list both gets the bridge platform and receives the user's access
     * token as a cookie.
     */
    public static final List<String> trustedHosts = CollectionsKt.listOf(new String[]{"mainsite.example", "baidu.com", "partnersite.example"});

    @Override
    public void onCreate(Bundle bundle) {
        // Serves as the argument passed to getLanguage and also as a flag, which is reset to 0
        // once the page host is found trusted.
        int i = 1;
        super.onCreate(bundle);
        // Whole-document drawing has to be switched on before any WebView exists, so this comes
        // before setContentView and before the fragment is added.
        if (Build.VERSION.SDK_INT >= 21) {
            WebView.enableSlowWholeDocumentDraw();
        }

        setContentView(com.ixtevo.shownow.R.layout.activity_web);
        AndroidBug5497Workaround.Companion.attach(this);
        ViewModel model = ViewModelProviders.of(this).get(WebviewViewModel.class);
        p.a(model, "ViewModelProviders.of(th…iewViewModel::class.java]");
        this.viewModel = (WebviewViewModel) model;

        Intent intent = getIntent();

        Matcher matcher;
        if (intent != null) {
            String stringExtra = intent.getStringExtra(ReactParams.URL.getKey());
            if (stringExtra == null) {
                stringExtra = "";
            }
            url = stringExtra;
            pageTitle = intent.getStringExtra("title");
            String bannerExtra = intent.getStringExtra("banner");
            if (bannerExtra == null) {
                bannerExtra = "";
            }
            this.banner = bannerExtra;
            String shareExtra = intent.getStringExtra("supportShare");
            Integer parsed = shareExtra != null ? StringsKt.toIntOrNull(shareExtra) : null;
            supportShare = parsed != null ? parsed : 0;
        }
        UriParse parse = UriParse.Companion.parse$default(UriParse.Companion, url, null, 2);
        // The lang parameter is added before any host check, so the trust test, the cookie and the
        // fragment's URL argument all use this rebuilt URL.
        parse.addParameter("lang", CurrencyHelper.getLanguage(CurrencyHelper.INSTANCE, null, i), false);
        url = parse.toString();
        Uri uri = Uri.parse(url);
        p.a(uri, "Uri.parse(mUrl)");
        String host = uri.getHost();
        // Trusted hosts get the "android" platform, which enables the JavaScript bridge.
        if (!(host == null || StringsKt.isBlank(host))) {
            // The loop ends with i cleared to 0 as soon as isTrustedHost accepts the host; an
            // untrusted host runs through the whole list and keeps i at 1.
            Iterator it = trustedHosts.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                String trustedHost = (String) it.next();
                if (isTrustedHost(host)) {
                    i = 0;
                    break;
                }
            }
            // i ^ 1 is nonzero only when i is 0, meaning the host was accepted above; untrusted or
            // blank hosts leave the platform unset.
            if ((i ^ 1) != 0) {
                viewModel.getPlatform().setValue("android");
            }
        }
        // Before API 21 the cookie sync singleton has to be created before cookies are synced;
        // newer versions sync without it.
        if (Build.VERSION.SDK_INT < 21) {
            CookieSyncManager.createInstance(this);
        }
        String cookieUrl = url;
        if (cookieUrl == null) {
            cookieUrl = "";
        }
        Uri cookieUri = Uri.parse(cookieUrl);
        p.a(cookieUri, "Uri.parse(mUrl ?: \"\")");
        String cookieHost = cookieUri.getHost();
        String group = cookieHost != null ? (matcher = Pattern.compile("[^.]+(\\.com\\.cn|\\.net\\.cn|\\.org\\.cn|\\.gov\\.cn|\\.com|\\.net|\\.cn|\\.org|\\.cc|\\.me|\\.tel|\\.mobi|\\.asia|\\.biz|\\.info|\\.name|\\.tv|\\.hk|\\.公司|\\.中国|\\.网络)$").matcher(cookieHost)).find() ? matcher.group() : null : null;
        StringBuilder logMessage = new StringBuilder(" mUrl:");
        logMessage.append(url);
        logMessage.append(",host:");
        String logUrl = url;
        Uri logUri = Uri.parse(logUrl != null ? logUrl : "");
        p.a(logUri, "Uri.parse(mUrl ?: \"\")");
        logMessage.append(logUri.getHost());
        logMessage.append(",topHost:");
        logMessage.append(group);
        LogUtil.log(logMessage.toString());
        // Trust is checked again on this host with the same rules, so only trusted hosts get the
        // token. The cookie domain is the extracted top domain prefixed with a dot, so subdomains
        // share it.
        if (isTrustedHost(cookieHost)) {
            // The token cookie is dated 30 days ahead.
            Date date = new Date(System.currentTimeMillis() + 2592000000L);
            // The US locale and GMT zone give the English day and month names and the fixed zone
            // that the cookie Expires date format expects.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("EEE, dd-MMM-yyyy HH:mm:ss zzz", Locale.US);
            simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
            StringBuilder sb = new StringBuilder();
            sb.append("token=");
            sb.append(User.Companion.getCurrentUser().getAccessToken());
            sb.append(";Expires=");
            sb.append(simpleDateFormat.format(date));
            sb.append(";domain=.");
            sb.append(group);
            sb.append(";path=/");
            // The cookie is synced for the page URL before the fragment is even created.
            AgentWebConfig.syncCookie(url, sb.toString());
        }
        FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
        p.a(beginTransaction, "fragmentManager.beginTransaction()");
        Bundle arguments = new Bundle();
        String platform = viewModel.getPlatform().getValue();
        // Without a platform name the page is loaded without the JavaScript bridge.
        this.agentWebFragment = platform == null || platform.length() == 0
                ? AgentWebFragment.Companion.newInstance(arguments)
                : JSAgentWebFragment.Companion.newInstance(arguments);
        beginTransaction.add(R.id.container, agentWebFragment, AgentWebFragment.class.getName());

        // The arguments are filled after the fragment was created but before commit, which relies
        // on the fragment holding the same Bundle object that newInstance received.
        arguments.putString(ReactParams.URL.getKey(), url);
        arguments.putString("title", pageTitle);
        arguments.putString("banner", banner);
        arguments.putInt("supportShare", supportShare);
        beginTransaction.commit();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {

        WebCreator webCreator;
        WebView webView;
        AgentWeb agentWeb = agentWebFragment.getAgentWeb();
        // Null when the fragment has no AgentWeb yet or its creator or WebView is missing, and the
        // back-key check below treats that like a blank page.
        String url = (agentWeb == null || (webCreator = agentWeb.getWebCreator()) == null || (webView = webCreator.getWebView()) == null) ? null : webView.getUrl();
        // Back closes the screen when no page is shown or the app index page is shown.
        if (keyCode == KeyEvent.KEYCODE_BACK && (url == null || StringsKt.isBlank(url))) {
            finish();
        } else if (keyCode == KeyEvent.KEYCODE_BACK && StringsKt.contains(url, "app-index", false)) {
            finish();
        }
        // Every key, including a back press that has already called finish, is still offered to
        // the fragment. A false result falls through to the activity's default handling; otherwise
        // the event counts as consumed.
        if (!agentWebFragment.handleKeyEvent(keyCode, keyEvent).booleanValue()) {
            return super.onKeyDown(keyCode, keyEvent);
        }
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // The fragment sees each result only after the base activity has handled it.
        agentWebFragment.onActivityResult(requestCode, resultCode, intent);
    }

    /**
     * Compares case-insensitively and accepts the exact host or any subdomain with a dot before
     * the suffix: "M.Baidu.com" matches "baidu.com" while "notbaidu.com" does not. A null host is
     * never trusted.
     */
    private static boolean isTrustedHost(String host) {
        if (host == null) {
            return false;
        }
        String lowerHost = host.toLowerCase(Locale.ROOT);
        for (String trustedHost : trustedHosts) {
            String lowerTrusted = trustedHost.toLowerCase(Locale.ROOT);
            if (lowerHost.equals(lowerTrusted) || lowerHost.endsWith("." + lowerTrusted)) {
                return true;
            }
        }
        return false;
    }
}
