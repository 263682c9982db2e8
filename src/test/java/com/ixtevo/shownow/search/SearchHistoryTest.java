/*
 * Checks that saved search keywords come back newest first and are trimmed to ten. Saves are
 * asynchronous, so after each save the test polls history(), which reads the keyword table through
 * the DAO.
 */
package com.ixtevo.shownow.search;

import com.ixtevo.shownow.AppState;
import com.ixtevo.shownow.db.ShowNowDb;
import com.ixtevo.shownow.db.entity.KeywordEntity;
import com.ixtevo.shownow.search.vm.SearchViewModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

import app.db.dao.KeywordDaoImpl;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class SearchHistoryTest {
    private final ShowNowDb db = ShowNowDb.Companion.getInstance();

    @Before
    public void setUp() throws Exception {
        AppState.reset();
        // clearAllTables runs on a worker thread and get() blocks until it is done, so each test
        // starts with no rows.
        Executors.newSingleThreadExecutor().submit(db::clearAllTables).get();
    }

    private List<String> history() {
        List<String> keywords = new ArrayList<>();
        for (KeywordEntity entity : ((KeywordDaoImpl) db.keywordDao()).getKeywords().blockingFirst()) {
            keywords.add(entity.getKeyword());
        }
        return keywords;
    }

    @Test
    public void searchesAreRememberedNewestFirstKeepingTen() throws InterruptedException {
        SearchViewModel viewModel = new SearchViewModel();
        for (int i = 1; i <= 12; i++) {
            viewModel.saveKeyword("show " + i);
            // Waits up to 400 × 5 ms, about two seconds, for each save to appear before the next
            // one is made.
            for (int tries = 0; !history().contains("show " + i) && tries < 400; tries++) {
                Thread.sleep(5);
            }
            Thread.sleep(2);
        }
        // The trim to ten may land after the last save, so the list is polled again for up to
        // about two seconds.
        for (int tries = 0; history().size() > 10 && tries < 400; tries++) {
            Thread.sleep(5);
        }

        List<String> history = history();
        assertEquals(10, history.size());
        assertEquals("show 12", history.get(0));
        // Of twelve saves, "show 12" down to "show 3" remain, and "show 1" and "show 2" are
        // dropped.
        assertEquals("show 3", history.get(9));
    }
}
