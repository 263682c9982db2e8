package app.application

import android.app.Application
import kotlin.properties.Delegates

open class CoreApp: Application() {

    companion object InstanceHolder {
        var application: CoreApp by Delegates.notNull()
            /**
             * Throws IllegalStateException if read before onCreate has assigned it.
             */
            @Synchronized get
            private set
    }

    override fun onCreate() {
        super.onCreate()
        application = this
    }
}
