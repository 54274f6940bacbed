package com.bratenix.fashionshopping.http.response.shop;

import com.bratenix.fashionshopping.http.response.CommonResp;
import com.bratenix.fashionshopping.http.response.user.AddressInfo;

import java.math.BigDecimal;
import java.util.List;

/**
 * The checkout summary for the picked goods: the default address (null when the user has none),
 * the amount to pay and one group per shop. The amounts are numbers and must not be null.
 */
public class ConfirmOrderInfo extends CommonResp {

    private ConfirmInfo data;

    public ConfirmInfo getData() {
        return data;
    }

    /**
     * Address, total and per-shop groups.
     */
    public static class ConfirmInfo {

        private AddressInfo defaultAddr;
        private BigDecimal allOrderPayPriceTotal;
        private List<ArrOrderInfo> arrOrderInfo;

        public AddressInfo getDefaultAddr() {
            return defaultAddr;
        }

        public BigDecimal getAllOrderPayPriceTotal() {
            return allOrderPayPriceTotal;
        }

        public List<ArrOrderInfo> getArrOrderInfo() {
            return arrOrderInfo;
        }
    }

    /**
     * The goods of one shop with its total and whole-set discount.
     */
    public static class ArrOrderInfo {

        private String shopAvatar;
        private String shopName;
        private BigDecimal totalPrice;
        private BigDecimal allBuyDiscount;
        private List<ConfirmGoodsInfo> goods;

        public String getShopAvatar() {
            return shopAvatar;
        }

        public String getShopName() {
            return shopName;
        }

        public BigDecimal getTotalPrice() {
            return totalPrice;
        }

        public BigDecimal getAllBuyDiscount() {
            return allBuyDiscount;
        }

        public List<ConfirmGoodsInfo> getGoods() {
            return goods;
        }
    }
}
