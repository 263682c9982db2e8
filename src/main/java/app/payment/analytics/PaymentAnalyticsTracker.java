package app.payment.analytics;

import com.ixtevo.shownow.payment.entity.PaymentEn;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

/** Reports the end of an order's payment to Sensors Analytics: the order, the service and whether it was paid. */
public final class PaymentAnalyticsTracker {
    private PaymentAnalyticsTracker() {
    }

    public static void trackPaymentComplete(PaymentEn payment, Object paymentType, boolean success) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("orderOID", payment.getOrderId());
            properties.put("paymentType", paymentType);
            properties.put("paymentMethod", payment.getPaymentMethod_displayName());
            properties.put("isSuccess", success);
        } catch (JSONException e) {
            // put throws only for a null name or a non-finite number, such as a NaN paymentType.
            throw new IllegalStateException(e);
        }
        // Sent on failure as well as success; isSuccess tells them apart.
        SensorsDataAPI.sharedInstance().track("pay_order_complete", properties);
    }
}
