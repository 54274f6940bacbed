package com.bratenix.fashionshopping.http.response.user;

import com.bratenix.fashionshopping.http.response.CommonResp;

/**
 * Reply of an address edit: the address as saved.
 */
public class EditAddressResp extends CommonResp {

    private AddressInfo data;

    public AddressInfo getData() {
        return data;
    }
}
