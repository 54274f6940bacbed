/*
 * Carries a single int month, set only through the constructor.
 */
package com.bratenix.fashionshopping.http.request.show;

public class InputBody {
    int month;

    public InputBody(int month) {
        this.month = month;
    }
}
