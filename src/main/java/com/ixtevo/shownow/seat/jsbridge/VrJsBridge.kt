/*
 * Connects a WebView page with native seat selection in both directions. The plain methods send
 * highlight, ticket-count and clear commands into the page through JsCaller. The
 * @JavascriptInterface methods are called by the page off the main thread, so each one posts its
 * work to a main-looper Handler. A seat-plan pick sets the view model's status message, while
 * ticket and zone picks are wrapped in task objects and posted. Ticket and zone picks share one
 * throttle timestamp.
 */
package com.ixtevo.shownow.seat.jsbridge

import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.webkit.JavascriptInterface
import android.webkit.WebView
import com.ixtevo.shownow.seat.vm.SeatViewModel
import app.util.LogUtil
import lib.web.bridge.JsCaller
import seat.select.tasks.SelectTicketTask
import seat.select.tasks.SelectZoneTask
import seat.select.tasks.SelectTicketCall
import seat.select.tasks.SelectZoneCall

/**
 * html和java之间的通信桥梁
 */
class VrJsBridge(view: WebView, val viewModel: SeatViewModel?){
    private val jsCaller = JsCaller(view)
    private val handler = Handler(Looper.getMainLooper())

    // 节流
    private var lastClickTime: Long = 0
    private val clickIntervalMs = 1000L
    /**
     * Runs action only if more than clickIntervalMs has passed since the last accepted call, then
     * stores the new time and returns whether it ran. For example, calls at 5000 ms and 5800 ms
     * run only the first, and a call at 6100 ms runs again.
     */
    private fun throttleClick(action : () -> Unit): Boolean {
        if (SystemClock.uptimeMillis() - lastClickTime > clickIntervalMs) {
            lastClickTime = SystemClock.uptimeMillis()
            action()
            return true
        }else{
            return false
        }
    }
    /**
     * 竖屏高亮某一场次
     */
    fun highLightSeatplan(seatPlanId: String?){
        LogUtil.log("highLightSeatplan seatplanId:$seatPlanId")
        seatPlanId?.let {
            jsCaller.call("highLightSeatplan", it)
        }
    }

    /**
     * 竖屏高亮某一票档
     */
    fun highLightTicket(ticketId: String?){
        LogUtil.log("highLightTicket ticketId:$ticketId")
        ticketId?.let {
            jsCaller.call("highLightTicket", it)
        }
    }

    /**
     * 竖屏根据区域code高亮
     */
    fun highLightZone(zoneCode: String?, price: Int?){
        LogUtil.log("highLightZone zoneCode:$zoneCode")
        // Unlike the other highlight methods, this one calls the page even when zoneCode is null,
        // and it passes null when price is null.
        jsCaller.call("highLightZone", zoneCode, price?.toString())
    }

    /**
     * 竖屏改变票数
     */
    fun changeTicketCount(count: String?){
        LogUtil.log("changeTicketCount count:$count")
        count?.let {
            jsCaller.call("changeTicketCount", it)
        }
    }

    /**
     * 去掉竖屏区域选择
     */
    fun clearZone(){
        LogUtil.log("JclearZone")
        // Passes a single null argument to the page function.
        jsCaller.call("clearZone", null)
    }

    // 以下是供html侧回调使用的方法
    /**
     * 选择场次
     */
    @JavascriptInterface
    fun selectSeatplan(seatPlanId: String?) {
        LogUtil.logTag("JS", "selectSeatplan seatPlanId:$seatPlanId")
        // Posting to the main looper moves the view model update off the JavaScript bridge thread.
        handler.post {
            viewModel?.setStatusMessage(seatPlanId)
        }
    }

    /**
     * 选择票档
     */
    @JavascriptInterface
    fun selectTicket(ticketId: String?) {
        LogUtil.logTag("JS", "selectTicket ticketId:$ticketId")
        // selectZone uses the same lastClickTime, so a zone pick within one second of a ticket
        // pick is dropped. The Boolean result is ignored.
        throttleClick {
            handler.post(SelectTicketTask(SelectTicketCall(ticketId, this)))
        }
    }

    /**
     * 选择区域
     */
    @JavascriptInterface
    fun selectZone(zoneNameAndId: String?) {
        LogUtil.logTag("JS", "selectTicket zoneNameAndId:$zoneNameAndId")
        throttleClick {
            handler.post(SelectZoneTask(SelectZoneCall(zoneNameAndId, this)))
        }
    }

}
