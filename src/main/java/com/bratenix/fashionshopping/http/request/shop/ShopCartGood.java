package com.bratenix.fashionshopping.http.request.shop;

/**
 * One goods id with its quantity, as picked for checkout. It goes through Gson both ways (intent
 * extra "shopCartGoodsInfoList"), so the field names are the JSON keys.
 */
public class ShopCartGood {

    private Integer goodsId;
    private Integer quantity;

    public void setGoodsId(Integer goodsId) {
        this.goodsId = goodsId;
    }

    public void setQuantity(Integer quantity) {
        this.quantity = quantity;
    }
}
