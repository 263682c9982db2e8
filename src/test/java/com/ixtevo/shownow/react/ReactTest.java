/*
 * Exercises the app's React Native side without running a script. It covers the router's login
 * gate for react pages, the user, HTTP, config, navigation, HUD and payment native modules, and
 * the map view manager, all sharing one ReactApplicationContext. setUp starts a
 * ReactNativeActivity for order_confirm and makes it the context's current host, so modules that
 * show dialogs, start screens or set results act on that activity. Callbacks are lambdas that copy
 * their arguments into lists the test reads afterwards, and answers that come later are awaited
 * with Await.until.
 */
package com.ixtevo.shownow.react;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chenenyu.router.Router;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.uimanager.ThemedReactContext;
import com.alipay.sdk.app.PayTask;
import com.ixtevo.shownow.AppState;
import com.ixtevo.shownow.Await;
import com.ixtevo.shownow.LogIn;
import com.ixtevo.shownow.R;
import com.ixtevo.shownow.home.ui.HomeActivity;
import com.ixtevo.shownow.react.component.map.RCTMAPView;
import com.ixtevo.shownow.react.component.map.ReactMapViewManager;
import com.ixtevo.shownow.react.module.ReactConfigModule;
import com.ixtevo.shownow.react.module.ReactHttpModule;
import com.ixtevo.shownow.react.module.ReactNavigateModule;
import com.ixtevo.shownow.react.module.ReactPaymentModule;
import com.ixtevo.shownow.react.module.ReactToastModule;
import com.ixtevo.shownow.react.module.ReactUserModule;
import com.ixtevo.shownow.react.ui.LoadingFragment;
import com.ixtevo.shownow.react.ui.LoginActivity;
import com.ixtevo.shownow.react.ui.ReactNativeActivity;
import com.ixtevo.shownow.user.User;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.kit.base.util.PreferenceUtil;
import app.toast.message.ToastHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ReactTest {
    private Application app;
    private ActivityController<ReactNativeActivity> hostController;
    private ReactNativeActivity host;
    private ReactApplicationContext context;

    @Before
    public void setUp() {
        AppState.reset();
        app = RuntimeEnvironment.getApplication();
        hostController = Robolectric.buildActivity(ReactNativeActivity.class,
                new Intent(app, ReactNativeActivity.class).putExtra("moduleName", "order_confirm")).setup();
        host = hostController.get();
        // The modules as the app's package makes them, with the screen that hosts the script.
        context = new ReactApplicationContext(app);
        // onHostResume makes host the context's current activity, which modules that show screens
        // or set results rely on.
        context.onHostResume(host);
    }

    private static ReadableMap map(String json) throws Exception {
        // Turns JSON text into the ReadableMap a module receives from the script.
        return ReactUtils.INSTANCE.jsonToReact(new JSONObject(json));
    }

    private <T extends Activity> T started(Class<T> type) {
        // Pops the next started intent, checks its target and sets up that activity from it, so a
        // test can follow a chain of screens.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    @Test
    public void aGuestIsSentToLoginAndForwardedToThePageOnceLoggedIn() throws Exception {
        // A guest opening a react route gets LoginActivity instead, which carries the route as
        // router_url.
        Router.build("react_native?moduleName=order_list").go(app);

        LoginActivity login = started(LoginActivity.class);
        assertEquals("user_login", login.mReactRootView.getJSModuleName());
        assertEquals("react_native?moduleName=order_list", login.mReactRootView.getAppProperties().getString("router_url"));

        // Once logged in, finishing the login screen forwards to the saved route.
        LogIn.as("91234567", "secret1", "client-react");
        login.finish();
        assertEquals("order_list", started(ReactNativeActivity.class).mReactRootView.getJSModuleName());
    }

    @Test
    public void userManagerLogsInKeepsThePrivacyVersionAndLogsOut() throws Exception {
        ReactUserModule user = new ReactUserModule(context);
        List<Object> answers = new ArrayList<>();

        // The map has the shape the script sends: tokens at the top level and the user under
        // userVO.
        user.setUserInfo(map("{\"token\":\"t1\",\"refreshToken\":\"r1\",\"userVO\":{\"userId\":\"u-1001\",\"cellphone\":\"91234567\"}}"));
        assertTrue(User.Companion.getCurrentUser().isLogin());
        // Each callback appends its arguments, so index 0 is the user map and index 1 the privacy
        // version.
        user.getUserInfo(args -> Collections.addAll(answers, args));
        assertEquals("u-1001", ((ReadableMap) answers.get(0)).getString("userId"));

        user.setLoginPrivacyVersion(3);
        user.getLoginPrivacyVersion(args -> Collections.addAll(answers, args));
        assertEquals(3, answers.get(1));

        // Logging out also starts a screen routed to home.
        user.cleanUserInfo();
        assertFalse(User.Companion.getCurrentUser().isLogin());
        assertEquals("home", shadowOf(app).getNextStartedActivity().getStringExtra("router_url"));
    }

    @Test
    public void httpManagerAnswersTheDataOrTheFailure() {
        ReactHttpModule http = new ReactHttpModule(context);
        List<Object> success = new ArrayList<>();
        List<Object> failure = new ArrayList<>();

        // The success callback gets the data as a ReadableArray, here two sessions for show s1.
        http.request("get", "buyer/v1/shows/s1/sessions", null, args -> Collections.addAll(success, args), args -> Collections.addAll(failure, args));
        Await.until(() -> !success.isEmpty() || !failure.isEmpty());
        assertEquals(2, ((ReadableArray) success.get(0)).size());

        // An unknown show id makes the failure callback fire with text naming that show.
        http.request("GET", "buyer/v1/shows/zz/sessions", null, args -> Collections.addAll(success, args), args -> Collections.addAll(failure, args));
        Await.until(() -> !failure.isEmpty());
        // The failure is also passed as the assertion message, so a mismatch shows what came back.
        assertTrue(String.valueOf(failure.get(0)), String.valueOf(failure.get(0)).contains("no show zz"));

        // A form POST without params is sent with an empty form.
        success.clear();
        http.request("POST", "buyer/v1/shows/s1/sessions", null, args -> Collections.addAll(success, args), args -> Collections.addAll(failure, args));
        // Only success is awaited here, since the empty form is expected to be accepted.
        Await.until(() -> !success.isEmpty());
    }

    @Test
    public void configAndNavigationChangeSettingsAndPages() throws Exception {
        ReactConfigModule config = new ReactConfigModule(context);
        List<Object> answers = new ArrayList<>();

        // Setting language and currency stores the language and restarts home with the task
        // cleared.
        config.setLocalizationProperties(map("{\"language\":\"en\",\"currency\":\"USD\"}"));
        assertEquals("en", PreferenceUtil.getPreferences(app).getString("sp_select_language", ""));
        // The for-result variant also carries the start options, used below to check the
        // animation.
        ShadowActivity.IntentForResult started = shadowOf(app).getNextStartedActivityForResult();
        Intent home = started.intent;
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        // Started without an animation: the custom enter animation is none.
        assertEquals(0, started.options.getInt("android:activity.animEnterRes", -1));
        // getSystemProperties answers with a map of settings in which WebBaseUrl is one key.
        config.getSystemProperties(args -> Collections.addAll(answers, args));
        assertEquals("https://mainsite.example/", ((ReadableMap) answers.get(0)).getString("WebBaseUrl"));

        ReactNavigateModule navigation = new ReactNavigateModule(context);
        // A nested map reaches the started screen as a Bundle extra under its key.
        navigation.navigate("order_share_poster", map("{\"orderShareInfo\":{\"showName\":\"Harbour Lights Concert\"}}"), false);
        Intent poster = shadowOf(app).getNextStartedActivity();
        assertEquals("Harbour Lights Concert", poster.getBundleExtra("orderShareInfo").getString("showName"));

        // navigateBack sets RESULT_OK on the host, with the map's entries as string extras.
        navigation.navigateBack(map("{\"tickets_limit\":\"3\"}"));
        assertEquals(Activity.RESULT_OK, shadowOf(host).getResultCode());
        assertEquals("3", shadowOf(host).getResultIntent().getStringExtra("tickets_limit"));
    }

    @Test
    public void hudManagerShowsTheLoadingDialogAndToasts() {
        ReactToastModule hud = new ReactToastModule(context);

        // showProgress and showStatus both put a LoadingFragment on the host.
        hud.showProgress("Paying");
        shadowOf(Looper.getMainLooper()).idle();
        // A second show replaces the first dialog, so one dismiss closes them all.
        hud.showStatus("Paying");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, host.getSupportFragmentManager().getFragments().size());
        LoadingFragment loading = (LoadingFragment) host.getSupportFragmentManager().getFragments().get(0);
        assertEquals("Paying", ((TextView) loading.requireView().findViewById(R.id.tvMsg)).getText().toString());
        hud.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        // One dismiss leaves the host with no fragments at all.
        assertTrue(host.getSupportFragmentManager().getFragments().isEmpty());

        hud.showErrorStatus("Payment failed");
        // The looper is advanced by 300 ms so the queued error toast is shown before it is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals("Payment failed", ((TextView) ToastHelper.handler.toast.getView()).getText().toString());
    }

    @Test
    public void mapPropsBecomeTheCentreAndTheMarkers() throws Exception {
        ReactMapViewManager manager = new ReactMapViewManager();
        // The view is made as the UI manager would make it, with a themed context over the host.
        RCTMAPView view = manager.createViewInstance(new ThemedReactContext(context, host));
        // The view is shown before the script has given it any markers.
        host.addContentView(view, new ViewGroup.LayoutParams(-1, -1));

        // Coordinates arrive as strings, and setCenterMaker turns them into the centre.
        manager.setCenterMaker(view, map("{\"latitude\":\"22.30\",\"longitude\":\"114.18\"}"));
        // The second marker has no coordinates and is dropped, so only one marker remains.
        manager.setAnotations(view, ReactUtils.INSTANCE.jsonToReact(new JSONArray(
                "[{\"latitude\":\"22.30\",\"longitude\":\"114.18\",\"title\":\"Coliseum & Arena\",\"detail\":\"9 Cheong Wan Road\"},{\"title\":\"no place\"}]")));

        assertNotNull(view.centerLatLngZoom);
        assertEquals(1, view.mapAnnotationList.size());
        assertEquals("Coliseum & Arena", view.mapAnnotationList.get(0).getTitle());
        // The navigation link carries the whole title.
        assertEquals("Coliseum & Arena", Uri.parse(view.mapAnnotationList.get(0).getGaodePilot()).getQueryParameter("poiname"));
    }

    /** Waits for the payment's answer, which the app acts on a moment later. */
    private void started() {
        // Each check advances the main looper by 100 ms, so the app's delayed reaction runs, then
        // looks for a started screen without removing it.
        Await.until(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return shadowOf(app).peekNextStartedActivity() != null;
        });
    }

    @Test
    public void anUnpaidOrderOpensItsDetailAndAPaidOneOrderSuccess() throws Exception {
        // Payment runs for a logged-in user, so the test logs in first.
        LogIn.as("91234567", "secret1", "client-pay");
        ReactPaymentModule payment = new ReactPaymentModule(context);
        String order = "{\"payInfo\":\"order=o1\",\"orderId\":\"o1\",\"paymentType\":\"QFPAY_ALIPAY_APP\","
                + "\"fromPage\":\"order_confirm\",\"order\":{\"total\":760,\"currency\":\"HKD\"}}";

        // PayTask has no test answer set yet, so this payment is expected to end unpaid, in the
        // order detail screen.
        payment.pay(map(order));
        shadowOf(Looper.getMainLooper()).idle();
        // The screen turns while paying: the payment's fragment is made again, and it does not pay twice.
        hostController.recreate();
        // recreate() destroys the old host, so the new activity must be made the context's host
        // again.
        context.onHostResume(hostController.get());
        started();
        Intent detail = shadowOf(app).getNextStartedActivity();
        assertEquals("order_detail", detail.getStringExtra("moduleName"));
        assertEquals("o1", detail.getStringExtra("orderId"));
        // The extra sleep and idle give a second payment, if one ran, time to start a screen; none
        // may appear.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertNull(shadowOf(app).peekNextStartedActivity());

        // With this answer set, the same order is expected to end in order_success.
        PayTask.answerForTest(Collections.singletonMap("resultStatus", "9000"));
        try {
            payment.pay(map(order));
            started();
            assertEquals("order_success", shadowOf(app).getNextStartedActivity().getStringExtra("moduleName"));
        } finally {
            // Cleared in finally so the answer cannot leak into other tests, even when an
            // assertion fails.
            PayTask.answerForTest(null);
        }
    }
}
