package com.bratenix.fashionshopping.http.request.user;

/**
 * Same fields as WriteShippingByCostomRequest, also keyed by ogId. All stay
 * null until their setters run.
 */
public class WriteShippingByBossRequest {

    private Integer ogId;
    private String shippingChannel;
    private String shippingNo;

    public Integer getOgId() {
        return ogId;
    }

    public void setOgId(Integer ogId) {
        this.ogId = ogId;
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
