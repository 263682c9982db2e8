/*
 * Robolectric tests of the network layer against a local ApiServer. They cover error envelopes and
 * HTTP errors, login and logout, the headers the app's client adds, token renewal, and a token
 * revoked on the server. Each test starts from AppState.reset and a freshly started server. Tests
 * that log in poll until the server has recorded the device's client id before they assert.
 */
package app.api;

import android.os.Looper;
import android.widget.TextView;

import com.ixtevo.shownow.AppState;
import com.ixtevo.shownow.Await;
import com.ixtevo.shownow.LogIn;
import com.ixtevo.shownow.base.App;
import com.ixtevo.shownow.home.ui.SplashActivity;
import com.ixtevo.shownow.seat.model.SeatModel;
import com.ixtevo.shownow.user.Settings;
import com.ixtevo.shownow.user.User;
import com.weltavan.moretickets.core.exception.NetworkException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.time.Duration;

import apistub.ApiServer;
import app.application.BaseRepository;
import app.location.cell.CellFormatter;
import app.glide.ResponseDataTransformer;
import app.network.ApiClient;
import app.toast.message.ToastHelper;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.HttpException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NetworkTest {
    private final OkHttpClient plain = new OkHttpClient();
    private ApiServer server;

    @Before
    public void setUp() {
        AppState.reset();
        server = ApiServer.start();
    }

    private void awaitRegistration(String userId, String clientId) throws InterruptedException {
        // Polls every 5 ms for at most 1000 tries, about 5 s in all. On timeout it returns quietly
        // and leaves the assertions that follow to report the failure.
        for (int tries = 0; !clientId.equals(server.clientIdOf(userId)) && tries < 1000; tries++) {
            Thread.sleep(5);
        }
    }

    @Test
    public void errorEnvelopeEndsInNetworkException() {
        Await await = Await.of(new SeatModel().getSession("nope"));

        // The cast expects an envelope whose code is not 200 to fail with a NetworkException,
        // carrying the code as statusCode and the comments as the message.
        NetworkException error = (NetworkException) await.error;
        assertEquals(404, error.statusCode);
        assertEquals("no show nope", error.getMessage());
    }

    @Test
    public void httpErrorIsToastedByTheAppErrorHandler() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        BaseRepository<ApiService> repository = new BaseRepository<>(ApiService.class);
        Await await = Await.of(repository.getApiService().fetchAppVersion(server.url() + "missing.json"));

        // The error is handed to the app's handler by hand. Idling the main looper for 300 ms then
        // lets main-thread work for the toast run before its text is read.
        App.Companion.getInstance().getRxErrorHandler().getErrorHandler().reportError(await.error);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));

        assertEquals(404, ((HttpException) await.error).code());
        assertEquals("The requested page does not exist", ((TextView) ToastHelper.handler.toast.getView()).getText().toString());
    }

    @Test
    public void loginStoresTheUserAndRegistersTheDeviceAndLogoutClearsIt() throws IOException, InterruptedException {
        User user = LogIn.as("91234567", "secret1", "client-login");
        awaitRegistration("u-1001", "client-login");

        assertTrue(user.isLogin());
        assertEquals("u-1001", Settings.Companion.create().getUserId());
        // The stored preference must differ from the plain token, while CellFormatter.getString
        // with last argument 2 must give the plain token back from that same preference.
        assertNotEquals(user.getAccessToken(), Settings.Companion.create().prefs.getString("sp_access_token", ""));
        assertEquals(user.getAccessToken(), CellFormatter.getString(Settings.Companion.create().prefs, "sp_access_token", null, 2));
        assertEquals("client-login", server.clientIdOf("u-1001"));

        user.logout();
        assertFalse(User.Companion.getCurrentUser().isLogin());
        assertEquals("", Settings.Companion.create().getUserId());
    }

    @Test
    public void requestsCarryTheAppHeaders() throws IOException, InterruptedException {
        User user = LogIn.as("91234567", "secret1", "client-headers");
        awaitRegistration("u-1001", "client-headers");
        // Uses the app's own client so that its interceptors run; response.request() is the
        // request as it was finally sent, so it shows the headers they added.
        OkHttpClient client = ApiClient.Companion.getInstance().clientFactory.getHttpClient();
        Request sent;
        try (Response response = client.newCall(new Request.Builder().url(server.url() + "buyer/v1/advertisings").build()).execute()) {
            sent = response.request();
        }

        assertEquals(user.getAccessToken(), sent.header("access-token"));
        assertEquals("zh_TW", sent.header("language"));
        assertEquals("HKD", sent.header("currency"));
        assertEquals("ticketApp", sent.header("product"));
        assertEquals("android", sent.header("src"));
    }

    @Test
    public void expiredTokenIsRenewedAndTheCallGoesThroughAfterAnEarlierLogout() throws IOException, InterruptedException {
        LogIn.as("91234567", "secret1", "client-earlier");
        awaitRegistration("u-1001", "client-earlier");
        User.Companion.getCurrentUser().logout();
        Duration lifetime = server.tokenLifetime;
        // A zero lifetime makes the token from the next login expire at once. The old lifetime is
        // put back straight away so that the renewed token lasts.
        server.tokenLifetime = Duration.ZERO;
        User user = LogIn.as("98765432", "secret2", "client-renewed");
        server.tokenLifetime = lifetime;
        String expired = user.getAccessToken();

        awaitRegistration("u-1002", "client-renewed");

        assertTrue(user.isLogin());
        // The expired token must have been replaced while the user stayed logged in.
        assertNotEquals(expired, user.getAccessToken());
    }

    @Test
    public void revokedTokenLogsTheUserOut() throws IOException, InterruptedException {
        User user = LogIn.as("91234567", "secret1", "client-revoked");
        awaitRegistration("u-1001", "client-revoked");
        // Logs out on the server through a bare OkHttp client, so the app still holds the token
        // and still counts the user as logged in.
        plain.newCall(new Request.Builder().url(server.url() + "pub/v1/users/logout").header("access-token", user.getAccessToken())
                .post(new FormBody.Builder().build()).build()).execute().close();

        // The next call through ResponseDataTransformer must fail with status 1006 and must also
        // log the user out on the app side.
        Await await = Await.of(new BaseRepository<>(ApiService.class).getApiService().getKeywords(0, 2)
                .compose(ResponseDataTransformer.INSTANCE));

        assertEquals(1006, ((NetworkException) await.error).statusCode);
        assertFalse(User.Companion.getCurrentUser().isLogin());
    }
}
