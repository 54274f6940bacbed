package com.bratenix.fashionshopping;

import com.alipay.sdk.app.PayTask;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.HashMap;
import java.util.Map;

/** For the tests of the paid path only: the Alipay SDK answering that the payment succeeded (9000). */
@Implements(PayTask.class)
public class ShadowPaidPayTask {

    @Implementation
    protected Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "9000");
        result.put("result", "");
        result.put("memo", "");
        return result;
    }
}
