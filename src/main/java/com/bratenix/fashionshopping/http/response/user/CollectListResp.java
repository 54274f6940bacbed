/*
 * Reads the collection reply into the shared CommonResp envelope plus a data list. Nothing here
 * fills defaults, so the list and each entry's fields stay null when the reply leaves them out.
 */
package com.bratenix.fashionshopping.http.response.user;

import com.bratenix.fashionshopping.http.response.CommonResp;

import java.util.List;

/**
 * The shows the user has collected.
 */
public class CollectListResp extends CommonResp {

    /**
     * Named data to match the reply's key.
     */
    private List<CollectBean> data;

    public List<CollectBean> getData() {
        return data;
    }

    /**
     * A collected show with its title and the owner's nickname.
     */
    public static class CollectBean {

        /**
         * Boxed, so a missing show_id reads as null; unboxing it to an int would throw.
         */
        private Integer show_id;
        private String main_img;
        private String show_title;
        private String nickname;

        public Integer getShow_id() {
            return show_id;
        }

        public String getMain_img() {
            return main_img;
        }

        public String getShow_title() {
            return show_title;
        }

        public String getNickname() {
            return nickname;
        }
    }
}
