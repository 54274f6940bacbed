package com.bratenix.fashionshopping.http.response;

import com.bratenix.fashionshopping.http.response.shop.ShopShowBean;

import java.util.List;

/**
 * The shops the user follows, each with its owner's body data and latest shows.
 */
public class FollowListBean extends CommonResp {

    private List<FollowInfoBean> data;

    public List<FollowInfoBean> getData() {
        return data;
    }

    /**
     * One followed shop. follow_num, weight and height stay null when the server omits them.
     */
    public static class FollowInfoBean {

        private Integer shop_id;
        private String avatar;
        private String nickname;
        private Integer follow_num;
        private Integer weight;
        private Integer height;
        private List<Show> shows;

        public Integer getShop_id() {
            return shop_id;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public Integer getFollow_num() {
            return follow_num;
        }

        public Integer getWeight() {
            return weight;
        }

        public Integer getHeight() {
            return height;
        }

        public List<Show> getShows() {
            return shows;
        }
    }

    /**
     * A show summary: id and cover image.
     */
    public static class Show extends ShopShowBean.ShopShowData {
    }
}
