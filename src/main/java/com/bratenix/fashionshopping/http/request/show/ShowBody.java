/*
 * Holds a show id plus either an image or a top flag, chosen by which constructor runs; fields
 * that constructor skips stay 0 or null.
 */
package com.bratenix.fashionshopping.http.request.show;

public class ShowBody {
    private int showId;
    private int isTop;
    private String img;

    public ShowBody(int showId, String img) {
        this.showId = showId;
        this.img = img;
    }

    public ShowBody(int showId, int isTop) {
        this.showId = showId;
        this.isTop = isTop;
    }

    public ShowBody(int showId) {
        this.showId = showId;
    }
}
