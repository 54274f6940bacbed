package com.bratenix.fashionshopping.http.response.shop;

import com.bratenix.fashionshopping.http.response.CommonResp;

import java.util.List;

/**
 * The user's cart, grouped by shop.
 */
public class ShopCartBean extends CommonResp {

    private List<ShopCartInfo> data;

    public List<ShopCartInfo> getData() {
        return data;
    }

    /**
     * The cart lines of one shop. bridgeId is client state: the cart screen numbers the shops from 1
     * on every load.
     */
    public static class ShopCartInfo {

        private Shop shop;
        private List<GoodsInfo> goods;
        private int bridgeId;

        public Shop getShop() {
            return shop;
        }

        public List<GoodsInfo> getGoods() {
            return goods;
        }

        public int getBridgeId() {
            return bridgeId;
        }

        public void setBridgeId(int bridgeId) {
            this.bridgeId = bridgeId;
        }
    }

    /**
     * The shop a cart group belongs to.
     */
    public static class Shop {

        private Integer shop_id;
        private String avatar;
        private String nickname;

        public Integer getShop_id() {
            return shop_id;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getNickname() {
            return nickname;
        }
    }

    /**
     * One cart line. price is a decimal string and quantity a count: the cart builds BigDecimals
     * from both, an empty price counting as 0.00 and a missing quantity as 0. id is client state,
     * renumbered from 1 within the shop on every bind.
     */
    public static class GoodsInfo {

        private int id;
        private Integer goods_id;
        private Integer show_id;
        private String img;
        private String title;
        private String color;
        private String price;
        private Integer quantity;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public Integer getGoods_id() {
            return goods_id;
        }

        public Integer getShow_id() {
            return show_id;
        }

        public String getImg() {
            return img;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getColor() {
            return color;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public Integer getQuantity() {
            return quantity;
        }
    }
}
