package com.bratenix.fashionshopping.http.response.order;

import com.bratenix.fashionshopping.http.response.CommonResp;

import java.util.List;

/**
 * The return reasons the buyer can pick from, as text.
 */
public class RefundReasonResponse extends CommonResp {

    private List<String> data;

    public List<String> getData() {
        return data;
    }
}
