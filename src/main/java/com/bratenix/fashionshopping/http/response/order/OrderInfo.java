package com.bratenix.fashionshopping.http.response.order;

import com.bratenix.fashionshopping.http.response.user.AddressInfo;

import java.util.List;

/**
 * One order of one shop. shop and goods must be present (the list reads both without a check);
 * address may be null. Prices are decimal strings. allow_action_list holds the order-level
 * ActionEnum strings for the caller's role; only the first is used.
 */
public class OrderInfo {

    private Integer order_id;
    private Shop shop;
    private List<GoodsInfo> goods;
    private String total_price;
    private String ship_price;
    private String all_buy_discount;
    private String pay_price;
    private String created_at;
    private AddressInfo address;
    private List<String> allow_action_list;

    public Integer getOrder_id() {
        return order_id;
    }

    public Shop getShop() {
        return shop;
    }

    public List<GoodsInfo> getGoods() {
        return goods;
    }

    public String getTotal_price() {
        return total_price;
    }

    public String getShip_price() {
        return ship_price;
    }

    public String getAll_buy_discount() {
        return all_buy_discount;
    }

    public String getPay_price() {
        return pay_price;
    }

    public String getCreated_at() {
        return created_at;
    }

    public AddressInfo getAddress() {
        return address;
    }

    public List<String> getAllow_action_list() {
        return allow_action_list;
    }

    /**
     * The shop the order was placed with.
     */
    public static class Shop {

        private Integer shop_id;
        private String nickname;
        private String avatar;

        public Integer getShop_id() {
            return shop_id;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }
    }
}
