/*
 * Drives SearchActivity as a user would. Launched with a "keyword" extra, it shows
 * SearchResultFragment in R.id.fragment; launched without one, it shows the history and popular
 * lists. The tests cover results and the empty view, paging on scroll, and reusing and clearing
 * the history. Tables are emptied before each test, so the history starts blank.
 */
package com.ixtevo.shownow.search;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtevo.shownow.AppState;
import com.ixtevo.shownow.Await;
import com.ixtevo.shownow.R;
import com.ixtevo.shownow.db.ShowNowDb;
import com.ixtevo.shownow.home.entity.ShowEn;
import com.ixtevo.shownow.search.ui.SearchActivity;
import com.ixtevo.shownow.search.ui.SearchResultFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.Executors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    @Before
    public void setUp() throws Exception {
        AppState.reset();
        Executors.newSingleThreadExecutor().submit(ShowNowDb.Companion.getInstance()::clearAllTables).get();
    }

    private static SearchActivity search(String keyword) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class);
        // A null keyword leaves the extra out, which opens the screen on its history and popular
        // lists.
        if (keyword != null) {
            intent.putExtra("keyword", keyword);
        }
        return Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
    }

    private static Fragment shown(SearchActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment);
    }

    @Test
    public void keywordShowsItsResultsOrTheEmptyView() throws InterruptedException {
        SearchActivity activity = search("concert");
        SearchResultFragment results = (SearchResultFragment) shown(activity);
        // Results arrive asynchronously, so the test waits for the adapter to fill before reading
        // its items.
        Await.until(() -> SearchResultFragment.adapterOf(results).getItemCount() > 0);

        List<?> shows = SearchResultFragment.adapterOf(results).getItems();
        assertEquals(2, shows.size());
        assertEquals("Harbour Lights Concert", ((ShowEn) shows.get(0)).getShowName());

        SearchActivity nothing = search("zzz");
        // The empty view is looked up by id, so once it exists the no-result state has been shown;
        // its text names the keyword searched.
        Await.until(() -> nothing.findViewById(R.id.tvEmpty) != null);
        assertTrue(((TextView) nothing.findViewById(R.id.tvEmpty)).getText().toString().contains("zzz"));
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPage() {
        SearchActivity activity = search("n");
        SearchResultFragment results = (SearchResultFragment) shown(activity);
        // The keyword "n" fills a first page of 15 items. Scrolling far past the end asks for the
        // next page, which adds one item for 16 in all.
        Await.until(() -> SearchResultFragment.adapterOf(results).getItemCount() == 15);

        ((RecyclerView) activity.findViewById(R.id.multiStateView)).scrollBy(0, 100000);
        Await.until(() -> SearchResultFragment.adapterOf(results).getItemCount() > 15);

        assertEquals(16, SearchResultFragment.adapterOf(results).getItemCount());
    }

    @Test
    public void historyChipSearchesAgainAndClearEmptiesIt() throws InterruptedException {
        // Launching with a keyword records it, so the next launch without one lists "jazz" in the
        // history.
        search("jazz");
        SearchActivity activity = search(null);
        RecyclerView history = activity.findViewById(R.id.rvHistory);
        // Both counts are awaited because the adapter holds the item before the RecyclerView lays
        // out its child view, and the click below needs that child.
        Await.until(() -> history.getAdapter().getItemCount() == 1 && history.getChildCount() == 1);

        RecyclerView popular = activity.findViewById(R.id.rvRecommend);
        Await.until(() -> popular.getChildCount() == 5);
        assertEquals("Concert", ((TextView) popular.getChildAt(0)).getText().toString());

        // Tapping the chip runs its search again: the result fragment replaces the lists and the
        // search box holds the keyword.
        history.getChildAt(0).performClick();
        Await.until(() -> shown(activity) instanceof SearchResultFragment);
        assertEquals("jazz", ((TextView) activity.findViewById(R.id.etSearch)).getText().toString());

        SearchActivity again = search(null);
        RecyclerView list = again.findViewById(R.id.rvHistory);
        Await.until(() -> list.getAdapter().getItemCount() == 1);
        again.findViewById(R.id.ivDelete).performClick();
        // Clearing hides both the history list and its heading.
        Await.until(() -> list.getVisibility() == View.GONE);
        assertEquals(View.GONE, again.findViewById(R.id.tvHistory).getVisibility());
    }
}
