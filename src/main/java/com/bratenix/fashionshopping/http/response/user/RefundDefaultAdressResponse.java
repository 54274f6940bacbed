/*
 * Reads the return-address reply; data reuses AddressInfo and is null when the reply carries none.
 */
package com.bratenix.fashionshopping.http.response.user;

import com.bratenix.fashionshopping.http.response.CommonResp;

/**
 * The shop's default return address.
 */
public class RefundDefaultAdressResponse extends CommonResp {

    private AddressInfo data;

    public AddressInfo getData() {
        return data;
    }
}
