package app.main.feature.home.ui

import com.ixtevo.shownow.home.ui.HomeFragment
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

/** A pull on the home feed loads it again from its first page. */
class RefreshListener(private val fragment: HomeFragment) : OnRefreshListener {
    override fun onRefresh(layout: RefreshLayout) {
        val viewModel = fragment.viewModel ?: return
        // Page 0 is the first page; keywords and advertises reload along with the shows.
        viewModel.pagination.page = 0
        viewModel.loadKeywords()
        viewModel.loadAdvertises()
        viewModel.loadMarketShows()
    }
}
