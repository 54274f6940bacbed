package com.bratenix.fashionshopping.http.request.order;

/**
 * Evaluation text for an order. orderId is an int, so it is sent as 0 when never set.
 */
public class DiscussOrderRequest {

    private String content;
    private int orderId;

    public void setContent(String content) {
        this.content = content;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }
}
