/*
 * Runs a payment for one PaymentEn from a fragment that has no view, then sends the user to the
 * order success or order detail screen depending on the result. showAllowingStateLoss replaces any
 * earlier instance under FRAGMENT_TAG and passes the payment in through the arguments. onAttach
 * stores the Activity, and onCreate then uses it to register a local receiver for WeChat results
 * before starting either Alipay on a background thread or a WeChat request. Alipay reports back
 * through PayCallback, while WeChat results arrive as a "WxPayAction" local broadcast carrying an
 * "isPaySuccess" extra. onDestroy unregisters the receiver.
 */
package com.ixtevo.shownow.react.ui

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.weltavan.framework.constant.PageComponentEnum
import com.ixtevo.librarypayment.entity.PaymentTypeEnum
import com.ixtevo.shownow.payment.entity.PaymentEn
import com.ixtevo.shownow.react.ReactParams
import com.ixtevo.shownow.react.ReactRouter
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import app.payment.analytics.PaymentAnalyticsTracker
import app.payment.analytics.TalkingDataOrderTracker
import app.pay.AliPayProcessor
import app.pay.PayCallback
import app.pay.PayRunnable

import app.toast.message.ToastHelper

class PaymentFragment : Fragment() {


    private lateinit var mContext: Activity

    private lateinit var paymentEn: PaymentEn
    private lateinit var wxPayBroadcastReceiver: WxPayEntryBroadcastReceiver

    companion object{
        const val BUNDLE_PAYMENT="payment"
        private const val PAY_WX_RECEIVER_ACTION = "WxPayAction"
        const val FRAGMENT_TAG="PaymentFragment"
        /**
         * Locks on the companion object. A null manager returns silently. Any existing instance is
         * removed and the new one is added under the same tag, in two separate transactions. Both
         * use commitAllowingStateLoss, so calling this after the activity has saved its state does
         * not throw.
         */
        @Synchronized
        fun showAllowingStateLoss(fm: FragmentManager?,paymentEn: PaymentEn){
            if (fm == null) {
                return
            }
            var fragment: Fragment? = fm.findFragmentByTag(FRAGMENT_TAG)
            if (null != fragment) {
                fm.beginTransaction().remove(fragment).commitAllowingStateLoss()
            }
            // Added with a tag and no container, so the fragment never inflates a view and only
            // drives the payment flow.
            fragment = newInstance(paymentEn)
            fm.beginTransaction().add(fragment,FRAGMENT_TAG).commitAllowingStateLoss()
        }

        private fun newInstance(paymentEn: PaymentEn):Fragment{
            val fragment = PaymentFragment()
            val bundle = Bundle()
            bundle.putSerializable(BUNDLE_PAYMENT,paymentEn)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * An inner class, so it can read the fragment's paymentEn and mContext.
     */
    private inner class WxPayEntryBroadcastReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            if (intent == null||PAY_WX_RECEIVER_ACTION != intent.action) {
                return;
            }
            var params = Bundle().apply {
                this.putString(ReactParams.ORDER_ID.key,paymentEn.orderId)
            }
            // A missing "isPaySuccess" extra counts as a failed payment.
            when(intent.getBooleanExtra("isPaySuccess",false)){
                true ->{
                    PaymentAnalyticsTracker
                        .trackPaymentComplete(paymentEn,PaymentTypeEnum.WEIXIN.paymentType,true)
                    TalkingDataOrderTracker.trackOrderPay(paymentEn)
                    ReactRouter.INSTANCE.routerToRN(PageComponentEnum.ORDER_SUCCESS)
                        .withParams(params)
                        .launch(context)
                }
                false->{
                    // On failure, navigation happens only when the payment came from the order
                    // confirm page. There it opens order detail with FLAG_ACTIVITY_CLEAR_TOP; from
                    // any other page the failure does nothing.
                    if (TextUtils.equals(paymentEn.fromPage, PageComponentEnum.ORDER_CONFIRM.componentName)) {
                        PaymentAnalyticsTracker
                            .trackPaymentComplete(paymentEn, PaymentTypeEnum.WEIXIN.paymentType, false)
                        ReactRouter.INSTANCE.routerToRN(PageComponentEnum.ORDER_DETAIL)
                            .withParam(ReactParams.ORDER_ID.key,paymentEn.orderId)
                            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).launch(mContext)

                    }

                }
            }

        }

    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        wxPayBroadcastReceiver = WxPayEntryBroadcastReceiver()
        // Relies on mContext, which onAttach has already set. The receiver is registered before
        // the WeChat request is sent.
        val localBroadcastManager = LocalBroadcastManager.getInstance(mContext)
        val intentFilter = IntentFilter().apply {
            this.addAction(PAY_WX_RECEIVER_ACTION)
        }
        localBroadcastManager.registerReceiver(wxPayBroadcastReceiver,intentFilter)



