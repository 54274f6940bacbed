package com.bratenix.fashionshopping.http.request.order;

/**
 * Holds one orderId, which stays null until setOrderId is called.
 */
public class CancelOrderRequest {

    private Integer orderId;

    public void setOrderId(Integer orderId) {
        this.orderId = orderId;
    }
}
