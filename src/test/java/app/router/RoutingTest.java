/*
 * Checks ReactRouter's routing for guests and logged-in users. setUp resets AppState and maps
 * "user_login" to LoginTarget and "react_native" to a plain Activity, so the class of the started
 * activity shows which route a request took.
 */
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
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RoutingTest {
    private Application app;

    /** A stand-in for the login route, to tell apart where a request went. */
    public static class LoginTarget extends Activity {
    }

    @Before
    public void setUp() {
        AppState.reset();
        app = RuntimeEnvironment.getApplication();
        Router.addRoute("user_login", LoginTarget.class);
        Router.addRoute("react_native", Activity.class);
    }

    private Intent started() {
        // The next activity the application was asked to start, as Robolectric recorded it.
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void guestReachesAPageOpenToGuestsAndUsersReachAnyPage() {
        ReactRouter.INSTANCE.routerToRN(PageComponentEnum.USER_REGISTER).go(app);
        // A guest asking for USER_REGISTER must reach the react_native route, not the login one.
        assertEquals(Activity.class.getName(), started().getComponent().getClassName());

        com.ixtevo.shownow.user.User.Companion.getCurrentUser().setAccessToken("token");
        ReactRouter.INSTANCE.routerToRN(PageComponentEnum.ORDER_LIST).go(app);
        // Once an access token is set, ORDER_LIST must open with moduleName "order_list".
        assertEquals("order_list", started().getStringExtra("moduleName"));
    }
}
