package com.bratenix.fashionshopping.global;

/**
 * The action strings the server puts in allow_action_list; the client shows a button for the first
 * one. Order level (buyer): pay_now, cancel, sign, evaluate. Order line level: return and
 * enter_shipping_info (buyer), ship, agree_return and agree_refund (shop).
 */
public enum ActionEnum {

    ACTION_PAY_NOW("pay_now"),
    ACTION_CANCEL("cancel"),
    ACTION_SIGN("sign"),
    ACTION_EVALUATE("evaluate"),
    ACTION_RETURN("return"),
    ACTION_ENTER_SHIPPING_INFO("enter_shipping_info"),
    ACTION_SHIP("ship"),
    ACTION_AGREE_RETURN("agree_return"),
    ACTION_AGREE_REFUND("agree_refund");

    private final String action;

    ActionEnum(String action) {
        this.action = action;
    }

    public String getAction() {
        return action;
    }
}
