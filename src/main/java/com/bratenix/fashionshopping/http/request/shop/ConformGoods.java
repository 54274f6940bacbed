/*
 * Holds a ShopCartGood list; the setter keeps the caller's list reference as it is.
 */
package com.bratenix.fashionshopping.http.request.shop;

import java.util.List;

public class ConformGoods {

    private List<ShopCartGood> goods;

    public List<ShopCartGood> getGoods() {
        return goods;
    }

    public void setGoods(List<ShopCartGood> goods) {
        this.goods = goods;
    }
}
