package com.bratenix.fashionshopping.http.request.cart;

/**
 * New quantity of one cart line: {"goodsId", "quantity"}. Both stay null until set.
 */
public class ChangeShopCartGoodsNumRequest {

    private Integer goodsId;
    private Integer quantity;

    public void setGoodsId(Integer goodsId) {
        this.goodsId = goodsId;
    }

    public void setQuantity(Integer quantity) {
        this.quantity = quantity;
    }
}
