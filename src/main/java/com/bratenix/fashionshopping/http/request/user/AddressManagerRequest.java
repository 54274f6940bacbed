/*
 * Mutable holder for one Integer address id, null until setAddrId runs.
 */
package com.bratenix.fashionshopping.http.request.user;

public class AddressManagerRequest {

    private Integer addrId;

    public Integer getAddrId() {
        return addrId;
    }

    public void setAddrId(Integer addrId) {
        this.addrId = addrId;
    }
}
