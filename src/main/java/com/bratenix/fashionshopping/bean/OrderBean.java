package com.bratenix.fashionshopping.bean;

/**
 * Not an order: the number of the shop's orders in one status.
 */
public class OrderBean {

    public int status;
    public int order_count;
}
