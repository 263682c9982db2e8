/*
 * Shows two chip-style keyword lists, search history and recommended keywords, and hands a tapped
 * keyword to the host activity through OnFragmentInteractionListener. The host must implement that
 * interface or onAttach throws; the listener is held from onAttach until onDetach clears it.
 * onViewCreated wires both lists to their adapters, hooks the delete icon to the view model's
 * clearHistory, observes its history and keyword LiveData, then asks it to load both. Looked-up
 * views are cached by id in a map that onDestroyView empties, so a recreated view is looked up
 * afresh.
 */
package com.ixtevo.shownow.search.ui;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;
import com.beloo.widget.chipslayoutmanager.SpacingItemDecoration;
import com.weltavan.framework.base.BaseMvvmFragment;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.ixtevo.shownow.R;
import com.ixtevo.shownow.base.App;
import com.ixtevo.shownow.search.adapter.SearchKeywordAdapter;
import com.ixtevo.shownow.search.vm.SearchHistoryViewModel;

import app.payment.analytics.AnalyticsSettings;

import java.util.HashMap;


public final class SearchHistoryFragment extends BaseMvvmFragment<SearchHistoryViewModel> {
    public OnFragmentInteractionListener listener;
    /**
     * One adapter per list; both send clicks through dispatchKeyword and differ only in the
     * analytics tag they set first.
     */
    public final SearchKeywordAdapter historyAdapter = new SearchKeywordAdapter();

    public final SearchKeywordAdapter recommendAdapter = new SearchKeywordAdapter();
    /**
     * Id-to-View cache, created lazily on the first lookup.
     */
    public HashMap _$_findViewCache;

    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Returns the cached view for id, or finds it in the fragment's root view and caches it. While
     * there is no root view, before onCreateView or after onDestroyView, it returns null and
     * caches nothing. An id absent from the layout caches null, so each later call searches again.
     */
    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(id));
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            this._$_findViewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }

    @Override
    public SearchHistoryViewModel createViewModel() {
        return new SearchHistoryViewModel();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Emptying the cache after the view is destroyed stops views of the old hierarchy being
        // returned if the view is created again.
        _$_clearFindViewByIdCache();
    }

    public interface OnFragmentInteractionListener {
        void onKeywordSelected(String keyword);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.frag_search_history, container, false);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The 0.5 added below rounds 12dp to the nearest pixel: density 2.75 gives (int)(33 + 0.5)
        // = 33, and density 1.5 gives (int)(18 + 0.5) = 18.
        Resources res = App.Companion.getInstance().getResources();
        // 12dp converted to pixels
        int spacing = (int) (12.0F * res.getDisplayMetrics().density + 0.5F);
        ((RecyclerView) _$_findCachedViewById(R.id.rvHistory)).addItemDecoration(new SpacingItemDecoration(spacing, spacing));
        ((RecyclerView) _$_findCachedViewById(R.id.rvHistory)).setHasFixedSize(true);
        RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(R.id.rvHistory);
        // ChipsLayoutManager wraps keywords into rows of chips instead of a single column.
        recyclerView.setLayoutManager(ChipsLayoutManager.newBuilder(getMContext()).build());
        recyclerView = (RecyclerView) _$_findCachedViewById(R.id.rvHistory);
        recyclerView.setAdapter(this.historyAdapter);
        this.historyAdapter.setOnKeywordClickListener(new SearchKeywordAdapter.OnKeywordClickListener() {
            @Override
            public void onKeywordClick(String keyword) {
                // Sets the shared static field before dispatching; the recommend list sets "hot"
                // instead, so the field holds the source of the most recent tap.
                AnalyticsSettings.apiSecret = "history";
                dispatchKeyword(keyword);
            }
        });
        ((RecyclerView) _$_findCachedViewById(R.id.rvRecommend)).setHasFixedSize(true);
        ((RecyclerView) _$_findCachedViewById(R.id.rvRecommend)).addItemDecoration(new SpacingItemDecoration(spacing, spacing));
        recyclerView = (RecyclerView) _$_findCachedViewById(R.id.rvRecommend);
        recyclerView.setLayoutManager(ChipsLayoutManager.newBuilder(getMContext()).build());
        recyclerView = (RecyclerView) _$_findCachedViewById(R.id.rvRecommend);
        recyclerView.setAdapter(this.recommendAdapter);
        this.recommendAdapter.setOnKeywordClickListener(new SearchKeywordAdapter.OnKeywordClickListener() {
            @Override
            public void onKeywordClick(String keyword) {
                AnalyticsSettings.apiSecret = "hot";
                dispatchKeyword(keyword);
            }
        });
        ((ImageView) _$_findCachedViewById(R.id.ivDelete)).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public final void onClick(View v) {
                // The adapter is not changed here; clearing is left to the view model.
                SearchHistoryFragment.this.getViewModel().clearHistory();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // Observers are bound to the fragment lifecycle through this; the two differ only in the
        // integer passed, 0 for the history stream and 1 for the keyword stream.
        this.getViewModel().getHistoryLiveData().observe(this, new SearchHistoryObserver<>(0, this));
        this.getViewModel().getKeywordLiveData().observe(this, new SearchHistoryObserver<>(1, this));
        // Loads are requested only after both observers are registered.
        this.getViewModel().loadHistory();
        this.getViewModel().loadKeywords();
    }

    /**
     * Does nothing when no listener is attached, for example after onDetach.
     */
    public final void dispatchKeyword(String keyword) {
        OnFragmentInteractionListener current = this.listener;
        if (current != null) {
            current.onKeywordSelected(keyword);
        }

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails fast with a RuntimeException naming the context when the host does not implement
        // the interface.
        if (context instanceof OnFragmentInteractionListener) {
            this.listener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropping the reference releases the detached activity; taps after this are ignored by
        // dispatchKeyword.
        this.listener = null;
    }

    /**
     * Static shortcut to Companion.newInstance.
     */
    public static SearchHistoryFragment newInstance() {
        return Companion.newInstance();
    }

    public static final Companion Companion = new Companion();

    public static final class Companion {
        public final SearchHistoryFragment newInstance() {
            // The fragment gets an empty arguments Bundle; onCreate reads the arguments but uses
            // nothing from them.
            SearchHistoryFragment fragment = new SearchHistoryFragment();
            Bundle bundle = new Bundle();
            fragment.setArguments(bundle);
            return fragment;
        }

        private Companion() {
        }
    }

}
