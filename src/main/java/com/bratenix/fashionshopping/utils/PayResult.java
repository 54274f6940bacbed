package com.bratenix.fashionshopping.utils;

import java.util.Map;

/**
 * Alipay result holder: reads resultStatus, result and memo from the map payV2 returns.
 * A resultStatus of "9000" means paid, "8000" means still being confirmed.
 */
public class PayResult {

    private String resultStatus;
    private String result;
    private String memo;

    public PayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        memo = rawResult.get("memo");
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
