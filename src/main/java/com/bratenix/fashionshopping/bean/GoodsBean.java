package com.bratenix.fashionshopping.bean;

/**
 * A buyable item of a show. goods_id is 0 for an item not yet saved; quantity is client state (the
 * 0..5 picked in the add-to-cart dialog); img is a server URL, or a local file path after a new
 * photo was picked; price is a decimal string.
 */
public class GoodsBean {

    public int goods_id;
    public int quantity;
    public String img;
    public String title;
    public String color;
    public String size;
    public String price;
}
