package com.bratenix.fashionshopping.http.request.user;

/**
 * A new address. province, city and county are area names, not ids; all fields stay null until
 * set.
 */
public class CreateAddrRequest {

    private String name;
    private String telephone;
    private String province;
    private String city;
    private String county;
    private String detail;

    public void setName(String name) {
        this.name = name;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCounty(String county) {
        this.county = county;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }
}
