package app.pay;

/** Marks a payment service's processor, which reports its result to a PayCallback. */
public interface PaymentResultListener {
}
