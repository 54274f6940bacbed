package com.bratenix.fashionshopping.http.response.user;

import com.bratenix.fashionshopping.http.response.CommonResp;

import java.io.Serializable;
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
    public static class Address implements Serializable {

        private static final long serialVersionUID = 1L;

        private Integer addr_id;
        private String name;
        private String telephone;
        private String province;
        private String city;
        private String county;
        private String detail;
        private int is_default;

        public Integer getAddr_id() {
            return addr_id;
        }

        public String getName() {
            return name;
        }

        public String getTelephone() {
            return telephone;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getCounty() {
            return county;
        }

        public String getDetail() {
            return detail;
        }

        public int getIs_default() {
            return is_default;
        }
    }
}
