package com.bratenix.fashionshopping.http.response.order;

import com.bratenix.fashionshopping.http.response.CommonResp;

import java.util.List;

/**
 * One page of orders, newest first; an empty list ends paging.
 */
public class OrderListResponse extends CommonResp {

    private List<OrderInfo> data;

    public List<OrderInfo> getData() {
        return data;
    }
}
