/*
 * Runs a city picker screen where a history fragment fills the holder area and a search field
 * drives filtering in LocationViewModel, whose cities LiveData is observed at the end of onCreate.
 * A city chosen from the result list, or through the fragment's OnCityJsonListener callback, goes
 * through saveCity, which stores it, reports RESULT_OK and closes the activity. The result list
 * and clear button are shown only while the search text has non-blank content.
 */
package com.ixtevo.shownow.location.ui

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.lifecycle.ViewModelProviders
import app.notification.SettingsPrefs
import app.framework.ui.common.statusbar.StatusBarUtil
import app.location.observer.LocationListObserver
import com.weltavan.framework.base.BaseMvvmActivity
import com.ixtevo.shownow.R
import com.ixtevo.shownow.base.App
import com.ixtevo.shownow.location.LocationResultAdapter
import com.ixtevo.shownow.location.vm.LocationViewModel

class LocationActivity : BaseMvvmActivity<LocationViewModel>(),
    LocationHistoryFragment.OnCityJsonListener {


    /**
     * Synchronized lazy creation gives one fragment instance per activity object, and the
     * transaction in onCreate reuses it.
     */
    private val mHistoryFragment by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        LocationHistoryFragment.newInstance()
    }
    val resultAdapter = LocationResultAdapter()


    override fun createViewModel(): LocationViewModel {
        return ViewModelProviders.of(this).get(LocationViewModel::class.java)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.setLightStatusBar(this, true)
        setContentView(R.layout.activity_location)
        val etSearch = findViewById<EditText>(R.id.etSearch)
        etSearch.hint = resources.getString(R.string.str_search)
        findViewById<TextView>(R.id.tvCancel).setOnClickListener { finish() }
        // Clearing the text triggers afterTextChanged with empty input, which hides this button
        // and the list.
        findViewById<ImageView>(R.id.ivClear).setOnClickListener { etSearch.setText("") }
        findViewById<RecyclerView>(R.id.rvCity).setHasFixedSize(true)
        findViewById<RecyclerView>(R.id.rvCity).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rvCity).adapter = resultAdapter
        resultAdapter.setListener(object : LocationResultAdapter.ProvinceClickListener {
            override fun onItemClick(item: String) {
                saveCity(item)
            }
        })
        etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Blank text, whether empty or whitespace only, hides the list and clear button
            // without filtering. Otherwise the trimmed text is filtered, so "  Par " searches for
            // "Par".
            override fun afterTextChanged(s: Editable?) {
                if (s.isNullOrBlank()) {
                    findViewById<ImageView>(R.id.ivClear).visibility = View.GONE
                    findViewById<ViewGroup>(R.id.rvCity).visibility = View.GONE
                } else {
                    viewModel!!.filterCities(s.toString().trim())
                    findViewById<ViewGroup>(R.id.rvCity).visibility =
                        View.VISIBLE
                    findViewById<ImageView>(R.id.ivClear).visibility =
                        View.VISIBLE
                }
            }
        })
        // replace leaves the history fragment as the only fragment in flHolder.
        supportFragmentManager.beginTransaction()
            .replace(R.id.flHolder, mHistoryFragment)
            .commit()

        viewModel!!.cities.observe(this, LocationListObserver(this))
    }

    /**
     * Selections from the history fragment take the same save path as search results.
     */
    override fun onCityJson(keyword: String) {
        saveCity(keyword)
    }

    /**
     * The name is written to the cityName preference with apply, which writes to disk
     * asynchronously. It is then passed to the view model before the result is set and the
     * activity finishes.
     */
    private fun saveCity(cityName: String) {
        SettingsPrefs.getSettingsPrefs(App.getInstance()).edit().putString(
            "cityName", cityName).apply()
        viewModel!!.saveCity(cityName)
        setResult(Activity.RESULT_OK)
        finish()
    }
}
