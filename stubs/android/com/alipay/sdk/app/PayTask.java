package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Alipay SDK's PayTask, which can't be had here. It takes no payment: every call
 * answers "not paid" (resultStatus 6001), whatever the order says.
 */
public class PayTask {

    /**
     * The activity is not used: there is no payment screen to show.
     */
    public PayTask(Activity activity) {
    }

    /**
     * Answers at once, on the caller's thread, with keys resultStatus, result and memo.
     */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "未付款：此版本不含支付宝支付，没有进行任何付款");
        return result;
    }
}
