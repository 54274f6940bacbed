/*
 * Mutable holder for one Integer ogId, which stays null until setOgId is called.
 */
package com.bratenix.fashionshopping.http.request.shop;

public class AgreeRefundRequest {

    private Integer ogId;

    public Integer getOgId() {
        return ogId;
    }

    public void setOgId(Integer ogId) {
        this.ogId = ogId;
    }
}
