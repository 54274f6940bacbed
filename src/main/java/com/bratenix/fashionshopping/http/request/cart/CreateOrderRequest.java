package com.bratenix.fashionshopping.http.request.cart;

import com.bratenix.fashionshopping.http.request.shop.ShopCartGood;

import java.util.List;

/**
 * Order to create: the chosen address id, the goods as goodsId/quantity pairs and the pay type
 * ("alipay" or "wechat"). addrId is an int, so it is always sent (0 when never set).
 */
public class CreateOrderRequest {

    private int addrId;
    private List<ShopCartGood> goods;
    private String payType;

    public void setAddrId(int addrId) {
        this.addrId = addrId;
    }

    public void setGoods(List<ShopCartGood> goods) {
        this.goods = goods;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }
}
