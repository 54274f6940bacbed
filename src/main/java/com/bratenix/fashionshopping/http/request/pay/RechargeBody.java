/*
 * Carries one money amount as a string, set by the constructor.
 */
package com.bratenix.fashionshopping.http.request.pay;

public class RechargeBody {
    String money;

    public RechargeBody(String money) {
        this.money = money;
    }
}
