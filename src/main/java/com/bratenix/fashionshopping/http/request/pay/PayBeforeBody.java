package com.bratenix.fashionshopping.http.request.pay;

/**
 * Recharge request: a user code and the amount as a decimal string such as "268".
 */
public class PayBeforeBody {

    private String userCode;
    private String totalAmount;

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }
}
