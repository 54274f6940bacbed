package com.bratenix.fashionshopping.http.request.shop;

/**
 * The shop whose header is asked for: {"shopId"}. An int, so 0 is sent when never set.
 */
public class ShopIndexBody {

    private int shopId;

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }
}
