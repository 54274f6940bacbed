/*
 * Mutable holder for two strings, a ship company and a shipping number, read and written only
 * through its getters and setters; each stays null until set.
 */
package com.bratenix.fashionshopping.http.request.order;

public class LogisticRequest {

    private String shipCompany;
    private String shippingNo;

    public String getShipCompany() {
        return shipCompany;
    }

    public void setShipCompany(String shipCompany) {
        this.shipCompany = shipCompany;
    }

    public String getShippingNo() {
        return shippingNo;
    }

    public void setShippingNo(String shippingNo) {
        this.shippingNo = shippingNo;
    }
}
