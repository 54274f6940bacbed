/*
 * Holds a single Integer address id that reads null until setAddrId is called.
 */
package com.bratenix.fashionshopping.http.request.user;

public class DelAddressRequest {

    private Integer addrId;

    public Integer getAddrId() {
        return addrId;
    }

    public void setAddrId(Integer addrId) {
        this.addrId = addrId;
    }
}
