/*
 * Wraps a Context to hold notification settings as plain mutable fields that nothing in this class
 * reads. On Android O and later, construction also registers a "default" notification channel. The
 * NotificationManager is looked up on first use and cached for reuse.
 */
package app.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.ContextWrapper
import android.net.Uri
import android.os.Build
import android.widget.RemoteViews

class NotificationContext(base: Context): ContextWrapper(base) {

    private var notificationManager: NotificationManager? = null

    var lightsEnabled: Boolean = false
    var vibration: LongArray? = null
    var text: String = ""
    var colors: IntArray? = null
    var bypassDnd: Boolean = false
    var visibility: Int = 0
    var soundUri: Uri? = null
    var contentIntent: PendingIntent? = null
    var contentView: RemoteViews? = null
    var priority: Int = 0
    var timeout: Long = 0

    init {

        // Initialize notification channel if necessary
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Notification channels exist only from API 26, so older versions skip this step
            // entirely.
            val notificationChannel = NotificationChannel("default", "default_channel", NotificationManager.IMPORTANCE_DEFAULT).apply {
                canBypassDnd()
                enableLights(true)
                // Minus one is Notification.VISIBILITY_SECRET, which hides the notification on a
                // secure lock screen.
                lockscreenVisibility = -1
                // The hex literal is outside Int range, so it is a Long converted to Int; read as
                // ARGB it is opaque red.
                lightColor = 0xFFFF0000.toInt()
                canShowBadge()
                enableVibration(true)
                setBypassDnd(true)
                vibrationPattern = longArrayOf(100L, 100L, 200L)
                shouldShowLights()
            }
            getNotificationManager()!!.createNotificationChannel(notificationChannel)
        }
    }


    /**
     * The init block calls this first, so the cache is already filled before any outside caller
     * uses it.
     */
    fun getNotificationManager(): NotificationManager? {
        if (this.notificationManager == null) {
            this.notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        }
        return this.notificationManager
    }
}
