/*
 * Five strings are set once by the constructor. Body is public and writable; the other four are
 * package-private and have no accessors.
 */
package com.bratenix.fashionshopping.http.request.pay;

public class AliPayInfoBody {
    public String body;
    String outTradeNo;
    String payType;
    String subject;
    String totalFee;

    public AliPayInfoBody(String body, String outTradeNo, String payType, String subject,
                          String totalFee) {
        this.body = body;
        this.outTradeNo = outTradeNo;
        this.payType = payType;
        this.subject = subject;
        this.totalFee = totalFee;
    }
}
