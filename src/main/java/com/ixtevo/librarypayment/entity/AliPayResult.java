package com.ixtevo.librarypayment.entity;

import java.util.Map;

/** The answer of Alipay's payV2: its status code (9000 paid, 8000 being confirmed), result and memo. */
public final class AliPayResult {
    private final String resultStatus;
    private final String result;
    private final String memo;

    public AliPayResult(Map<String, String> answer) {
        resultStatus = answer == null ? null : answer.get("resultStatus");
        result = answer == null ? null : answer.get("result");
        memo = answer == null ? null : answer.get("memo");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    public String getMemo() {
        return memo;
    }
}
