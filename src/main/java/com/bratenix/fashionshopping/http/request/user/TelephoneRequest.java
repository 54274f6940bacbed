package com.bratenix.fashionshopping.http.request.user;

/**
 * The phone number an SMS code is asked for: {"telephone"}.
 */
public class TelephoneRequest {

    private String telephone;

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }
}
