/*
 * Pairs an offline flag with a page number. Only page can be changed after construction, through
 * setPage.
 */
package com.bratenix.fashionshopping.http.request.show;

public class ShowManageBody {
    private Integer isOffline;
    private Integer page;

    public ShowManageBody(Integer isOffline, Integer page) {
        this.isOffline = isOffline;
        this.page = page;
    }

    public void setPage(Integer page) {
        this.page = page;
    }
}
