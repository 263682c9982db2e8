/*
 * Binds a show card in a multitype list: the cover, name, latest show time, currency and minimum
 * price, plus one row of marketing tags. The price group is hidden for shows whose status name is
 * PENDING. Tapping the card sends a "click_pick_seat" event through SensorsDataAPI with the show
 * id, name, a referrer value and the adapter position, then routes to the show's navigateUrl.
 * Tapping a tag routes to the tag's link after adding supportShare=1 when that parameter is
 * missing. The tag adapter and its flexbox layout are set up once per holder, and each bind only
 * supplies new tags.
 */
package com.ixtevo.shownow.home.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.payment.analytics.AnalyticsSettings
import app.glide.ImageLoader
import app.router.intercept.RouteDispatcher
import app.location.cell.throttleClicks as onThrottleClick
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.weltavan.framework.util.UriParse
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.ixtevo.shownow.R
import com.ixtevo.shownow.base.App
import com.ixtevo.shownow.home.entity.ShowEn
import me.drakeet.multitype.ItemViewBinder
import org.json.JSONObject

class HomeShowViewBinder : ItemViewBinder<ShowEn, HomeShowViewBinder.ViewHolder>() {
    override fun onBindViewHolder(holder: ViewHolder, item: ShowEn) {
        holder.apply {
            ImageLoader.Companion.forView(cover).apply {
                load(item.coverUrl)
                dontAnimate()
                placeholder(ContextCompat.getDrawable(itemView.context, R.drawable.bg_show_cover))
                // The corner radius is spacing, the 4dp pixel value defined at the bottom of the
                // class.
                roundedCorners(spacing)
            }.into(cover)
            title.text = item.showName
            desc.text = item.latestShowTime
            unit.text = item.currency
            // minPrice is nullable; null sets a null text, which the TextView shows as empty.
            price.text = item.minPrice?.toString()
            // Pending shows have no price yet
            when (item.showStatus?.name) {
                "PENDING" -> {
                    priceGroup.visibility = View.GONE
                }
                else -> {
                    priceGroup.visibility = View.VISIBLE
                }
            }
            // adapterPosition is read at tap time, not at bind time, so it reflects the card's
            // current position; it can be RecyclerView.NO_POSITION (-1) while the holder is being
            // removed.
            itemView.onThrottleClick {
                // The value sent under the $latest_referrer key is read from
                // AnalyticsSettings.apiKey.
                val pageFrom = AnalyticsSettings.apiKey
                val position = adapterPosition
                val attempts = JSONObject()
                item.let { show ->
                    attempts.put("showOID", show.showId)
                    attempts.put("showName", show.showName)
                }
                // The backslash stops Kotlin from treating it as a string template, so the key is
                // the literal text $latest_referrer.
                attempts.put("\$latest_referrer", pageFrom)
                attempts.put("index", position)
                SensorsDataAPI.sharedInstance().track("click_pick_seat", attempts)
                // The event is tracked before navigation, so it is recorded even if dispatch fails
                // to resolve the uri.
                val uri = UriParse.parse(item.navigateUrl).build()
                RouteDispatcher.instance.dispatch(itemView.context, uri)
            }
            // tagAdapter is created once per holder, so each bind only hands it this show's tags.
            tagAdapter.marketingTags = item.marketingTags
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, group: ViewGroup): ViewHolder {
        return ViewHolder(inflater.inflate(R.layout.layout_card_show, group, false))
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val cover: ImageView = itemView.findViewById(R.id.ivShow)
        val unit: TextView = itemView.findViewById(R.id.tvUnit)
        val price: TextView = itemView.findViewById(R.id.tvPrice)
        val title: TextView = itemView.findViewById(R.id.tvTitle)
        val desc: TextView = itemView.findViewById(R.id.tvDesc)
        val priceGroup: Group = itemView.findViewById(R.id.groupPrice)
        /**
         * The adapter starts with an empty list. The callback may receive null, and tags whose
         * linkAddress is blank do nothing.
         */
        val tagAdapter = MarketingTagAdapter(ArrayList(0)) {
            it?.apply {
                if (!linkAddress.isBlank()) {
                    val uriBuilder = UriParse.parse(linkAddress)
                    // supportShare=1 is added only when the link lacks that parameter, so a value
                    // already in the link is kept.
                    if (!uriBuilder.queryParams.containsKey("supportShare")) {
                        uriBuilder.addParameter("supportShare", 1.toString(), true)
                    }
                    val uri = uriBuilder.build()
                    RouteDispatcher.instance.dispatch(itemView.context, uri)
                }
            }
        }

        init {
            itemView.findViewById<RecyclerView>(R.id.rvTags).apply {
                // A row-direction flexbox with no wrapping and setMaxLine(1) keeps every tag on a
                // single line.
                val manager = FlexboxLayoutManager(context, FlexDirection.ROW, FlexWrap.NOWRAP)
                manager.setMaxLine(1)
                layoutManager = manager
                adapter = tagAdapter
            }
        }
    }

    // 4dp converted to pixels, used for the cover's rounded corners
    private val spacing =
        (4.0f * App.getInstance().resources.displayMetrics.density + 0.5f).toInt()

}
