package com.bratenix.fashionshopping.http.request.user;

/**
 * Phone number and the SMS code typed by the user: {"telephone","code"}. Both stay null until set.
 */
public class VilidateCodeRequest {

    private String telephone;
    private String code;

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
