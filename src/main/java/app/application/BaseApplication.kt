/*
 * Exposes the running Application as a static instance set in onCreate; reading it earlier throws
 * IllegalStateException.
 */
package app.application

import android.app.Application
import kotlin.properties.Delegates

open class BaseApplication: Application() {

    companion object {
        var instance: BaseApplication by Delegates.notNull()
            @Synchronized get
            private set
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
    }
}
