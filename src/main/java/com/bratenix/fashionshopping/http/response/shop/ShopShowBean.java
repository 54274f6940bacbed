package com.bratenix.fashionshopping.http.response.shop;

import com.bratenix.fashionshopping.http.response.CommonResp;

import java.util.List;

/**
 * One page of a shop's shows; an empty list means no more.
 */
public class ShopShowBean extends CommonResp {

    private List<ShopShowData> data;

    public List<ShopShowData> getData() {
        return data;
    }

    /**
     * A show summary: id and cover image.
     */
    public static class ShopShowData {

        private Integer show_id;
        private String main_img;

        public Integer getShow_id() {
            return show_id;
        }

        public String getMain_img() {
            return main_img;
        }
    }
}
