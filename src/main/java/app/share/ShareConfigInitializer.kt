package app.share

import android.app.Activity
import android.content.Intent
import app.kit.share.sdk.channel.model.ShareData
import app.wechat.WxWebpageSender
import com.weltavan.android.libthree.share.ShareEnum

/**
 * Shares a page on the channel asked for: WeChat chats or Moments through the WeChat SDK, Weibo
 * by handing the text and link to the Weibo app, anything else through the system's share sheet.
 */
class ShareConfigInitializer(private val activity: Activity) {

    fun share(channel: ShareEnum, data: ShareData) {
        when (channel) {
            // A new sender for each share; the boolean picks Moments over a chat.
            ShareEnum.WEIXIN -> WxWebpageSender(activity, ShareEnvironment.qqKey).share(data, false)
            ShareEnum.WEIXIN_CYCLE -> WxWebpageSender(activity, ShareEnvironment.qqKey).share(data, true)
            ShareEnum.SINA -> activity.startActivity(Intent(Intent.ACTION_SEND).apply {
                type = "text/plain"
                // Pinned to the Weibo package, so startActivity throws ActivityNotFoundException
                // when Weibo is not installed.
                setPackage(WEIBO_PACKAGE)
                // Joined with spaces, unlike ActivityShare, which uses no separator.
                putExtra(Intent.EXTRA_TEXT, data.title + " " + data.description + " " + data.url)
            })
            else -> ActivityShare(activity).share(data, false)
        }
    }

    companion object {
        const val WEIBO_PACKAGE = "com.sina.weibo"
    }
}
