package com.tendcloud.appcpa;

import android.util.Log;

/**
 * Stand-in for the TalkingData ad-tracking SDK (a vendor jar, not served): an analytics service
 * that is not rebuilt here. It logs the calls the app makes and sends nothing.
 */
public final class TalkingDataAppCpa {
    private TalkingDataAppCpa() {
    }

    public static void onLogin(String userId) {
        Log.i("TalkingDataAppCpa", "onLogin " + userId);
    }

    public static void onPlaceOrder(String userId, Order order) {
        Log.i("TalkingDataAppCpa", "onPlaceOrder " + userId + " " + order);
    }

    public static void onOrderPaySucc(String userId, String orderId, int amount, String currencyType, String payType) {
        Log.i("TalkingDataAppCpa", "onOrderPaySucc " + userId + " " + orderId + " " + amount + " " + currencyType + " " + payType);
    }
}
