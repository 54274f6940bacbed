/*
 * Mutable holder pairing an Integer return id with a shipping channel and a shipping number. Every
 * field starts null, so callers that unbox getReturnId must handle the unset case first.
 */
package com.bratenix.fashionshopping.http.request.order;

public class WriteLogisticCodeRequest {

    private Integer returnId;
    private String shippingChannel;
    private String shippingNo;

    public Integer getReturnId() {
        return returnId;
    }

    public void setReturnId(Integer returnId) {
        this.returnId = returnId;
    }

    public String getShippingChannel() {
        return shippingChannel;
    }

    public void setShippingChannel(String shippingChannel) {
        this.shippingChannel = shippingChannel;
    }

    public String getShippingNo() {
        return shippingNo;
    }

    public void setShippingNo(String shippingNo) {
        this.shippingNo = shippingNo;
    }
}
