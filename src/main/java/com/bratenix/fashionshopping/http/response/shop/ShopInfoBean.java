package com.bratenix.fashionshopping.http.response.shop;

import com.bratenix.fashionshopping.http.response.CommonResp;
import com.bratenix.fashionshopping.http.response.HomePageBean;

/**
 * The shop page header: the owner's profile, the shop's base data and whether the caller follows
 * it. The two parts have the same shape as on the home feed (HomePageBean).
 */
public class ShopInfoBean extends CommonResp {

    private ShopInfo data;

    public ShopInfo getData() {
        return data;
    }

    /**
     * Header data; shopUserInfo or shopBaseInfo may be null.
     */
    public static class ShopInfo {

        private HomePageBean.ShopUserInfo shopUserInfo;
        private HomePageBean.ShopBaseInfo shopBaseInfo;
        private boolean isFollow;

        public HomePageBean.ShopUserInfo getShopUserInfo() {
            return shopUserInfo;
        }

        public HomePageBean.ShopBaseInfo getShopBaseInfo() {
            return shopBaseInfo;
        }

        public boolean isFollow() {
            return isFollow;
        }
    }
}
