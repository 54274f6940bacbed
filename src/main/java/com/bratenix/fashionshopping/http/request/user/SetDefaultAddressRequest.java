/*
 * Mutable wrapper around one Integer address id, left null until setAddrId runs.
 */
package com.bratenix.fashionshopping.http.request.user;

public class SetDefaultAddressRequest {

    private Integer addrId;

    public Integer getAddrId() {
        return addrId;
    }

    public void setAddrId(Integer addrId) {
        this.addrId = addrId;
    }
}
