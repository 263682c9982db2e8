/*
 * Writes the observed city into the home fragment's site label, and does nothing while the
 * fragment has no view.
 */
package app.main.feature.home.ui

import android.widget.TextView
import androidx.lifecycle.Observer
import com.ixtevo.shownow.R
import com.ixtevo.shownow.home.ui.HomeFragment
import com.ixtevo.shownow.location.entity.ProvinceEn

/** Shows the current city on the home screen as "name,country". */
class CityObserver(private val fragment: HomeFragment) : Observer<ProvinceEn> {
    override fun onChanged(city: ProvinceEn?) {
        // A null city leaves the label as it was.
        city ?: return
        fragment.view?.findViewById<TextView>(R.id.tvSite)?.text = city.name + "," + city.countryName
    }
}
