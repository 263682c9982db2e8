/*
 * Exposes a loading dialog and toast messages to React Native JavaScript under the module name
 * "HudManager". showProgress and showStatus both go through showDialogAllowingStateLoss, which
 * builds a non-cancelable LoadingFragment dialog on the current AppCompatActivity and keeps it in
 * loadingDialog so that dismiss or bridge teardown can close it. Error and success statuses skip
 * the dialog and only show a toast.
 */
package com.ixtevo.shownow.react.module

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.weltavan.moretickets.core.widgets.dialog.BaseDialogFragment
import com.ixtevo.shownow.react.ui.LoadingFragment

import app.toast.message.ToastHelper

import com.weltavan.moretickets.core.widgets.dialog.DialogBuilder

class ReactToastModule(reactContext: ReactApplicationContext) : ReactContextBaseJavaModule(reactContext) {

    /**
     * Holds only the most recently built loading dialog; a second show closes the earlier one
     * first, so dismiss reaches every dialog shown.
     */
    private var loadingDialog :BaseDialogFragment?=null


    override fun getName(): String {
        // JavaScript looks the module up by this string, so renaming it breaks every JS caller.
        return "HudManager"
    }


    private fun showDialogAllowingStateLoss(msg:String?){
        loadingDialog?.dismissAllowingStateLoss()

        // With no current activity, or one that is not an AppCompatActivity, nothing is shown and
        // loadingDialog keeps pointing at the dialog that was just dismissed.
        if (currentActivity is AppCompatActivity){
            with(currentActivity as AppCompatActivity){
                val dialogBuilder = DialogBuilder(
                    this,
                    this.supportFragmentManager,
                    LoadingFragment::class.java
                )
                // LoadingFragment receives the text under the key "msg"; a null message is stored
                // as null.
                dialogBuilder.setArguments(Bundle().apply {
                    putString("msg",msg)
                })
                dialogBuilder.isCancelable = false
                dialogBuilder.setCancelOnTouchOutside(false)
                loadingDialog = dialogBuilder.build()
            }

        }

    }

    @ReactMethod
    fun showProgress(msg:String?){
        showDialogAllowingStateLoss(msg)
    }


    @ReactMethod
    fun showStatus(msg:String?){
        showDialogAllowingStateLoss(msg)
    }

    /**
     * Closes any open dialog when the React instance is torn down, so it does not stay on screen
     * after the bridge is gone.
     */
    override fun onCatalystInstanceDestroy() {
        super.onCatalystInstanceDestroy()
        loadingDialog?.dismissAllowingStateLoss()
    }

    @ReactMethod
    fun dismiss(){
        loadingDialog?.dismissAllowingStateLoss()
    }

    @ReactMethod
    fun showErrorStatus(msg: String?){
        // Error and success both pass the message to the same toast helper and leave any loading
        // dialog open.
        ToastHelper.INSTANCE.show(msg)
    }

    @ReactMethod
    fun showSuccessStatus(msg: String?){
        ToastHelper.INSTANCE.show(msg)
    }







}
