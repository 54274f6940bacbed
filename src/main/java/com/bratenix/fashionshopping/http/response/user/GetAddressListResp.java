package com.bratenix.fashionshopping.http.response.user;

import com.bratenix.fashionshopping.http.response.CommonResp;

import java.util.List;

/**
 * The user's addresses.
 */
public class GetAddressListResp extends CommonResp {

    private List<Address> data;

    public List<Address> getData() {
        return data;
    }

    /**
     * One address of the list. It travels between screens both as a Serializable extra and as
     * JSON. is_default is 1 for the user's default address.
     */
    public static class Address extends AddressInfo {

        private static final long serialVersionUID = 1L;

        private int is_default;

        public int getIs_default() {
            return is_default;
        }
    }
}
