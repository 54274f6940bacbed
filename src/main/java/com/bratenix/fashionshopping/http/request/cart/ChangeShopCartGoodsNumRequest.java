package com.bratenix.fashionshopping.http.request.cart;

import com.bratenix.fashionshopping.http.request.shop.ShopCartGood;

/**
 * New quantity of one cart line: {"goodsId", "quantity"}. Both stay null until set.
 */
public class ChangeShopCartGoodsNumRequest extends ShopCartGood {
}
