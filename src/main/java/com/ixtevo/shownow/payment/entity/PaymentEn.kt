/*
 * Payment response, Serializable so it can travel between screens with its order and originating
 * page.
 */
package com.ixtevo.shownow.payment.entity

import java.io.Serializable

/**
 * @Description: 支付响应
 */
data class PaymentEn(
    val payInfo: String?,
    val orderId: String?,
    val payInfoMap: HashMap<String, String>?,
    val paymentType: String?,
    val order: OrderEn,
    val fromPage: String?,
    val paymentMethod_displayName: String?) : Serializable {

    /**
     * Maps each app payment choice to the paymentType string it carries.
     */
    enum class PaymentTypeEnum(val paymentType: String){
        ALI_PAY("QFPAY_ALIPAY_APP"),
        WX_PAY("QFPAY_WXPAY_APP")
    }
}
