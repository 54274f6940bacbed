package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Alipay SDK's PayTask, which can't be had here. It takes no payment: every call
 * answers "not paid" (resultStatus 6001), whatever the order says. Only test code may set
 * {@link #paidForTests} to make it answer "paid" (9000); nothing in the app, its settings or its
 * start command sets it.
 */
public class PayTask {

    /**
     * For tests only. While true, payV2 and pay answer resultStatus 9000.
     */
    public static volatile boolean paidForTests = false;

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
        if (paidForTests) {
            result.put("resultStatus", "9000");
            result.put("result", "{\"test_payment\":\"paid\",\"order_info\":\"" + escape(orderInfo) + "\"}");
            result.put("memo", "");
        } else {
            result.put("resultStatus", "6001");
            result.put("result", "");
            result.put("memo", "未付款：此版本不含支付宝支付，没有进行任何付款");
        }
        return result;
    }

    /**
     * The same answer as payV2, in the string form "resultStatus={..};memo={..};result={..}".
     */
    public String pay(String orderInfo, boolean showLoading) {
        Map<String, String> result = payV2(orderInfo, showLoading);
        return "resultStatus={" + result.get("resultStatus") + "};memo={" + result.get("memo")
                + "};result={" + result.get("result") + "}";
    }

    private static String escape(String text) {
        if (text == null) {
            return "";
        }
        return text.replace("\\", "\\\\").replace("\"", "\\\"");
    }
}
