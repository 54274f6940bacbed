package com.bratenix.fashionshopping.http.response.user;

import com.bratenix.fashionshopping.http.response.CommonResp;

/**
 * Reply of address creation: the new address id.
 */
public class CreateAddressResp extends CommonResp {

    private CreateAddressInfo data;

    public CreateAddressInfo getData() {
        return data;
    }

    /**
     * The id of the created address.
     */
    public static class CreateAddressInfo {

        private Integer addr_id;

        public Integer getAddr_id() {
            return addr_id;
        }
    }
}
