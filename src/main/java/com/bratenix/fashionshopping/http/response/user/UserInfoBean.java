package com.bratenix.fashionshopping.http.response.user;

import com.bratenix.fashionshopping.http.response.CommonResp;

import java.util.List;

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
    public static class UserInfo {

        private String avatar;
        private String nickname;
        private int collectNum;
        private String inputSum;
        private int loveNum;
        private int isShopUser;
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
}
