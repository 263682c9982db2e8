package app.main.feature.home.ui

import android.net.Uri
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import app.glide.ImageLoader
import app.kit.base.util.PreferenceUtil
import app.router.intercept.RouteDispatcher
import com.ixtevo.shownow.R
import com.ixtevo.shownow.home.entity.BannerEn
import com.ixtevo.shownow.home.entity.BannerRuleEnum
import com.ixtevo.shownow.home.ui.HomeFragment

/**
 * Shows the pop-up banner that HomeModel let through, and stores when it was shown, under the
 * key of its rule, so HomeModel holds it back: ONCE until another day, HOUR for its hours.
 */
class PopBannerObserver(private val fragment: HomeFragment) : Observer<BannerEn?> {
    override fun onChanged(banner: BannerEn?) {
        val context = fragment.context
        // A detached fragment has no context; then nothing is stored and nothing shown.
        if (banner == null || context == null) {
            return
        }
        // Every rule other than HOUR is stored under the ONCE key.
        val key = if (banner.rule == BannerRuleEnum.HOUR) "popDialogHour" else "popDialogOnce"
        // Stored before the dialog shows, so the banner counts as shown even if the user leaves at
        // once.
        PreferenceUtil.getPreferences(context).edit().putLong(key, System.currentTimeMillis()).apply()
        val image = ImageView(context)
        // Lets the image keep its aspect ratio inside the dialog.
        image.adjustViewBounds = true
        ImageLoader.Companion.forView(image).load(banner.img).into(image)
        // A blank btnName falls back to the default open label.
        AlertDialog.Builder(context)
            .setTitle(banner.title)
            .setView(image)
            .setPositiveButton(if (banner.btnName.isNullOrBlank()) context.getString(R.string.pop_banner_open) else banner.btnName) { _, _ ->
                RouteDispatcher.instance.dispatch(context, Uri.parse(banner.linkAddress))
            }
            .setNegativeButton(R.string.pop_banner_close, null)
            .show()
    }
}
