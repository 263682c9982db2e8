package com.ixtevo.librarypayment.entity;

import java.util.Map;

/** The answer of Alipay's payV2: its status code (9000 paid, 8000 being confirmed). */
public final class AliPayResult {
    private final String resultStatus;

    public AliPayResult(Map<String, String> answer) {
        // A null map and a map without "resultStatus" both give a null status.
        resultStatus = answer == null ? null : answer.get("resultStatus");
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
