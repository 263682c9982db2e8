package app.main.feature.home.ui

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.ixtevo.shownow.R
import com.ixtevo.shownow.home.ui.HomeFragment
import me.drakeet.multitype.MultiTypeAdapter

/** Puts the home feed's items (keywords, banners, then shows) into its list. */
class ItemsObserver(private val fragment: HomeFragment) : Observer<List<Any>> {
    override fun onChanged(items: List<Any>?) {
        // requireView throws once the fragment's view is gone, so this must observe only while the
        // view exists.
        val adapter = fragment.requireView().findViewById<RecyclerView>(R.id.rvShowList).adapter as MultiTypeAdapter
        // Null becomes an empty list, which clears the feed.
        adapter.items = items ?: emptyList<Any>()
        adapter.notifyDataSetChanged()
    }
}
