package app.pay

import android.app.Activity
import android.os.Handler
import android.os.Message
import com.ixtevo.librarypayment.entity.AliPayResult
import com.ixtevo.librarypayment.entity.PaymentTypeEnum
import java.lang.ref.WeakReference

/**
 * Alipay payment entry that reports SDK results to a [PayCallback] through [PaymentHandler].
 */
class AliPayProcessor(
    @JvmField val activity: Activity,
    @JvmField val payInfo: String,
    private val callback: PayCallback
) : PaymentResultListener {
    /**
     * Handler() binds to the constructing thread's Looper, so the processor must be created on a
     * thread that has one.
     */
    @JvmField val handler = PaymentHandler(activity, callback)

    /**
     * Handler that turns Alipay SDK messages into [PayCallback] calls.
     *
     * @property activityRef weak reference to the host [Activity]
     * @property callback callback that receives payment status transitions
     */
    class PaymentHandler(activity: Activity, private val callback: PayCallback) : Handler() {
        private val activityRef = WeakReference(activity)

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)

            val activity = activityRef.get()
            // The weak reference lets the activity be collected. Results that arrive after it is
            // gone or finishing are dropped, so no callback runs.
            if (activity == null || activity.isFinishing) return

            when (msg.what) {
                // Alipay pay result map
                1 -> {
                    // A what of 1 must carry a Map<String, String>. Any other obj type throws
                    // ClassCastException.
                    val payResult = AliPayResult(msg.obj as Map<String, String>)
                    val resultStatus = payResult.resultStatus
                    // 9000 means success and 8000 means the result is still being confirmed. Every
                    // other status counts as an error.
                    when (resultStatus) {
                        "9000" -> callback.paySuccess(PaymentTypeEnum.ALIPAY.paymentType)
                        "8000" -> callback.payConfirming(PaymentTypeEnum.ALIPAY.paymentType)
                        else -> callback.payError(PaymentTypeEnum.ALIPAY.paymentType)
                    }
                }
                // SDK check message
                2 -> {
                    // A what of 2 must carry a String.
                    callback.payCheckMsg(msg.obj as String)
                }
                else -> callback.payError(PaymentTypeEnum.ALIPAY.paymentType)
            }
        }
    }
}
