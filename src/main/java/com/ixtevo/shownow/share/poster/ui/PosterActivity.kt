/*
 * Shows a share poster screen and shares it to one of several channels. The activity attaches
 * observers to the view model's order info and channel list, then asks the view model to load from
 * the launching intent's extras. Tapping a channel in the horizontal list draws the poster layout
 * into a bitmap. It then sends that bitmap to WeChat or Weibo through ShareConfigInitializer, or
 * asks for storage permissions to save it. Every tap that reaches the channel switch also records
 * a "share" analytics event.
 */
package com.ixtevo.shownow.share.poster.ui

import android.Manifest
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.os.Bundle
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import app.share.ShareConfigInitializer
import app.share.ShareEnvironment
import app.share.poster.PosterListObserver
import app.share.poster.PosterRenderObserver
import app.share.poster.PosterSaveObserver
import app.toast.message.ToastHelper
import app.location.cell.throttleClicks as singleClick
import com.weltavan.android.libthree.share.ShareEnum
import com.weltavan.framework.base.BaseMvvmActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.ixtevo.shownow.R
import com.ixtevo.shownow.share.ShareChannel
import com.ixtevo.shownow.share.ShareChannelAdapter
import com.ixtevo.shownow.share.poster.vm.PosterViewModel
import com.tbruyelle.rxpermissions2.RxPermissions
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import app.kit.share.sdk.channel.model.ShareData
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.json.JSONObject

class PosterActivity : BaseMvvmActivity<PosterViewModel>() {

    /**
     * Every channel the adapter reports as tapped goes straight to shareToChannel; the adapter
     * starts with an empty list.
     */
    val channelAdapter = ShareChannelAdapter(arrayListOf()) { shareToChannel(it) }
    private val layout_order_share_poster get() = findViewById<View>(R.id.layout_order_share_poster)!!
    private val tvCancel get() = findViewById<TextView>(R.id.tvCancel)!!
    private val rvChannels get() = findViewById<RecyclerView>(R.id.rvChannels)
    private val wxApi: IWXAPI by lazy { WXAPIFactory.createWXAPI(this, ShareEnvironment.qqKey) }
    /**
     * Replaced by a fresh rendering on every channel tap, and read by buildShareModel as the
     * default thumbnail.
     */
    var posterBitmap: Bitmap? = null
    /**
     * These share texts are read by buildShareModel at tap time and stay empty strings until
     * something assigns them.
     */
    var shareTitle = ""
    var shareDesc = ""
    var shareUrl = ""
    var shareThumbUrl = ""
    /**
     * Converts 96 dp to pixels, rounding to nearest: at density 3.0 this gives 96 * 3 + 0.5 =
     * 288.5, truncated to 288.
     */
    private val sizeQrCode by lazy { (resources.displayMetrics.density * 96f + 0.5f).toInt() }
    /**
     * Same rounding for 8 dp: at density 2.75 this gives 22 + 0.5 = 22.5, truncated to 22.
     */
    private val radius by lazy { (resources.displayMetrics.density * 8f + 0.5f).toInt() }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.common_activity_share_poster)
        // The observers are attached before loadFromBundle runs, so the values it produces are
        // rendered into the poster and channel list.
        viewModel?.orderInfo?.observe(this, PosterRenderObserver(this))
        viewModel?.shareChannels?.observe(this, PosterListObserver(this))
        tvCancel.singleClick {
            finish()
        }
        rvChannels?.run {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = channelAdapter
        }
        viewModel?.loadFromBundle(intent?.extras)
    }

    // Renders the poster layout into a bitmap and hands it to the chosen channel
    private fun shareToChannel(channel: ShareChannel) {
        val rootView = layout_order_share_poster
        // Uses the layout's current size, so it must already be laid out, because
        // Bitmap.createBitmap throws on a zero width or height. RGB_565 keeps no alpha and uses 2
        // bytes per pixel, so 1080 x 1920 takes about 4 MB.
        val bmp = Bitmap.createBitmap(rootView.width, rootView.height, Bitmap.Config.RGB_565)
        val canvas = Canvas(bmp)
        rootView.draw(canvas)
        posterBitmap = bmp
        val shareBitmap = if (posterBitmap != null) posterBitmap!! else return
        when (channel) {
            // Both WeChat channels check that WeChat is installed and only show a toast if it is
            // missing.
            ShareChannel.WEXIN_BUDDY -> if (!wxApi.isWXAppInstalled) ToastHelper.INSTANCE.show(getString(R.string.share_un_install_wx)) else {
                val shareData = buildShareModel()
                // Replaces the full poster thumb set by buildShareModel with a 150 x 150 copy,
                // which is scaled regardless of the poster's aspect ratio.
                shareData.thumb = Bitmap.createScaledBitmap(shareBitmap, 150, 150, true)
                ShareConfigInitializer(this).share(ShareEnum.WEIXIN, shareData)
            }
            ShareChannel.WEIXIN_FRIENDS -> if (!wxApi.isWXAppInstalled) ToastHelper.INSTANCE.show(getString(R.string.share_un_install_wx)) else {
                val shareData = buildShareModel()
                shareData.thumb = Bitmap.createScaledBitmap(shareBitmap, 150, 150, true)
                ShareConfigInitializer(this).share(ShareEnum.WEIXIN_CYCLE, shareData)
            }
            ShareChannel.WEIBO -> {
                // Weibo is detected by looking up its package; NameNotFoundException leaves info
                // null, which leads to the toast. Weibo keeps the full poster as its thumb.
                var info: PackageInfo? = null
                try {
                    info = packageManager.getPackageInfo("com.sina.weibo", 0)
                } catch (e: PackageManager.NameNotFoundException) {
                }
                if (info == null) ToastHelper.INSTANCE.show(getString(R.string.share_un_install_wb)) else {
                    val shareData = buildShareModel()
                    ShareConfigInitializer(this).share(ShareEnum.SINA, shareData)
                }
            }
            ShareChannel.SAVE_LOCALLY -> {
                // Saving needs both storage permissions; PosterSaveObserver receives the
                // permission result.
                RxPermissions(this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(
                PosterSaveObserver(this)
            )
            }
        }
        // Runs after every branch, so the event is also recorded when an app is missing or a
        // permission is still pending.
        JSONObject().run {
            put("shareUrl", shareUrl)
            put("sharePlatform", channel.name)
            SensorsDataAPI.sharedInstance().track("share", this)
        }
    }

    /**
     * The thumb falls back to the launcher icon only when no poster has been rendered yet.
     */
    private fun buildShareModel() = ShareData().apply {
        title = shareTitle
        description = shareDesc
        imageUrl = shareThumbUrl
        thumb = posterBitmap ?: BitmapFactory.decodeResource(resources, R.mipmap.ic_launcher)
        url = shareUrl
    }

    /**
     * ViewModelProviders.of(this) scopes the view model to this activity, so it survives
     * configuration changes.
     */
    override fun createViewModel(): PosterViewModel? = ViewModelProviders
        .of(this).get(PosterViewModel::class.java)

}
