/*
 * Mutable holder for an ogId plus a shipping channel and a shipping number. All three fields start
 * null and are read and written only through their plain getters and setters.
 */
package com.bratenix.fashionshopping.http.request.user;

public class WriteShippingByCostomRequest {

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
