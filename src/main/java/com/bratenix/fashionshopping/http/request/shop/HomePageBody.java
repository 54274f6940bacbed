/*
 * Stores one int through an Integer setter; passing null throws while unboxing.
 */
package com.bratenix.fashionshopping.http.request.shop;

public class HomePageBody {
    private int up;

    public void setUp(Integer up) {
        this.up = up;
    }
}
