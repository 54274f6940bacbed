package com.bratenix.fashionshopping.bean;

/**
 * A show as its owner manages it. is_top and is_offline are 1 when set; imgs is the comma-separated
 * list of detail image URLs; all_buy_discount is the whole-set discount as a decimal string.
 */
public class ShowBean {

    public int show_id;
    public int is_top;
    public int is_offline;
    public String main_img;
    public String show_title;
    public String imgs;
    public String all_buy_discount;
}
