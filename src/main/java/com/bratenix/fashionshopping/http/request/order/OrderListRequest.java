package com.bratenix.fashionshopping.http.request.order;

/**
 * One page of the order list. userType is 0 for the buyer and 1 for the shop; status is an
 * {@link com.bratenix.fashionshopping.global.OrderStatusEnum} value (-1 for all); page counts
 * from 0 and limit is the page size. All four are ints and always sent.
 */
public class OrderListRequest {

    private int userType;
    private int status;
    private int page;
    private int limit;

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }
}
