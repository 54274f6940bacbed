/*
 * Wraps a single order id string, set only by the constructor.
 */
package com.bratenix.fashionshopping.http.request.pay;

public class BalancePayBody {
    String orderId;

    public BalancePayBody(String orderId) {
        this.orderId = orderId;
    }
}
