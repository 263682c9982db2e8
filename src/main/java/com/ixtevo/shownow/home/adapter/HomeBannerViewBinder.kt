/*
 * Binds a banner carousel row in a multitype list. The number of banners chooses the layout: null
 * or empty hides the carousel and shows lineBanner instead, one or two banners remove horizontal
 * padding, and three or more pad 22dp on each side. BannerImageAdapter uses the same count to pick
 * side margins for each image, loads the image with rounded corners and attaches a click listener.
 * Playback starts on bind and stops when the row's view leaves the window.
 */
package com.ixtevo.shownow.home.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.home.banner.BannerClickListener
import app.home.banner.model.BannerItem as BannerList
import app.glide.ImageLoader
import com.ixtevo.shownow.R
import com.ixtevo.shownow.base.App
import com.ixtevo.shownow.home.entity.BannerEn
import com.ixtevo.shownow.widget.RecyclerViewBanner
import me.drakeet.multitype.ItemViewBinder

class HomeBannerViewBinder : ItemViewBinder<BannerList, HomeBannerViewBinder.BannerHolder>() {
    // 22dp converted to pixels
    private val horizontalPadding: Int =
            (22.0f * App.getInstance().resources.displayMetrics.density + 0.5f).toInt()

    override fun onBindViewHolder(holder: BannerHolder, item: BannerList) {
        holder.apply {
            banner.setIndicatorInterval(3500)
            // Both visibilities are reset on every bind because holders are recycled; without
            // this, a holder that last showed an empty list would keep the carousel hidden.
            banner.visibility = View.VISIBLE
            lineBanner.visibility = View.GONE
            // size is null when banners is null, so a null list and an empty list both take the
            // first branch.
            when (item.banners?.size) {
                null, 0 -> {
                    banner.visibility = View.GONE
                    lineBanner.visibility = View.VISIBLE
                }
                1, 2 -> {
                    banner.recyclerView.setPadding(0, 0, 0, 0)
                }
                else -> {
                    banner.recyclerView.setPadding(horizontalPadding, 0, horizontalPadding, 0)
                }
            }
            // Playing, a new adapter and the data are all set even when the list is empty; the
            // carousel is then only hidden.
            banner.setPlaying(true)
            banner.adapter = BannerImageAdapter(item.banners)
            banner.setRvBannerData(item.banners)
        }
    }

    override fun onViewDetachedFromWindow(holder: BannerHolder) {
        // Playback resumes only through setPlaying(true) in onBindViewHolder.
        holder.banner.stopPlaying()
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, group: ViewGroup): BannerHolder {
        // Inflates with an inflater from the parent's context instead of the one passed in; group
        // is used only for layout params, with no attachment.
        return BannerHolder(LayoutInflater.from(group.context).inflate(R.layout.layout_home_banner, group, false))
    }

    class BannerHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val banner: RecyclerViewBanner = itemView.findViewById(R.id.banner)
        val lineBanner: View = itemView.findViewById(R.id.lineBanner)
    }

    /**
     * When images is null, onBindViewHolder leaves the holder untouched.
     */
    class BannerImageAdapter(var images: List<BannerEn>?) : RecyclerViewBanner.BannerAdapter<ImageHolder> {
        /**
         * smallMargin (4dp) is used as the corner radius. At density 2.0, mediumMargin becomes 3.5
         * × 2 + 0.5 = 7.5, which truncates to 7 px.
         */
        private val smallMargin: Int =
                (4.0f * App.getInstance().resources.displayMetrics.density + 0.5f).toInt()
        private val largeMargin: Int =
                (12.0f * App.getInstance().resources.displayMetrics.density + 0.5f).toInt()
        private val mediumMargin: Int =
                (3.5f * App.getInstance().resources.displayMetrics.density + 0.5f).toInt()

        override fun onBindViewHolder(holder: ImageHolder, i: Int) {
            holder.apply {
                images?.let { banners ->
                    val params = image.layoutParams as ConstraintLayout.LayoutParams
                    // One or two banners get wider side margins
                    val margin = when (banners.size) {
                        1, 2 -> {
                            largeMargin
                        }
                        else -> mediumMargin
                    }
                    // Both sides are written on every bind, so a recycled holder never keeps a
                    // margin chosen for a list of a different size.
                    params.leftMargin = margin
                    params.rightMargin = margin
                    ImageLoader.Companion.forView(image).apply {
                        // i must be a valid index into banners.
                        load(banners[i].img)
                        placeholder(ContextCompat.getDrawable(itemView.context, R.drawable.bg_show_cover))
                        roundedCorners(smallMargin)
                    }.into(image)
                    // The listener receives the whole list, this adapter, the holder and the
                    // index, not just the tapped banner.
                    image.setOnClickListener(BannerClickListener(banners, this@BannerImageAdapter, holder, i))
                }
            }
        }

        override fun onCreateViewHolder(group: ViewGroup, i: Int): ImageHolder {
            return ImageHolder(LayoutInflater.from(group.context).inflate(R.layout.item_banner, group, false))
        }

    }

    class ImageHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val image: AppCompatImageView = itemView.findViewById(R.id.ivBanner)
    }

}
