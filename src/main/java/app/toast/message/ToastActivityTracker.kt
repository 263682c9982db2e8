/*
 * Follows activity lifecycle callbacks to track which activity is current, supplies that
 * activity's WindowManager, and dismisses the toast whenever any activity pauses. attach builds
 * the tracker and registers it with the application, so only events after that call are seen.
 * Activities are stored under their class name plus hex hash code, added on creation and removed
 * on destruction.
 */
package app.toast.message

import android.annotation.TargetApi
import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.util.ArrayMap
import android.view.WindowManager

@TargetApi(Build.VERSION_CODES.KITKAT)
internal class ToastActivityTracker private constructor(private val toast: ToastDismisser): Application.ActivityLifecycleCallbacks {

    private val activities = ArrayMap<String, Activity>()
    private var currentActivityKey: String? = null

    /**
     * Throws NullPointerException when no activity is current, for example after the current one
     * is destroyed or before any activity has been created since attach.
     */
    val windowManager: WindowManager
        @Throws(NullPointerException::class) get() {
            val currentActivity = currentActivityKey?.let { key ->
                activities[key]
            }
            if (currentActivity != null) {
                return getWindowManager(currentActivity)
            }
            throw NullPointerException()
        }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // Only created activities are stored in the map. If an activity created before attach
        // starts or resumes, its key is set but has no map entry, so windowManager still throws.
        currentActivityKey = describe(activity).also {
            activities[it] = activity
        }
    }

    override fun onActivityStarted(activity: Activity) {
        currentActivityKey = describe(activity)
    }

    override fun onActivityResumed(activity: Activity) {
        currentActivityKey = describe(activity)
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityPaused(activity: Activity) {
        this.toast.dismiss()
    }

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivityDestroyed(activity: Activity) {
        activities.remove(describe(activity))
        if(describe(activity) == currentActivityKey) {
            currentActivityKey = null
        }
    }

    companion object {
        fun attach(toast: ToastDismisser, application: Application): ToastActivityTracker {
            return ToastActivityTracker(toast).apply {
                application.registerActivityLifecycleCallbacks(this)
            }
        }

        private fun getWindowManager(activity: Activity): WindowManager {
            return activity.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        }

        private fun describe(instance: Any): String {
            return instance.javaClass.name + Integer.toHexString(instance.hashCode())
        }
    }
}
