/*
 * Exposes methods that page JavaScript can call and passes each call through runThrottled, which
 * keeps its last-run time in the WebviewViewModel, so calls that arrive within the model's
 * interval are dropped. Accepted calls post a runnable to a handler on the main looper.
 */
package com.ixtevo.shownow.widget.hybrid.bridge

import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.webkit.JavascriptInterface
import android.webkit.ValueCallback
import app.ui.task.NoOpRunnable
import app.ui.task.SelectImageRunnable
import app.ui.task.SelectImageTask
import com.just.agentweb.AgentWeb
import com.ixtevo.shownow.widget.hybrid.vm.WebviewViewModel

class JsBridge(agentWeb: AgentWeb, model: WebviewViewModel) : SelectImageTask() {
    var viewModel: WebviewViewModel
    private val mainHandler: Handler = Handler(Looper.getMainLooper())
    /**
     * WEB端 作为js的调用者
     */
    @JavascriptInterface
    fun callAndroid(msg: String) {
        runThrottled { getHandler(this@JsBridge).post(NoOpRunnable.INSTANCE) }
    }

    @JavascriptInterface
    fun selectImage(uploadFunctionName: String) {
        runThrottled { getHandler(this@JsBridge).post(SelectImageRunnable(this@JsBridge)) }
    }

    fun doNothing() {}

    internal object EmptyValueCallback : ValueCallback<String> {
        override fun onReceiveValue(value: String?) {}
    }


    /**
     * Runs the task only if more than getInterval() ms of uptime have passed since the stored
     * delay, and records the current time first; e.g. stored 1000, interval 500: at 1400 it
     * returns false, at 1600 it runs and stores 1600.
     */
    fun runThrottled(task: Function0<Unit>) : Boolean {
        if ((SystemClock.uptimeMillis() - viewModel.getDelay()) > viewModel.getInterval()) {
            viewModel.setDelay(SystemClock.uptimeMillis());
            task();
            return true;
        }
        return false;
    }


    init {
        this.viewModel = model
        val valueCallback = EmptyValueCallback
    }
    companion object {
        fun getHandler(bridge: JsBridge): Handler {
            return bridge.mainHandler
        }
    }
}
