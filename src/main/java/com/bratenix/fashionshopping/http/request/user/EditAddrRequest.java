package com.bratenix.fashionshopping.http.request.user;

/**
 * The fields of CreateAddrRequest plus the id of the address to change. Gson writes the inherited
 * fields too, so the body is the create body with "addrId" added.
 */
public class EditAddrRequest extends CreateAddrRequest {

    private Integer addrId;

    public void setAddrId(Integer addrId) {
        this.addrId = addrId;
    }
}
