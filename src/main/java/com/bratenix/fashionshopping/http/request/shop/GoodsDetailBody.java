/*
 * Holder for a show id and a page number. Page starts at 0 and showId starts null, until the
 * setters change them.
 */
package com.bratenix.fashionshopping.http.request.shop;

public class GoodsDetailBody {

    private Integer showId;
    private Integer page = 0;

    public Integer getShowId() {
        return showId;
    }

    public void setShowId(Integer showId) {
        this.showId = showId;
    }

    public Integer getPage() {
        return page;
    }

    public void setPage(Integer page) {
        this.page = page;
    }
}
