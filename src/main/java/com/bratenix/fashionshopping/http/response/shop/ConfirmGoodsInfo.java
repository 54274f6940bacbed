package com.bratenix.fashionshopping.http.response.shop;

/**
 * One goods line on the checkout screen. price is shown as text; goods_id and quantity are sent
 * back when the order is created.
 */
public class ConfirmGoodsInfo {

    private Integer goods_id;
    private String img;
    private String title;
    private String color;
    private String price;
    private Integer quantity;

    public Integer getGoods_id() {
        return goods_id;
    }

    public String getImg() {
        return img;
    }

    public String getTitle() {
        return title;
    }

    public String getColor() {
        return color;
    }

    public String getPrice() {
        return price;
    }

    public Integer getQuantity() {
        return quantity;
    }
}
