/*
 * Lets JavaScript, under the name PaymentManager, start a payment screen. pay() converts the
 * ReadableMap to JSON and maps it onto PaymentEn with Gson, then shows PaymentFragment on the
 * current activity. getAppId hands back a fixed app ID string.
 */
package com.ixtevo.shownow.react.module

import androidx.appcompat.app.AppCompatActivity
import app.toast.message.ToastHelper
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap
import com.google.gson.Gson
import com.ixtevo.shownow.payment.entity.PaymentEn
import com.ixtevo.shownow.react.ReactUtils
import com.ixtevo.shownow.react.ui.PaymentFragment

class ReactPaymentModule(reactContext: ReactApplicationContext) : ReactContextBaseJavaModule(reactContext) {
    override fun getName(): String {
        return "PaymentManager"
    }

    @ReactMethod
    fun pay(map: ReadableMap?){
        var payment:PaymentEn? = null
        try {
            // If parsing fails, a toast shows the error and payment stays null, so no fragment is
            // shown.
            payment = Gson().fromJson(ReactUtils.reactToJSON(map).toString(), PaymentEn::class.java)
        } catch (e: Exception) {
            ToastHelper.INSTANCE.show(e.message)
        }
        // A fragment is shown only while an activity exists and is not finishing. The cast throws
        // ClassCastException if that activity is not an AppCompatActivity.
        if (payment != null && currentActivity != null && !currentActivity!!.isFinishing){
            PaymentFragment.showAllowingStateLoss((currentActivity as AppCompatActivity).supportFragmentManager, payment)
        }
    }

    @ReactMethod
    fun getAppId(callback: Callback?){
        // Every call returns the same constant string.
        callback?.invoke("YOUR_PAYMENT_APP_ID")
    }
}
