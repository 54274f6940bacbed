package com.bratenix.fashionshopping.http.request.shop;

/**
 * One page of a shop's shows: {"shopId","page"}, page counting from 0. Both are ints and always
 * sent.
 */
public class ShopShowBody {

    private int shopId;
    private int page;

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    public void setPage(int page) {
        this.page = page;
    }
}
