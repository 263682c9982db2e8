package app.main.feature.home.ui

import com.ixtevo.shownow.home.ui.HomeFragment
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener

/** The end of the home feed loads its next page of shows, while the last page was a full one. */
class LoadMoreListener(private val fragment: HomeFragment) : OnLoadMoreListener {
    override fun onLoadMore(layout: RefreshLayout) {
        val viewModel = fragment.viewModel
        if (viewModel == null || !viewModel.isHasMore) {
            (layout as SmartRefreshLayout).finishLoadMore(0)
            return
        }
        // The page moves on before the load, e.g. from 0 to 1 after the first page.
        viewModel.pagination.page = viewModel.pagination.page + 1
        viewModel.loadMarketShows()
    }
}
