/*
 * Mutable holder for an ogId and an address id. Both are Integer and start null, so an unset value
 * reads back as null.
 */
package com.bratenix.fashionshopping.http.request.shop;

public class AgreeReturnRequest {

    private Integer ogId;
    private Integer addrId;

    public Integer getOgId() {
        return ogId;
    }

    public void setOgId(Integer ogId) {
        this.ogId = ogId;
    }

    public Integer getAddrId() {
        return addrId;
    }

    public void setAddrId(Integer addrId) {
        this.addrId = addrId;
    }
}
