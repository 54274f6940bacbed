package com.bratenix.fashionshopping.bean;

import android.widget.ImageView;

import java.math.BigDecimal;

/**
 * UI state of one cart line while it is bound: its check mark and icon, its quantity and its line
 * total (unit price times quantity). id is the line's number within its shop.
 */
public class ShopCartGoodsItem {

    private int id;
    private boolean check;
    private Integer goods_id;
    private BigDecimal price;
    private Integer quantity;
    private BigDecimal totalPrice;
    private ImageView shop_cart_title_choose;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public Integer getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(Integer goods_id) {
        this.goods_id = goods_id;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public Integer getQuantity() {
        return quantity;
    }

    public void setQuantity(Integer quantity) {
        this.quantity = quantity;
    }

    public BigDecimal getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(BigDecimal totalPrice) {
        this.totalPrice = totalPrice;
    }

    public ImageView getShop_cart_title_choose() {
        return shop_cart_title_choose;
    }

    public void setShop_cart_title_choose(ImageView shop_cart_title_choose) {
        this.shop_cart_title_choose = shop_cart_title_choose;
    }
}
