/*
 * Opens HomeActivity under Robolectric with location granted and checks the home feed, the search
 * and city controls, link routing on start and on a new intent, restoring a saved city, the end of
 * paging, and HomeModel's pop-up banner rules. Feed tests go through openHome, which polls with
 * Await.until until the list adapter holds at least three items and then idles once more, so later
 * assertions see bound views. The expected names and counts are the ones ApiServer and the app's
 * defaults give.
 */
package com.ixtevo.shownow.home;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chenenyu.router.Router;
import com.google.gson.Gson;
import com.ixtevo.shownow.AppState;
import com.ixtevo.shownow.Await;
import com.ixtevo.shownow.R;
import com.ixtevo.shownow.home.entity.BannerEn;
import com.ixtevo.shownow.home.entity.BannerRuleEnum;
import com.ixtevo.shownow.home.entity.ShowEn;
import com.ixtevo.shownow.home.model.HomeModel;
import com.ixtevo.shownow.home.ui.HomeActivity;
import com.ixtevo.shownow.home.ui.HomeFragment;
import com.ixtevo.shownow.location.entity.ProvinceEn;
import com.ixtevo.shownow.search.ui.SearchActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.List;

import app.home.banner.model.BannerItem;
import app.home.banner.model.KeywordItem;
import app.kit.base.util.PreferenceUtil;
import me.drakeet.multitype.MultiTypeAdapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private HomeActivity home;

    @Before
    public void setUp() {
        AppState.reset();
        // Granted before any screen starts, so screens that ask for location find it already
        // allowed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /** Opens home and lets the stand-in answer until the feed holds its shows. */
    private List<?> openHome() throws InterruptedException {
        // Kept in a field because list() and site() read views from it.
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        MultiTypeAdapter adapter = (MultiTypeAdapter) list().getAdapter();
        // Three items are the keyword row, the banner row and the first show, so reaching that
        // count means the feed request has answered.
        Await.until(() -> adapter.getItems().size() >= 3);
        // One more idle lets the new items bind before the caller reads them.
        shadowOf(Looper.getMainLooper()).idle();
        return adapter.getItems();
    }

    private RecyclerView list() {
        return home.findViewById(R.id.rvShowList);
    }

    private String site() {
        return ((TextView) home.findViewById(R.id.tvSite)).getText().toString();
    }

    @Test
    public void feedShowsTheKeywordsBannersAndRecommendedShowsWithTheDefaultCity() throws InterruptedException {
        List<?> items = openHome();

        // Item order is fixed: keywords at 0, banners at 1, shows from 2 on. With 7 items in all,
        // that is five shows.
        assertEquals(5, ((KeywordItem) items.get(0)).keywords.size());
        assertEquals(2, ((BannerItem) items.get(1)).banners.size());
        assertEquals("Harbour Lights Concert", ((ShowEn) items.get(2)).getShowName());
        assertEquals(7, items.size());
        // The site label joins city name and country name with a comma.
        assertEquals("Hong Kong,Hong Kong SAR", site());
    }

    @Test
    public void searchAndCityTapsSendTheirRoutesAndTheChosenCityComesBack() throws InterruptedException {
        openHome();

        home.findViewById(R.id.etSearch).performClick();
        assertEquals(SearchActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        home.findViewById(R.id.tvSite).performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult chooser = shadowOf(home).getNextStartedActivityForResult();
        // A fragment's startActivityForResult packs its own index into the upper 16 bits of the
        // request code, so only the low 16 bits are compared; 16 stays 16 there whichever fragment
        // started it.
        assertEquals(16, chooser.requestCode & 0xffff);
        assertEquals(com.ixtevo.shownow.location.ui.LocationActivity.class.getName(), chooser.intent.getComponent().getClassName());

        ProvinceEn macau = new ProvinceEn();
        macau.name = "Macau";
        macau.countryName = "Macau SAR";
        // The chosen city comes back through the "cityName" preference rather than the result
        // intent, which is why the result carries null data.
        PreferenceUtil.getPreferences(home).edit().putString("cityName", new Gson().toJson(macau)).apply();
        shadowOf(home).receiveResult(chooser.intent, Activity.RESULT_OK, null);
        assertEquals("Macau,Macau SAR", site());
    }

    @Test
    public void showTapDispatchesItsLink() throws InterruptedException {
        Router.addRoute("show_pick_seat", Activity.class);
        openHome();
        RecyclerView list = list();
        // Position 2 is the first show card, after the keyword and banner rows.
        View card = list.getLayoutManager().findViewByPosition(2);

        card.performClick();

        Intent seat = shadowOf(home).getNextStartedActivity();
        assertEquals("s1", seat.getStringExtra("showId"));
        // The router turns the link's query into extras and keeps the link itself as the intent
        // data.
        assertEquals("shownow://app/show_pick_seat?showId=s1", seat.getData().toString());
    }

    @Test
    public void linkGivenToHomeIsRoutedOnStartAndOnANewIntent() {
        Router.addRoute("show_pick_seat", Activity.class);
        Intent link = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class)
                .setData(android.net.Uri.parse("shownow://app/show_pick_seat?showId=s2"));
        // The link in the starting intent is routed during setup, so no waiting is needed.
        org.robolectric.android.controller.ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class, link).setup();
        assertEquals("s2", shadowOf(controller.get()).getNextStartedActivity().getStringExtra("showId"));

        // newIntent drives onNewIntent on the live activity, so a second link must be routed
        // without a restart.
        controller.newIntent(new Intent(link).setData(android.net.Uri.parse("shownow://app/show_pick_seat?showId=s3")));
        assertEquals("s3", shadowOf(controller.get()).getNextStartedActivity().getStringExtra("showId"));
    }

    @Test
    public void savedCityIsRestored() throws InterruptedException {
        // The saved city carries only ids and no names, so the expected label shows that home
        // looks up names from those ids.
        ProvinceEn taipei = new ProvinceEn();
        taipei.id = "c-tp";
        taipei.provinceId = "p-tw";
        taipei.countryId = "tw";
        PreferenceUtil.getPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("cityName", new Gson().toJson(taipei)).apply();

        openHome();

        assertEquals("Taipei,Taiwan", site());
    }

    @Test
    public void lastPageEndsLoadingMore() throws InterruptedException {
        openHome();
        HomeFragment fragment = (HomeFragment) home.getSupportFragmentManager().findFragmentById(R.id.fl_container);

        // hasMore is already false after the first load. A load-more call then leaves the page at
        // 0, so no further page was requested.
        assertFalse(fragment.getViewModel().isHasMore());
        new app.main.feature.home.ui.LoadMoreListener(fragment).onLoadMore(home.findViewById(R.id.srlRefreshLayout));
        assertEquals(0, fragment.getViewModel().getPagination().getPage());
    }

    @Test
    public void popBannerRulesHoldItBackOnceShown() {
        // getPopBanner reads last-shown times from shared preferences. A ONCE banner is held back
        // whenever popDialogOnce is set, and an HOUR banner only while fewer than its hour count
        // have passed.
        HomeModel model = new HomeModel();
        BannerEn once = new BannerEn();
        once.rule = BannerRuleEnum.ONCE;
        BannerEn hourly = new BannerEn();
        hourly.rule = BannerRuleEnum.HOUR;
        hourly.hour = 2;
        android.content.SharedPreferences prefs = PreferenceUtil.getPreferences(RuntimeEnvironment.getApplication());

        assertSame(once, model.getPopBanner(Collections.singletonList(once)));
        prefs.edit().putLong("popDialogOnce", System.currentTimeMillis()).apply();
        assertNull(model.getPopBanner(Collections.singletonList(once)));

        // Shown one hour ago under a two-hour rule, so 1 < 2 and nothing is returned. Shown three
        // hours ago, 3 >= 2, so the banner comes back.
        prefs.edit().putLong("popDialogHour", System.currentTimeMillis() - 3_600_000L).apply();
        assertNull(model.getPopBanner(Collections.singletonList(hourly)));
        prefs.edit().putLong("popDialogHour", System.currentTimeMillis() - 3 * 3_600_000L).apply();
        assertSame(hourly, model.getPopBanner(Collections.singletonList(hourly)));
    }
}
