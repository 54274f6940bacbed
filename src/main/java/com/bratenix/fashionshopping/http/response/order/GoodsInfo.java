package com.bratenix.fashionshopping.http.response.order;

import com.bratenix.fashionshopping.http.response.shop.ConfirmGoodsInfo;

import java.util.List;

/**
 * One line of an order. price and return_price are decimal strings such as "59.00" (price goes into
 * new BigDecimal when a return is applied for). shipping_channel is the carrier's display name (see
 * LogisticEnum). allow_action_list holds ActionEnum strings; only the first is used. Passed between
 * screens as JSON, so the field names are the keys.
 */
public class GoodsInfo extends ConfirmGoodsInfo {

    private Integer og_id;
    private Integer order_id;
    private String shipping_channel;
    private String shipping_no;
    private String reason_type;
    private String return_price;
    private List<String> allow_action_list;

    public Integer getOg_id() {
        return og_id;
    }

    public Integer getOrder_id() {
        return order_id;
    }

    public String getShipping_channel() {
        return shipping_channel;
    }

    public String getShipping_no() {
        return shipping_no;
    }

    public String getReason_type() {
        return reason_type;
    }

    public String getReturn_price() {
        return return_price;
    }

    public List<String> getAllow_action_list() {
        return allow_action_list;
    }
}
