package com.bratenix.fashionshopping.http.request.user;

/**
 * The phone number of the friend to invite, sent as given.
 */
public class InvideRequest {

    private String telephone;

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }
}
