package com.bratenix.fashionshopping.http.request.order;

/**
 * Confirms receipt of an order, with the shipping number of its first line. Both stay null until
 * set.
 */
public class OrderSignedRequest {

    private Integer orderId;
    private String shippingNo;

    public void setOrderId(Integer orderId) {
        this.orderId = orderId;
    }

    public void setShippingNo(String shippingNo) {
        this.shippingNo = shippingNo;
    }
}
