package com.bratenix.fashionshopping.http.request.cart;

import com.bratenix.fashionshopping.http.request.shop.ShopCartGood;

import java.util.List;

/**
 * Goods to add to the cart: {"goods":[{"goodsId","quantity"}]}. A single AddCartBean is also the
 * body of the remove-from-cart call.
 */
public class AddShopCartRequest {

    private List<AddCartBean> goods;

    public void setGoods(List<AddCartBean> goods) {
        this.goods = goods;
    }

    /**
     * One goods id with a quantity. Both stay null until set.
     */
    public static class AddCartBean extends ShopCartGood {
    }
}
