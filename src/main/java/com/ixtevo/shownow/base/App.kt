/*
 * Sets up the process before any screen runs: attachBaseContext wraps the context through
 * CurrencyHelper and installs MultiDex, then onCreate publishes the instance, runs AppInit,
 * installs Rx error handling and starts warmup in the background, each step relying on the ones
 * before.
 */
package com.ixtevo.shownow.base

import android.content.Context
import android.content.res.Configuration
import androidx.multidex.MultiDex
import app.application.BaseApplication
import app.init.AppInit
import app.init.ErrorTasks
import app.init.WarmupTasks
import app.net.error.HttpErrorHandler
import app.notification.CurrencyHelper
import io.reactivex.Single
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import app.error.ErrorHandlerConfig as RxErrorHandler
import kotlin.properties.Delegates

class App :BaseApplication(){
    companion object {
        /**
         * Reading this before onCreate assigns it throws IllegalStateException from the notNull
         * delegate.
         */
        @get:Synchronized
        var application: App by Delegates.notNull()

        fun getInstance(): App = application
    }

    /**
     * Lateinit, so reading it before onCreate builds it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var rxErrorHandler: RxErrorHandler

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(CurrencyHelper.wrapContext(base))
        //MultiDex.install 配置64k问题
        MultiDex.install(this)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        CurrencyHelper.wrapContext(applicationContext)
    }

    override fun onCreate() {
        super.onCreate()
        // Assigned first so AppInit and lazy holders such as ShowNowDb.instance can read
        // App.application.
        application = this

        AppInit.holder.init(application)
        rxErrorHandler = createRxErrorHandler(application)
        // Runs on Rx's single shared worker thread, off the main thread, and the result is
        // dropped.
        Single.fromCallable(WarmupTasks.warmup).subscribeOn(Schedulers.single()).subscribe()
    }
    //设置全局 Rx 错误处理，并构建 RxErrorHandler
    private fun createRxErrorHandler(context:Context) :RxErrorHandler{
        // Installed before warmup starts, so an early warmup failure reaches this handler.
        RxJavaPlugins.setErrorHandler(ErrorTasks.logger)
        return RxErrorHandler.builder()
                .with(context.applicationContext)
                .responseErrorListener(HttpErrorHandler())
                .build()
    }

}
