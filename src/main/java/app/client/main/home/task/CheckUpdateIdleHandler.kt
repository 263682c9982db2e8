package app.client.main.home.task

import android.os.MessageQueue
import com.ixtevo.shownow.home.ui.HomeActivity

/** Checks for a new version once the home screen's first layout is done and the main thread idles. */
class CheckUpdateIdleHandler(private val activity: HomeActivity) : MessageQueue.IdleHandler {
    override fun queueIdle(): Boolean {
        if (!activity.isFinishing) {
            activity.checkForUpdate()
        }
        // Returning false removes this handler after its first run, so the update check happens
        // once.
        return false
    }
}
