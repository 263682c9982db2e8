package app.router;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.chenenyu.router.Router;
import com.ixtevo.shownow.AppState;
import com.ixtevo.shownow.react.ReactRouter;
import com.weltavan.framework.constant.PageComponentEnum;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RoutingTest {
    private Application app;

    /** Stand-ins for the route targets, to tell apart where a request went. */
    public static class WebTarget extends Activity {
    }

    public static class LoginTarget extends Activity {
    }

    public static class SeatTarget extends Activity {
    }

    @Before
    public void setUp() {
        AppState.reset();
        app = RuntimeEnvironment.getApplication();
        Router.addRoute("web_view", WebTarget.class);
        Router.addRoute("user_login", LoginTarget.class);
        Router.addRoute("react_native", Activity.class);
        Router.addRoute("show_pick_seat", SeatTarget.class);
    }

    private Intent started() {
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void guestIsSentToLoginForAPageThatNeedsTheUser() {
        ReactRouter.INSTANCE.routerToRN(PageComponentEnum.ORDER_LIST).go(app);

        Intent intent = started();
        assertEquals(LoginTarget.class.getName(), intent.getComponent().getClassName());
        assertEquals("react_native", intent.getStringExtra("router_url"));
        assertEquals("order_list", intent.getBundleExtra("router_extra").getString("moduleName"));
    }

    @Test
    public void guestReachesAPageOpenToGuestsAndUsersReachAnyPage() {
        ReactRouter.INSTANCE.routerToRN(PageComponentEnum.USER_REGISTER).go(app);
        assertEquals(Activity.class.getName(), started().getComponent().getClassName());

        com.ixtevo.shownow.user.User.Companion.getCurrentUser().setAccessToken("token");
        ReactRouter.INSTANCE.routerToRN(PageComponentEnum.ORDER_LIST).go(app);
        assertEquals("order_list", started().getStringExtra("moduleName"));
    }

    @Test
    public void webLinkOpensTheWebViewWithItsUrl() {
        Router.build("https://shows.example/about?x=1").go(app);

        Intent intent = started();
        assertEquals(WebTarget.class.getName(), intent.getComponent().getClassName());
        assertEquals("https://shows.example/about?x=1", intent.getStringExtra("url"));
    }

    @Test
    public void appLinkOpensTheRouteOfItsPathWithTheQueryAsExtras() {
        Router.build("shownow://app/show_pick_seat?showId=42").go(app);

        Intent intent = started();
        assertEquals(SeatTarget.class.getName(), intent.getComponent().getClassName());
        assertEquals("42", intent.getStringExtra("showId"));
    }

    @Test
    public void unknownRouteStartsNothing() {
        Router.build("nowhere").go(app);
        assertNull(started());
    }
}
