/*
 * Fills the poster screen's text and image views from each non-null PosterEn. It then stores the
 * share title, text, link and thumbnail URL on the activity. A null value returns early and leaves
 * the earlier content in place.
 */
package app.share.poster

import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import app.glide.ImageLoader
import com.ixtevo.shownow.R
import com.ixtevo.shownow.share.poster.entity.PosterEn
import com.ixtevo.shownow.share.poster.ui.PosterActivity

/** Fills the poster from the order, and keeps what a share of it says. */
class PosterRenderObserver(private val activity: PosterActivity) : Observer<PosterEn?> {
    override fun onChanged(order: PosterEn?) {
        order ?: return
        // Local helper that sets the text of the activity's TextView with this id.
        fun text(id: Int, value: String) {
            activity.findViewById<TextView>(id).text = value
        }
        text(R.id.tvShowName, order.showName)
        text(R.id.tvSessionTime, order.sessionTime)
        text(R.id.tvZone, order.zoneInfo)
        text(R.id.tvQty, activity.getString(R.string.poster_qty, order.qtyInfo))
        text(R.id.tvReceiver, order.receiver + " " + order.cellphone)
        text(R.id.tvAddress, order.address)
        // With a discount of zero or less, the text is set to empty, so a discount shown for an
        // earlier poster does not remain.
        text(R.id.tvDiscount, if (order.discount > 0) activity.getString(R.string.poster_discount, order.currency, order.discount) else "")
        val show = activity.findViewById<ImageView>(R.id.ivShow)
        ImageLoader.Companion.forView(show).load(order.showImgUrl).into(show)
        val qrCode = activity.findViewById<ImageView>(R.id.ivQrCode)
        ImageLoader.Companion.forView(qrCode).load(order.qrCodeUrl).into(qrCode)
        activity.shareTitle = order.title
        activity.shareDesc = order.content
        activity.shareUrl = order.shareUrl
        // The thumbnail reuses the show image's URL, the one loaded into ivShow.
        activity.shareThumbUrl = order.showImgUrl
    }
}
