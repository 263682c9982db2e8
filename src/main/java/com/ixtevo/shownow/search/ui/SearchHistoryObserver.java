/*
 * Shows or hides the search screen's history section and recommendation section, depending on
 * whether the observed keyword list has entries, and hands non-empty lists to the matching
 * adapter. The mode set at construction picks the section. Both branches reuse the local state
 * flag but clear it on opposite conditions, so read each branch on its own.
 */
package com.ixtevo.shownow.search.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtevo.shownow.R;

import java.util.List;

public final class SearchHistoryObserver<T> implements Observer {
    // 0 handles the search history list, 1 the recommendation list
    public final int mode;
    public final Object fragment;

    public SearchHistoryObserver(int mode, Object fragment) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        // The flag starts at 1 in both branches. It then drops to 0 for an empty recommendation
        // list but for a non-empty history list.
        int state = 1;
        if (this.mode != 0) {
            // Any mode other than 0 or 1 throws a NullPointerException.
            if (this.mode != 1) {
                throw null;
            }
            // In mode 1, a null or empty list sets state to 0, which hides the title and the list
            // and skips the adapter. Any other list, say three keywords, keeps state at 1, makes
            // both views visible and gives the list to recommendAdapter.
            List list = (List) value;
            if (list == null || list.isEmpty()) {
                state = 0;
            }
            if (state != 0) {
                TextView recommendTitle = (TextView) ((SearchHistoryFragment) this.fragment)._$_findCachedViewById(R.id.tvRecommend);
                recommendTitle.setVisibility(View.VISIBLE);
                RecyclerView recommendList = (RecyclerView) ((SearchHistoryFragment) this.fragment)._$_findCachedViewById(R.id.rvRecommend);
                recommendList.setVisibility(View.VISIBLE);
                ((SearchHistoryFragment) this.fragment).recommendAdapter.setKeywords(list);
                return;
            }
            TextView recommendTitle = (TextView) ((SearchHistoryFragment) this.fragment)._$_findCachedViewById(R.id.tvRecommend);
            recommendTitle.setVisibility(View.GONE);
            RecyclerView recommendList = (RecyclerView) ((SearchHistoryFragment) this.fragment)._$_findCachedViewById(R.id.rvRecommend);
            recommendList.setVisibility(View.GONE);
            return;
        }
        // In mode 0, a non-empty list clears state to 0. State 1 here therefore means null or
        // empty, and the title, the delete icon and the list are hidden together.
        List list = (List) value;
        if (list != null && !list.isEmpty()) {
            state = 0;
        }
        if (state != 0) {
            TextView historyTitle = (TextView) ((SearchHistoryFragment) this.fragment)._$_findCachedViewById(R.id.tvHistory);
            historyTitle.setVisibility(View.GONE);
            ImageView deleteButton = (ImageView) ((SearchHistoryFragment) this.fragment)._$_findCachedViewById(R.id.ivDelete);
            deleteButton.setVisibility(View.GONE);
            RecyclerView historyList = (RecyclerView) ((SearchHistoryFragment) this.fragment)._$_findCachedViewById(R.id.rvHistory);
            historyList.setVisibility(View.GONE);
        } else if (state == 0) {
            TextView historyTitle = (TextView) ((SearchHistoryFragment) this.fragment)._$_findCachedViewById(R.id.tvHistory);
            historyTitle.setVisibility(View.VISIBLE);
            ImageView deleteButton = (ImageView) ((SearchHistoryFragment) this.fragment)._$_findCachedViewById(R.id.ivDelete);
            deleteButton.setVisibility(View.VISIBLE);
            RecyclerView historyList = (RecyclerView) ((SearchHistoryFragment) this.fragment)._$_findCachedViewById(R.id.rvHistory);
            historyList.setVisibility(View.VISIBLE);
            ((SearchHistoryFragment) this.fragment).historyAdapter.setKeywords(list);
        }
    }
}
