package com.bratenix.fashionshopping.bean;

import java.util.List;

/**
 * The shop's sales of a month. The reply object carries the withdrawable balance and allList; each
 * entry of allList is the same class with title, date and amount filled.
 */
public class OrderSaleInputBean {

    public double leftTakeoutMoney;
    public List<OrderSaleInputBean> allList;
    public String title;
    public String date;
    public String amount;
}
