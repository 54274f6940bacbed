/*
 * Groups an order id, an attach value and a pay type, all strings fixed at construction.
 */
package com.bratenix.fashionshopping.http.request.pay;

public class WxPayBody {
    String orderId;
    String attach;
    String payType;

    public WxPayBody(String orderId, String attach, String payType) {
        this.orderId = orderId;
        this.attach = attach;
        this.payType = payType;
    }
}
