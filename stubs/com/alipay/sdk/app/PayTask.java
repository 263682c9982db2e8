package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Alipay SDK's pay call, which needs the Alipay app or Alipay's servers, neither
 * of which is here: every payment is answered unpaid (status 6001, the payment was not made),
 * unless a test's own call has set another answer.
 */
public class PayTask {
    private static Map<String, String> testAnswer;

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        if (testAnswer != null) {
            return new HashMap<>(testAnswer);
        }
        Map<String, String> answer = new HashMap<>();
        answer.put("resultStatus", "6001");
        answer.put("result", "");
        answer.put("memo", "not paid");
        return answer;
    }

    /** For tests only: the answer later payments get (null: unpaid again). */
    public static void answerForTest(Map<String, String> answer) {
        testAnswer = answer;
    }
}
