package app.payment.analytics;

import com.ixtevo.shownow.payment.entity.PaymentEn;
import com.ixtevo.shownow.user.User;
import com.tendcloud.appcpa.TalkingDataAppCpa;

/** Reports a paid order to TalkingData: the user, the order, its total in cents and its currency. */
public final class TalkingDataOrderTracker {
    private TalkingDataOrderTracker() {
    }

    public static void trackOrderPay(PaymentEn payment) {
        // The total times 100 is the amount in cents, e.g. a total of 12 becomes 1200.
        TalkingDataAppCpa.onOrderPaySucc(User.Companion.getCurrentUser().getUserId(), payment.getOrderId(),
                payment.getOrder().getTotal() * 100, payment.getOrder().getCurrency(), payment.getPaymentType());
    }
}
