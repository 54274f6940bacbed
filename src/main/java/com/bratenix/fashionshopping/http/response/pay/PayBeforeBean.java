package com.bratenix.fashionshopping.http.response.pay;

import com.bratenix.fashionshopping.http.response.CommonResp;

/**
 * Reply of order creation (and of the recharge call): data is the signed order string that is
 * handed to the Alipay SDK.
 */
public class PayBeforeBean extends CommonResp {

    private String data;

    public String getData() {
        return data;
    }
}