        // Arguments are required. Without them paymentEn is never assigned, and reading it in the
        // when below throws UninitializedPropertyAccessException.
        arguments?.let {
            paymentEn = it.getSerializable(BUNDLE_PAYMENT) as PaymentEn
        }
        // The payment starts once, not again when the fragment is recreated. A payment type
        // matching neither branch starts nothing, yet the fragment stays attached.
        if (savedInstanceState == null) when(paymentEn.paymentType){
            PaymentEn.PaymentTypeEnum.ALI_PAY.paymentType->{
                aliPay(paymentEn)
            }
            PaymentEn.PaymentTypeEnum.WX_PAY.paymentType->{
                wxPay(paymentEn)
            }
        }
    }



    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws ClassCastException if the host context is not an Activity.
        this.mContext = context as Activity
    }


    private fun aliPay(paymentEn:PaymentEn){
        val payInfo = paymentEn.payInfo
        // A null payInfo is passed to the processor as an empty string.
        var msg = payInfo ?: ""
        // 构造支付宝支付对象
       val aliPayProcessor = AliPayProcessor(mContext, msg, object : PayCallback {
           override fun paySuccess(ext: Any?) {
               var params = Bundle().apply {
                   this.putString(ReactParams.ORDER_ID.key,paymentEn.orderId)
               }
               // Posts to the main looper with a 100 ms delay, so tracking and navigation run on
               // the main thread whichever thread delivers the callback.
               Handler(Looper.getMainLooper()).postDelayed({
                   PaymentAnalyticsTracker
                       .trackPaymentComplete(paymentEn,ext,true)
                   TalkingDataOrderTracker.trackOrderPay(paymentEn)
                   ReactRouter.INSTANCE.routerToRN(PageComponentEnum.ORDER_SUCCESS)
                       .withParams(params)
                       .launch(mContext)
               },100)



           }

           override fun payConfirming(ext: Any?) {

               ToastHelper.INSTANCE.show("payConfirming")
           }

           override fun payError(ext: Any?) {
               // Same rule as the WeChat failure path: only payments that came from the order
               // confirm page navigate to order detail.
               if (TextUtils.equals(paymentEn.fromPage, PageComponentEnum.ORDER_CONFIRM.componentName)) {
                   Handler(Looper.getMainLooper()).postDelayed({
                       PaymentAnalyticsTracker
                           .trackPaymentComplete(paymentEn,ext,false)
                       ReactRouter.INSTANCE.routerToRN(PageComponentEnum.ORDER_DETAIL)
                           .withParam(ReactParams.ORDER_ID.key,paymentEn.orderId)
                           .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).launch(mContext)
                   },100)
               }
           }

           override fun payCheckMsg(message: String) {
               // Shows the literal "payCheckMsg" immediately followed by the message, with no
               // separator.
               ToastHelper.INSTANCE.show("payCheckMsg${message}")
           }
       })
        // The payment runs on a bare Thread that is not tied to the fragment's lifecycle, so
        // callbacks can arrive after the fragment is gone.
        val payRunnable = PayRunnable(aliPayProcessor)
        // 异步调用
        Thread(payRunnable).start()

    }





    private fun wxPay(paymentEn:PaymentEn){
        val orderId = paymentEn.orderId
        val payInfoMap = paymentEn.payInfoMap
        val iwxapi: IWXAPI? = WXAPIFactory.createWXAPI(mContext.applicationContext, "YOUR_WECHAT_APP_ID", true)
        // A missing payInfoMap is only logged. If the API object exists, the request is still sent
        // with null fields.
        if (payInfoMap == null || iwxapi == null) {
            Log.d("WXPay", "context is null or payInfoMap is null ?")
        }
        iwxapi?.let {
            // The map keys "partnerid", "prepayid", "package", "noncestr", "timestamp" and "sign"
            // fill the matching PayReq fields, and extData carries the orderId.
            val req: PayReq? = PayReq()
            req?.appId = "YOUR_WECHAT_APP_ID"
            req?.partnerId = payInfoMap?.get("partnerid")
            req?.prepayId = payInfoMap?.get("prepayid")
            req?.packageValue = payInfoMap?.get("package")
            req?.nonceStr = payInfoMap?.get("noncestr")
            req?.timeStamp = payInfoMap?.get("timestamp")
            req?.sign = payInfoMap?.get("sign")
            req?.extData = orderId
            iwxapi.sendReq(req);
        }
    }

    override fun onDestroy() {
        // Undoes the registration made in onCreate, using the same Activity-based
        // LocalBroadcastManager instance.
        val localBroadcastManager = LocalBroadcastManager.getInstance(mContext)
        localBroadcastManager.unregisterReceiver(wxPayBroadcastReceiver)
        super.onDestroy()
    }
}
