package com.ixtevo.librarypayment.entity;

/** The payment services, by the name the payment library reports them under. */
public enum PaymentTypeEnum {
    WEIXIN("WEIXIN"),
    ALIPAY("ALIPAY");

    /**
     * Each constant's reported name is spelled the same as the constant.
     */
    public final String paymentType;

    PaymentTypeEnum(String paymentType) {
        this.paymentType = paymentType;
    }
}
