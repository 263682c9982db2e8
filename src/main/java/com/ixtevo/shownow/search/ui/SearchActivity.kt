/*
 * Hosts the search screen, where one container swaps between the keyword history fragment and a
 * result fragment. A search can start from the keyword extra of the launching intent, the keyboard
 * search action, a keyword picked in the history fragment, or the clear button. Every one of these
 * goes through performSearch, which saves the keyword through the view model, hides the keyboard
 * and shows a new result fragment.
 */
package com.ixtevo.shownow.search.ui

import android.content.Context
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import com.weltavan.framework.base.BaseMvvmActivity
import com.ixtevo.shownow.R
import com.ixtevo.shownow.search.vm.SearchViewModel
import app.payment.analytics.AnalyticsSettings
import app.framework.ui.common.statusbar.StatusBarUtil

class SearchActivity : BaseMvvmActivity<SearchViewModel>(), SearchHistoryFragment.OnFragmentInteractionListener {
    private val mHistoryFragment by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { SearchHistoryFragment.newInstance() }
    private var keyword: String? = null

    override fun createViewModel(): SearchViewModel {
        return ViewModelProviders.of(this).get(SearchViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle("show_search")
        // search activity layout
        setContentView(R.layout.activity_search)
        StatusBarUtil.setLightStatusBar(this, true)
        keyword = intent.getStringExtra("keyword")
        // A missing or empty extra opens the history list. Otherwise the box is filled and the
        // search runs at once, and the clear icon is shown because there is text to clear.
        if (keyword.isNullOrEmpty()) {
            val fragmentTransaction = supportFragmentManager.beginTransaction()
            fragmentTransaction.replace(R.id.fragment, mHistoryFragment)
            fragmentTransaction.commit()
        } else {
            val etSearch = findViewById<EditText>(R.id.etSearch)
            etSearch.setText(keyword)
            performSearch(keyword!!)
            findViewById<View>(R.id.ivClear).visibility = View.VISIBLE
        }
        findViewById<View>(R.id.tvCancel).setOnClickListener(SearchActionClickListener(0, this))
        findViewById<View>(R.id.ivClear).setOnClickListener(SearchActionClickListener(1, this))
        val etSearch = findViewById<EditText>(R.id.etSearch)
        // The lambda always returns true, so every editor action is consumed, not only search, and
        // the keyboard's default handling does not run.
        etSearch.setOnEditorActionListener { textView: TextView, actionId: Int, keyEvent: KeyEvent? ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // This local shadows the keyword field, which keeps the value from the intent.
                // Input made only of spaces trims to empty and is ignored.
                val keyword = findViewById<EditText>(R.id.etSearch).text.toString().trim()
                if (keyword.isNotEmpty()) {
                    // search source: typed input
                    AnalyticsSettings.apiSecret = "input"
                    performSearch(keyword)
                }
            }
            true
        }
    }

    /**
     * Unlike typed input, this path leaves AnalyticsSettings.apiSecret unchanged.
     */
    override fun onKeywordSelected(keyword: String) {
        val etSearch = findViewById<EditText>(R.id.etSearch)
        etSearch.setText(keyword)
        performSearch(keyword)
        findViewById<View>(R.id.ivClear).visibility = View.VISIBLE
    }

    fun performSearch(keyword: String?) {
        viewModel!!.saveKeyword(keyword)
        val etSearch = findViewById<EditText>(R.id.etSearch)
        etSearch.clearFocus()
        val imm = etSearch.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(etSearch.windowToken, 0)
        // replace drops whatever the container holds, so each search builds a new result fragment.
        // A null keyword becomes an empty string here, but saveKeyword above still receives it as
        // null.
        supportFragmentManager.beginTransaction().replace(R.id.fragment, SearchResultFragment.Companion.newInstance(keyword ?: "")).commit()
    }
}
