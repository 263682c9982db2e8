/*
 * Handles the three push callbacks of the inherited push service. A notification payload becomes a
 * system notification whose tap opens a routed URI, a pass-through payload is routed at once, and
 * a new client id is stored and registered with the server. Both payload paths parse data as JSON
 * and act only when it holds a non-empty navigateUrl, which UriParse turns into the intent's data
 * URI. The notification path also records whether the app already has a running task and wraps the
 * intent in a PendingIntent.
 */
package com.ixtevo.shownow.push

import android.app.ActivityManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import app.api.ApiService
import app.payment.analytics.AnalyticsSettings
import app.router.intercept.RouteDispatcher
import app.push.PushIntentService as ArstPushIntentService
import app.network.ApiClient
import app.notification.NotificationContext
import com.weltavan.framework.util.UriParse
import com.ixtevo.shownow.R
import com.ixtevo.shownow.login.entity.DeviceReq
import com.ixtevo.shownow.user.User
import io.reactivex.schedulers.Schedulers
import java.security.SecureRandom
import org.json.JSONObject

/**
 * 1. 通知栏点击行为，显示在通知栏
 * 2. 透传行为，
 */
class PushIntentService : ArstPushIntentService() {
    /**
     * Builds and posts the notification, and shows nothing when navigateUrl is absent or empty or
     * no launcher activity name is found for this package. JSONObject throws JSONException on
     * malformed data, and getString throws the same when title or content is missing, so such
     * payloads post nothing.
     */
    override fun showNotification(context: Context, data: String) {
        val jsonObject = JSONObject(data)
        if (jsonObject.has("navigateUrl")) {
            val url = jsonObject.getString("navigateUrl")
            if (url.isNotEmpty()) {
                // Queries this package's launcher activities; the first match's class name is used
                // only to decide whether to go on.
                val intent = Intent(Intent.ACTION_MAIN, null)
                intent.addCategory(Intent.CATEGORY_LAUNCHER)
                intent.setPackage(context.packageName)
                val info = context.packageManager.queryIntentActivities(intent, 0).iterator().next()
                val appMainClassName: String = if (info != null) info.activityInfo.name else ""
                if (appMainClassName.isNotEmpty()) {
                    val router = UriParse.parse(url).build()
                    val finalIntent = Intent(null, router)
                    val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                    val taskList = activityManager.getRunningTasks(Integer.MAX_VALUE)
                    // appAlive becomes true as soon as any running task has this package as its
                    // base or top activity, and is carried on the intent as the boolean extra
                    // appAlive.
                    var appAlive = false
                    for (runningTaskInfo in taskList) {
                        if (runningTaskInfo.baseActivity.packageName == context.packageName) {
                            appAlive = true
                            break
                        }
                        if (runningTaskInfo.topActivity.packageName == context.packageName) {
                            appAlive = true
                            break
                        }
                    }
                    finalIntent.putExtra("appAlive", appAlive)
                    val random = SecureRandom()
                    // A random request code keeps each PendingIntent distinct; with
                    // FLAG_UPDATE_CURRENT an equal intent under the same code would share one
                    // PendingIntent and overwrite the extras of an earlier notification.
                    val contentIntent = PendingIntent.getActivity(this, random.nextInt(), finalIntent, PendingIntent.FLAG_UPDATE_CURRENT)
                    val notificationContext = NotificationContext(context)
                    notificationContext.contentIntent = contentIntent
                    // A separate random id, so each new notification is added beside earlier ones
                    // instead of replacing one posted with the same id.
                    val id = random.nextInt()
                    val title = jsonObject.getString("title")
                    val content = jsonObject.getString("content")
                    // 设置标题
                    val builder = NotificationCompat.Builder(notificationContext.applicationContext, "default")
                    // The builder targets the channel id default; on Android 8.0 and later the
                    // notification appears only if that channel already exists.
                    builder.setContentTitle(title)
                    // 设置内容
                    builder.setContentText(content)
                    // 设置小图标 setSmallIcon() 是必须的，其他的不是必须的。
                    builder.setSmallIcon(R.drawable.ic_logo_launcher)
                    // 设置通知优先级
                    builder.setPriority(notificationContext.priority)
                    // 只提醒一次
                    builder.setOnlyAlertOnce(notificationContext.bypassDnd)
                    // 设置为常驻通知，true表示不能删除
                    builder.setOngoing(notificationContext.lightsEnabled)
                    // 设置自定义视图
                    val expanded = notificationContext.contentView
                    if (expanded != null) {
                        builder.setCustomContentView(expanded)
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            builder.setCustomContentView(notificationContext.contentView)
                        } else {
                            builder.setContent(notificationContext.contentView)
                        }
                    }

                    val pendingIntent = notificationContext.contentIntent
                    if (pendingIntent != null) {
                        // 设置 PendingIntent（点击进入）
                        builder.setContentIntent(pendingIntent)
                    }

                    val text = notificationContext.text
                    if (text != null && text.isNotEmpty()) {
                        // 设置提示信息（横幅提醒）
                        builder.setTicker(notificationContext.text)
                    }

                    val timeStamp = notificationContext.timeout
                    if (timeStamp != 0L) {
                        builder.setWhen(timeStamp)
                    }

                    val soundUri = notificationContext.soundUri
                    if (soundUri != null) {
                        builder.setSound(soundUri)
                    }

                    val defaults = notificationContext.visibility
                    if (defaults != 0) {
                        builder.setDefaults(defaults)
                    }

                    val vibration = notificationContext.vibration
                    if (vibration != null) {
                        builder.setVibrate(vibration)
                    }
                    // 用户点开后，自动删除
                    builder.setAutoCancel(true)
                    // 构造通知
                    val notification = builder.build()

                    val flags = notificationContext.colors
                    if (flags != null && !flags.isEmpty()) {
                        for (i in flags.indices) notification.flags = notification.flags or flags[i]
                    }
                    // notify uses the random id chosen earlier, and the !! makes a null manager
                    // throw instead of skipping the post.
                    val manager = notificationContext.getNotificationManager()!!
                    manager.notify(id, notification)
                }
            }
        }
    }

    /**
     * Applies the same navigateUrl check and parsing as showNotification, but dispatches the URI
     * straight through RouteDispatcher with this service as context and posts no notification.
     */
    override fun handleTransmission(context: Context, data: String) {
        val jsonObject = JSONObject(data)
        if (jsonObject.has("navigateUrl")) {
            val url = jsonObject.getString("navigateUrl")
            if (url.isNotEmpty()) {
                val finalUri = UriParse.parse(url).build()
                val finalIntent = Intent(null, finalUri)
                /** 使用路由开始 */
                AnalyticsSettings.apiSecret = "push"
                val uri = finalIntent.data
                RouteDispatcher.instance.dispatch(this, uri)
                /** 结束 */
            }
        }
    }

    /**
     * Stores the new client id on the current user first, then sends it to the server through
     * registerDevice; subscribeOn runs the request on the IO scheduler and the response is not
     * read.
     */
    override fun handleClientId(context: Context, clientId: String) {
        User.currentUser.setClientId(clientId)
        // 注册到服务器
        val api = ApiClient.getInstance().retrofit().create(ApiService::class.java)
        api.registerDevice(DeviceReq(clientId))
            .subscribeOn(Schedulers.io())
            .subscribe()
    }
}
