package com.bratenix.fashionshopping.http.request.order;

/**
 * Holds one int orderId, sent as 0 when never set.
 */
public class OrderDetailRequest {

    private int orderId;

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }
}
