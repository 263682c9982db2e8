/*
 * Calls PushIntentService's callbacks directly, as the push SDK would, and checks what follows. A
 * client id is stored in Settings and registered with ApiServer for the guest user. A message with
 * title and content posts one notification whose content intent carries the link. A message with
 * only a link starts the routed screen. A push task run on the SDK's executor ends with the routed
 * search screen being started.
 */
package com.ixtevo.shownow.push;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.igexin.push.core.bean.PushTaskBean;
import com.igexin.push.scheduler.ExecutorHolder;
import com.igexin.push.scheduler.PushTaskJob;
import com.igexin.sdk.message.GTTransmitMessage;
import com.ixtevo.shownow.AppState;
import com.ixtevo.shownow.Await;
import com.ixtevo.shownow.user.Settings;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.util.List;

import apistub.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PushTest {
    private Application app;
    private PushIntentService service;

    @Before
    public void setUp() {
        AppState.reset();
        app = RuntimeEnvironment.getApplication();
        // create() runs onCreate, so the service can take callbacks without being started.
        service = Robolectric.buildService(PushIntentService.class).create().get();
    }

    private void receive(String payload) {
        // Wraps the JSON payload as UTF-8 bytes in a transmit message; only the payload differs
        // between tests.
        service.onReceiveMessageData(app, new GTTransmitMessage("app", "task-1", "message-1",
                payload.getBytes(StandardCharsets.UTF_8), app.getPackageName(), "cid"));
    }

    @Test
    public void clientIdIsStoredAndRegistered() throws InterruptedException {
        service.onReceiveClientId(app, "cid-push");
        // Registration does not run on the main looper, so the test polls the id the server holds
        // for "guest", up to 1000 rounds of 5 ms.
        for (int tries = 0; !"cid-push".equals(ApiServer.start().clientIdOf("guest")) && tries < 1000; tries++) {
            Thread.sleep(5);
        }

        assertEquals("cid-push", ApiServer.start().clientIdOf("guest"));
        // A newly created Settings gives the same id, so the id was kept on the device as well as
        // sent.
        assertEquals("cid-push", Settings.Companion.create().getClientId());
    }

    @Test
    public void messageWithTitleAndContentIsNotifiedAndOpensItsLink() {
        receive("{\"title\":\"New show\",\"content\":\"Tickets on sale\",\"navigateUrl\":\"shownow://app/show_pick_seat?showId=s1\"}");

        // Robolectric's notification manager keeps every posted notification, and exactly one is
        // expected.
        List<Notification> notifications = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        assertEquals(1, notifications.size());
        Notification notification = notifications.get(0);
        assertEquals("New show", notification.extras.getString(Notification.EXTRA_TITLE));
        // The pending intent's saved intent holds the link as its data, so tapping the
        // notification opens that link.
        assertEquals("shownow://app/show_pick_seat?showId=s1", shadowOf(notification.contentIntent).getSavedIntent().getData().toString());
    }

    @Test
    public void transmissionRoutesItsLink() {
        receive("{\"navigateUrl\":\"shownow://app/show_pick_seat?showId=s2\"}");

        // With no title or content nothing is notified; the link is routed at once, and the router
        // puts showId into the extras.
        assertEquals("s2", shadowOf(app).getNextStartedActivity().getStringExtra("showId"));
    }

    @Test
    public void scheduledPushTaskReachesTheServiceWhenDue() {
        // The task's payload holds a search link, and the job runs on the SDK's executor rather
        // than on the main looper.
        ExecutorHolder.getExecutor().execute(new PushTaskJob(
                new PushTaskBean("{\"navigateUrl\":\"shownow://app/show_search?keyword=jazz\"}"), "task-9", 50));

        // peekNextStartedActivity leaves the intent in place so the next line can pop it.
        Await.until(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals("jazz", shadowOf(app).getNextStartedActivity().getStringExtra("keyword"));
    }
}
