/*
 * Starts SplashActivity with a launcher intent under Robolectric and checks which path it takes
 * from stored state. On a fresh install it shows the three-page guide, and the guide's last action
 * saves the guide flag and goes home. With the guide seen and a token set, it shows the splash
 * fragment and then goes home. With the guide seen and no token, it starts the login route. Each
 * test first calls AppState.reset(), then writes only the preference and token it needs.
 */
package com.ixtevo.shownow;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.chenenyu.router.Router;
import com.ixtevo.shownow.guide.GuidesFragment;
import com.ixtevo.shownow.home.ui.HomeActivity;
import com.ixtevo.shownow.home.ui.SplashActivity;
import com.ixtevo.shownow.home.ui.SplashVideoFragment;
import com.ixtevo.shownow.user.User;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import app.kit.base.util.PreferenceUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Before
    public void setUp() {
        AppState.reset();
    }

    private static SplashActivity launch() {
        // setup() runs the activity through create, start and resume, so the start path is already
        // decided when it returns.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        return Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
    }

    private static Fragment shown(SplashActivity splash) {
        // The fragment in R.id.container is the one the splash screen chose to show.
        return splash.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    @Test
    public void freshInstallShowsTheThreeGuidePages() {
        Fragment guides = shown(launch());

        assertTrue(guides instanceof GuidesFragment);
        ViewPager pager = guides.getView().findViewById(R.id.vpGuide);
        assertEquals(3, pager.getAdapter().getCount());
    }

    @Test
    public void guideActionOnTheLastPageRemembersTheGuideAndGoesHome() {
        SplashActivity splash = launch();
        ViewPager pager = shown(splash).getView().findViewById(R.id.vpGuide);
        // Jumps to index 2, the third page, without a smooth scroll; idling lets the pager lay out
        // its page children.
        pager.setCurrentItem(2, false);
        shadowOf(Looper.getMainLooper()).idle();

        // ViewPager keeps neighbouring pages as children in no fixed order, so the loop picks the
        // child whose action button is visible and falls back to the last child.
        View lastPage = pager.getChildAt(pager.getChildCount() - 1);
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (page.findViewById(R.id.tvActionNow).getVisibility() == View.VISIBLE) {
                lastPage = page;
            }
        }
        lastPage.findViewById(R.id.tvActionNow).performClick();

        // The flag reads as true when absent, so false here proves the click wrote it.
        assertFalse(PreferenceUtil.getPreferences(splash).getBoolean("sp_guide", true));
        assertEquals(HomeActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void loggedInStartShowsTheSplashThenGoesHome() {
        // apply() updates the in-memory preferences at once, so the activity launched next already
        // sees the guide as seen.
        PreferenceUtil.getPreferences(RuntimeEnvironment.getApplication()).edit().putBoolean("sp_guide", false).apply();
        User.Companion.getCurrentUser().setAccessToken("token");
        SplashActivity splash = launch();
        assertTrue(shown(splash) instanceof SplashVideoFragment);

        // Advances the main looper clock by the splash duration so its delayed move to home runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SplashVideoFragment.SPLASH_MILLIS));

        assertEquals(HomeActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void loggedOutStartOpensLoginThatReturnsHome() {
        // Gives the router a target class for the login route so it can build the intent; the test
        // checks that intent's extras.
        Router.addRoute("user_login", Activity.class);
        PreferenceUtil.getPreferences(RuntimeEnvironment.getApplication()).edit().putBoolean("sp_guide", false).apply();

        // Pops the intent the splash screen started during setup.
        Intent login = shadowOf(launch()).getNextStartedActivity();

        assertEquals("user_login", login.getStringExtra("moduleName"));
        // router_url names where login returns to, and the language setting is turned off in that
        // login.
        assertEquals("home", login.getStringExtra("router_url"));
        assertFalse(login.getBooleanExtra("showLanguageSetting", true));
    }
}
