/*
 * Shows a horizontal menu of share channels taken from the intent extras, shares the given title,
 * content, link and image to the tapped channel, then closes. onCreate reads the extras into
 * fields and fills the channel list. If a required field is blank or no channel remains, it
 * finishes without setting a layout. A tap first loads the image from imageUrl on an IO thread
 * into shareBitmap. Back on the main thread it runs the channel's share method, which builds
 * ShareData from the fields, then tracks a share event and finishes.
 */
package com.ixtevo.shownow.share.common

import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.location.cell.throttleClicks
import app.util.LogUtil
import app.share.ShareConfigInitializer
import app.share.ShareEnvironment
import app.kit.share.sdk.channel.model.ShareData
import app.toast.message.ToastHelper
import com.bumptech.glide.Glide
import com.weltavan.android.libthree.share.ShareEnum
import com.weltavan.framework.base.BaseActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.ixtevo.shownow.R
import com.ixtevo.shownow.share.ShareChannel
import com.ixtevo.shownow.share.ShareChannelAdapter
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject

class CommonShareActivity : BaseActivity() {

    private var title = ""
    private var content = ""
    var url = ""
    var imageUrl = ""
    /**
     * Set by share() from imageUrl; while null, buildShareData uses a bundled drawable as the
     * thumbnail.
     */
    var shareBitmap: Bitmap? = null

    /**
     * Recognised channels from the extras, in extras order, without SAVE_LOCALLY; if it stays
     * empty, onCreate finishes.
     */
    private val channels = mutableListOf<ShareChannel>()

    /**
     * Created on first use, where it serves only to check that WeChat is installed before a WeChat
     * share.
     */
    private val wxApi: IWXAPI by lazy {
        WXAPIFactory.createWXAPI(this, ShareEnvironment.qqKey)
    }
    /**
     * Row taps go straight to share().
     */
    private val channelAdapter =
        ShareChannelAdapter(mutableListOf()) {
            share(it)
        }

    private fun shareWeixinCircle() {
        if (!wxApi.isWXAppInstalled) {
            ToastHelper.INSTANCE.show(getString(R.string.wexin_no_installed))
        } else {
            //分享
            val data = buildShareData()

            // Every WeChat thumbnail, downloaded or bundled, is scaled to 150 by 150 pixels before
            // it is handed to the share config.
            data.thumb = Bitmap.createScaledBitmap(data.thumb, 150, 150, true)

            val config = ShareConfigInitializer(this)
            config.share(ShareEnum.WEIXIN_CYCLE, data)
        }
    }

    private fun shareWeixinFriends() {
        if (!wxApi.isWXAppInstalled) {
            ToastHelper.INSTANCE.show(getString(R.string.wexin_no_installed))
        } else {
            //分享
            val data = buildShareData()

            data.thumb = Bitmap.createScaledBitmap(data.thumb, 150, 150, true)

            val config = ShareConfigInitializer(this)
            config.share(ShareEnum.WEIXIN, data)
        }
    }

    private fun shareWeibo() {
        var info: PackageInfo? = null
        try {
            info = packageManager.getPackageInfo("com.sina.weibo", 0)
        } catch (e: PackageManager.NameNotFoundException) {
        }

        // getPackageInfo throws NameNotFoundException when the Weibo package is absent, which
        // leaves info null and leads to this toast.
        if (info == null) {
            ToastHelper.INSTANCE.show(getString(R.string.app_no_available))
        } else {
            //分享
            val data = buildShareData()
            val config = ShareConfigInitializer(this)
            config.share(ShareEnum.SINA, data)
        }
    }

    private fun share(channel: ShareChannel) {
        // The Glide get() blocks, so the download runs on Schedulers.io. The emitted 0 is only a
        // signal to continue on the main thread. A failed load is printed and leaves shareBitmap
        // as it was, so sharing still goes ahead.
        Observable.create<Int> { emitter ->
            if (imageUrl.isNotBlank()) {
                try {
                    this.shareBitmap = Glide.with(this).asBitmap().load(imageUrl).submit().get()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            //-----发出事件-----
            emitter.onNext(0)
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                //-----事件接收-----
                when (channel) {
                    // WEXIN_BUDDY goes to the friends share and WEIXIN_FRIENDS to the circle
                    // share. Any other channel takes the empty branch, so nothing is shared, but
                    // the event is still tracked and the activity still finishes.
                    ShareChannel.WEXIN_BUDDY -> shareWeixinFriends()

                    ShareChannel.WEIXIN_FRIENDS -> shareWeixinCircle()

                    ShareChannel.WEIBO -> shareWeibo()
                    else -> {
                    }
                }

                // Tracked for every tapped channel after its share call returns, with the link and
                // the channel's enum name.
                SensorsDataAPI.sharedInstance().track(
                    "share",
                    JSONObject().apply {
                        put("shareUrl", this@CommonShareActivity.url)
                        put("sharePlatform", channel.name)
                    }
                )
                finish()
            }
            .addTo(mCompositeDisposable)
    }

    /**
     * Copies the activity fields into a new ShareData. The thumbnail is shareBitmap when set,
     * otherwise the share_img drawable; an exception there is printed and leaves thumb unset.
     */
    private fun buildShareData(): ShareData {
        return ShareData().apply {
            this.title = this@CommonShareActivity.title
            this.description = this@CommonShareActivity.content
            this.imageUrl = this@CommonShareActivity.imageUrl
            try {
                this.thumb =
                    shareBitmap ?: BitmapFactory.decodeResource(resources, R.drawable.share_img)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            this.url = this@CommonShareActivity.url
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without extras, every field and the channel list stay empty, so the activity finishes
        // below.
        intent.extras?.run {
            title = getString("title", "")
            content = getString("content", "")
            url = getString("url", "")
            imageUrl = getString("imageUrl", "")

            val channelName = getStringArrayList("shareChannels")
            // Title, content and url are required. If any is blank, the values are logged, the
            // channels are never filled and the activity finishes. A blank imageUrl is allowed and
            // means no download.
            if (title.isBlank() || content.isBlank() || url.isBlank()) {
                LogUtil.log("$title, Content: $content, ImageUrl: $imageUrl, Url: $url")
            } else {
                if (!channelName.isNullOrEmpty()) {
                    channels.clear()
                    // Names that finder does not know are skipped, and so is SAVE_LOCALLY, which
                    // this menu never offers.
                    channelName.forEach { name ->
                        ShareChannel.finder.findByName(name)?.let { channel ->
                            if (ShareChannel.SAVE_LOCALLY != channel) {
                                this@CommonShareActivity.channels.add(channel)
                            }
                        }
                    }
                }
                if (this@CommonShareActivity.channels.isEmpty()) {
                    LogUtil.log("暂无支持分享的渠道")
                }
            }
        }

        // The layout is set only when at least one channel remains; otherwise the activity closes
        // without showing a view.
        if (!channels.isEmpty()) {
            setContentView(R.layout.fragment_share_menu)

            findViewById<TextView>(R.id.tvCancel).throttleClicks { finish() }

            findViewById<RecyclerView>(R.id.rvChannels)?.run {
                layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                adapter = channelAdapter
            }

            // The setter redraws the rows, and the adapter now refers to this same mutable list.
            channelAdapter.channels = channels
        } else {
            finish()
        }
    }

}
