package com.bratenix.fashionshopping.http.response.user;

import com.bratenix.fashionshopping.http.response.CommonResp;
import com.bratenix.fashionshopping.http.response.HomePageBean;

/**
 * The logged-in user's own profile.
 */
public class UserInfoBean extends CommonResp {

    private UserInfo data;

    public UserInfo getData() {
        return data;
    }

    /**
     * Profile and counters of the user. isShopUser is 1 when the user owns a shop. The body data
     * (height and waistline in cm, weight in 斤, defect) and the chosen marks (as text) feed the
     * body-info editor; each stays null when not filled in.
     */
    public static class UserInfo extends HomePageBean.ShopUserInfo {

        private int collectNum;
        private String inputSum;
        private int loveNum;
        private int isShopUser;

        public int getCollectNum() {
            return collectNum;
        }

        public String getInputSum() {
            return inputSum;
        }

        public int getLoveNum() {
            return loveNum;
        }

        public int getIsShopUser() {
            return isShopUser;
        }
    }
}
