package com.bratenix.fashionshopping.global;

/**
 * The order lists, by the status value sent as "status" in the order-list request, with their
 * titles. The server keeps the same numbers.
 *
 * <p>Order statuses the server uses:
 * 0 created, not paid; 1 paid, waiting for shipment; 2 payment being confirmed;
 * 3 refund asked before shipment; 4 shipped, waiting for receipt; 5 received, waiting for
 * evaluation; 6 evaluated (finished); 7 cancelled; 8 refunded (closed); 11 refund agreed,
 * refunding; 21 return asked after shipment; 22 return agreed, buyer sending back.
 *
 * <p>What each list (filter value) holds:
 * ALL -1: every order of the role; NOT_PAY 0: 0, 2; PAIED 1: 1; DELIVER 4: 4, and for the buyer
 * also 1 (the buyer lands on this list right after paying); SIGN 5: 5;
 * RETURN_REFURD 3: 3, 11, 21, 22. Statuses 6, 7 and 8 show only under ALL.
 */
public enum OrderStatusEnum {

    ALL(-1, "全部订单"),
    NOT_PAY(0, "待付款"),
    PAIED(1, "待发货"),
    DELIVER(4, "待收货"),
    SIGN(5, "待评价"),
    RETURN_REFURD(3, "退货退款");

    private final int orderStatus;
    private final String orderInfo;

    OrderStatusEnum(int orderStatus, String orderInfo) {
        this.orderStatus = orderStatus;
        this.orderInfo = orderInfo;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    /**
     * The title of the list for a status value; an unknown value gives the title of ALL.
     */
    public static String getOrderInfo(int orderStatus) {
        for (OrderStatusEnum status : values()) {
            if (status.orderStatus == orderStatus) {
                return status.orderInfo;
            }
        }
        return ALL.orderInfo;
    }
}
