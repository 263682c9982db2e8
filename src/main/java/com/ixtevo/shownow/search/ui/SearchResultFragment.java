/*
 * Shows paged search results for one keyword, passed in as the "keyword" argument, in a
 * pull-to-refresh list. onViewCreated sets the refresh and load-more listeners, builds a
 * MultiTypeAdapter that renders ShowEn items with HomeShowViewBinder, starts the first search,
 * then observes the view model's results, loading, load-more and has-more LiveData on the view
 * lifecycle. Refresh resets the view model's pagination before searching again, while load-more
 * searches without resetting, so the view model's page state decides what is fetched. Static
 * accessors expose the adapter, keyword and context from outside the instance.
 */
package com.ixtevo.shownow.search.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.weltavan.framework.base.BaseMultiViewFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ixtevo.shownow.R;
import com.ixtevo.shownow.home.adapter.HomeShowViewBinder;
import com.ixtevo.shownow.home.entity.ShowEn;
import com.ixtevo.shownow.search.vm.SearchResultViewModel;
import com.ixtevo.shownow.track.ScreenTrackEnum;

import app.payment.analytics.AnalyticsSettings;
import app.search.observer.SearchResultObserver;

import java.util.HashMap;

import me.drakeet.multitype.MultiTypeAdapter;


public final class SearchResultFragment extends BaseMultiViewFragment<SearchResultViewModel> {

    /**
     * Starts empty, but onCreate may replace it with null, so readers must handle null as
     * searchWithKeyword does.
     */
    public String keyword = "";

    public MultiTypeAdapter adapter;
    public HashMap _$_findViewCache;

    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        // A missing view is cached as null and looked up again on the next call; with no root
        // view, nothing is cached and null is returned.
        View view = (View) this._$_findViewCache.get(id);
        if (view == null) {
            View root = this.getView();
            if (root == null) {
                return null;
            }

            view = root.findViewById(id);
            this._$_findViewCache.put(id, view);
        }

        return view;
    }

    public void _$_clearFindViewByIdCache() {
        if (this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }

    }

    @Override
    public SearchResultViewModel createViewModel() {
        return new SearchResultViewModel();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String argKeyword = "";
        Bundle arguments = this.getArguments();
        if (arguments != null) {
            // getString returns null when the key is absent, so keyword can end up null despite
            // the empty default.
            argKeyword = arguments.getString("keyword");
        }
        this.keyword = argKeyword;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.frag_search_result, container, false);

        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((SmartRefreshLayout) this._$_findCachedViewById(R.id.srlRefreshLayout)).setEnableOverScrollDrag(false);
        ((SmartRefreshLayout) this._$_findCachedViewById(R.id.srlRefreshLayout)).setOnRefreshListener(new OnRefreshListener() {
            @Override
            public final void onRefresh(RefreshLayout it) {
                // Resetting pagination before searching is what separates a refresh from
                // load-more, which calls the same search without it.
                SearchResultFragment.this.getViewModel().resetPagination();
                SearchResultFragment.this.searchWithKeyword();
            }
        });
        ((SmartRefreshLayout) this._$_findCachedViewById(R.id.srlRefreshLayout)).setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public final void onLoadMore(RefreshLayout it) {
                SearchResultFragment.this.searchWithKeyword();
            }
        });
/*
 * 设置展示列表
 **/
        RecyclerView recyclerView = (RecyclerView) this._$_findCachedViewById(R.id.multiStateView);
        // LinearLayoutManager gives a vertical single-column list.
        recyclerView.setLayoutManager(new LinearLayoutManager(this.getMContext()));
        ((RecyclerView) this._$_findCachedViewById(R.id.multiStateView)).setHasFixedSize(true);
        this.adapter = new MultiTypeAdapter();
        // Written to the static AnalyticsSettings before the first search, so it holds the search
        // page title from here until other code overwrites it.
        AnalyticsSettings.apiKey = ScreenTrackEnum.SEARCH_SHOW.pageTitle;
        MultiTypeAdapter showAdapter = this.adapter;

        // ShowEn must be registered before items reach the adapter, otherwise MultiTypeAdapter has
        // no binder for them.
        showAdapter.register(ShowEn.class, new HomeShowViewBinder());
        recyclerView = (RecyclerView) this._$_findCachedViewById(R.id.multiStateView);
        showAdapter = this.adapter;

        recyclerView.setAdapter(showAdapter);
        // The first search is requested before the observers below are added; LiveData delivers
        // its latest value when an observer registers, so a result set in between still arrives.
        this.searchWithKeyword();

        this.getViewModel().getShowsLiveData().observe(getViewLifecycleOwner(), new SearchResultObserver<>(this));
        // The integers 0, 1 and 2 pass the loading, load-more and has-more streams to one shared
        // observer class.
        this.getViewModel().getLoadingLiveData().observe(getViewLifecycleOwner(), new SearchResultRefreshObserver<>(0, this));
        this.getViewModel().getLoadingMoreLiveData().observe(getViewLifecycleOwner(), new SearchResultRefreshObserver<>(1, this));
        this.getViewModel().getHasMoreLiveData().observe(getViewLifecycleOwner(), new SearchResultRefreshObserver<>(2, this));

    }

    /**
     * A null keyword, from a missing argument, is sent as an empty query; which page is fetched is
     * left to the view model.
     */
    public final void searchWithKeyword() {
        SearchResultViewModel viewModel = this.getViewModel();
        String query = this.keyword;
        if (this.keyword == null) {
            query = "";
        }

        viewModel.search(query);
    }

    /**
     * Static accessors give outside code read access to this fragment's adapter, keyword and
     * context.
     */
    public static MultiTypeAdapter adapterOf(SearchResultFragment fragment) {
        return fragment.adapter;
    }

    public static String keywordOf(SearchResultFragment fragment) {
        return fragment.keyword;
    }

    public static android.content.Context contextOf(SearchResultFragment fragment) {
        return fragment.getMContext();
    }

    public static final Companion Companion = new Companion();

    public static final class Companion {
        /**
         * Stores keyword in the fragment's arguments, which the framework keeps when it recreates
         * the fragment.
         */
        public static SearchResultFragment newInstance(String keyword) {
            SearchResultFragment fragment = new SearchResultFragment();
            Bundle bundle = new Bundle();
            // Must use the same "keyword" key that onCreate reads; a null keyword leads to an empty
            // query.
            bundle.putString("keyword", keyword);

            fragment.setArguments(bundle);
            return fragment;
        }

        private Companion() {

        }
    }
}
