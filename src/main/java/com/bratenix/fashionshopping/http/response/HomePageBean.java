package com.bratenix.fashionshopping.http.response;

import com.bratenix.fashionshopping.http.response.shop.ShopShowBean;

import java.util.List;

/**
 * One recommended shop for the home feed: its shows, the owner's profile, the shop's base data and
 * whether the caller follows it. ShopUserInfo and ShopBaseInfo are also the shape of the shop page
 * header (ShopInfoBean).
 */
public class HomePageBean extends CommonResp {

    private HomeInfo data;

    public HomeInfo getData() {
        return data;
    }

    /**
     * The shop card. A reply with no card or no shows tells the home feed that there is no more.
     */
    public static class HomeInfo {

        private List<Show> shows;
        private ShopUserInfo shopUserInfo;
        private ShopBaseInfo shopBaseInfo;
        private boolean isFollow;

        public List<Show> getShows() {
            return shows;
        }

        public ShopUserInfo getShopUserInfo() {
            return shopUserInfo;
        }

        public ShopBaseInfo getShopBaseInfo() {
            return shopBaseInfo;
        }

        public boolean isFollow() {
            return isFollow;
        }
    }

    /**
     * A show summary: id and cover image.
     */
    public static class Show extends ShopShowBean.ShopShowData {
    }

    /**
     * The shop owner's profile. height and waistline are in cm, weight in 斤; each stays null when
     * unknown. marks are the owner's style tags as text.
     */
    public static class ShopUserInfo {

        private String avatar;
        private String nickname;
        private Integer height;
        private Integer weight;
        private Integer waistline;
        private String defect;
        private List<String> marks;

        public String getAvatar() {
            return avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public Integer getHeight() {
            return height;
        }

        public Integer getWeight() {
            return weight;
        }

        public Integer getWaistline() {
            return waistline;
        }

        public String getDefect() {
            return defect;
        }

        public List<String> getMarks() {
            return marks;
        }
    }

    /**
     * The shop's id and follower count.
     */
    public static class ShopBaseInfo {

        private Integer shop_id;
        private Integer follow_num;

        public Integer getShop_id() {
            return shop_id;
        }

        public Integer getFollow_num() {
            return follow_num;
        }
    }
}
