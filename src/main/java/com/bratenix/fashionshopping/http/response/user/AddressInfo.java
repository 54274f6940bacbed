/*
 * Read-only address data. There are no setters or constructor arguments, so the fields can only be
 * filled by reflection-based reading such as JSON parsing or Java deserialisation.
 */
package com.bratenix.fashionshopping.http.response.user;

import java.io.Serializable;

/**
 * A postal address; province, city and county are area names.
 */
public class AddressInfo implements Serializable {

    /**
     * Fixed, so serialized addresses still read back when compatible fields are added.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Boxed, so a missing id reads as null rather than 0.
     */
    private Integer addr_id;
    private String name;
    private String telephone;
    private String province;
    private String city;
    private String county;
    private String detail;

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
}
