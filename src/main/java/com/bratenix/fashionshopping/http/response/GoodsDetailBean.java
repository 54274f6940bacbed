/*
 * Adds one GoodsDetailInfo payload to what CommonResp carries. GoodsDetailInfo has mostly
 * snake_case fields and a few camelCase ones, exposed only through plain accessors. No method here
 * derives, checks or converts a value, so any normalisation must happen in the callers.
 */
package com.bratenix.fashionshopping.http.response;

public class GoodsDetailBean extends CommonResp {

    private GoodsDetailInfo data;

    public GoodsDetailInfo getData() {
        return data;
    }

    public void setData(GoodsDetailInfo data) {
        this.data = data;
    }

    /**
     * Not static, so outside code builds it as bean.new GoodsDetailInfo(), and each instance keeps
     * a reference to that enclosing bean.
     */
    public class GoodsDetailInfo {
        /**
         * Boxed Integer fields start null, so a missing value reads back as null, and unboxing it
         * throws.
         */
        private Integer uid;
        private Integer show_id;
        private Integer shop_id;
        private Integer is_offline;
        private Integer is_del;
        private Integer is_pass;
        private Integer is_top;
        private Integer salt_num;
        private Integer love_num;
        /**
         * The discount is kept as a raw string with no parsing or range check.
         */
        private String all_buy_discount;
        /**
         * Primitive int fields such as collect_num, isCollect and comment_num start at 0 rather
         * than null, so an unset count cannot be told apart from a real zero.
         */
        private int collect_num;
        private String show_title;
        private String main_img;
        private String imgs;
        private int isCollect;
        /**
         * Timestamps stay strings; no date parsing happens here.
         */
        private String created_at;
        private String updated_at;
        private String showImgUrl;
        private int comment_num;


        public Integer getUid() {
            return uid;
        }

        public void setUid(Integer uid) {
            this.uid = uid;
        }

        public Integer getShow_id() {
            return show_id;
        }

        public void setShow_id(Integer show_id) {
            this.show_id = show_id;
        }

        public Integer getShop_id() {
            return shop_id;
        }

        public void setShop_id(Integer shop_id) {
            this.shop_id = shop_id;
        }

        public String getShow_title() {
            return show_title;
        }

        public void setShow_title(String show_title) {
            this.show_title = show_title;
        }

        public String getMain_img() {
            return main_img;
        }

        public void setMain_img(String main_img) {
            this.main_img = main_img;
        }

        public String getImgs() {
            return imgs;
        }

        public void setImgs(String imgs) {
            this.imgs = imgs;
        }

        public String getAll_buy_discount() {
            return all_buy_discount;
        }

        public void setAll_buy_discount(String all_buy_discount) {
            this.all_buy_discount = all_buy_discount;
        }

        public int getCollect_num() {
            return collect_num;
        }

        /**
         * Takes an Integer but stores it into an int. Passing null throws a NullPointerException
         * while unboxing, while a value such as 7 is stored and returned as 7.
         */
        public void setCollect_num(Integer collect_num) {
            this.collect_num = collect_num;
        }

        public int getComment_num() {
            return comment_num;
        }

        public void setComment_num(int comment_num) {
            this.comment_num = comment_num;
        }

        public Integer getLove_num() {
            return love_num;
        }

        public void setLove_num(Integer love_num) {
            this.love_num = love_num;
        }

        public Integer getSalt_num() {
            return salt_num;
        }

        public void setSalt_num(Integer salt_num) {
            this.salt_num = salt_num;
        }

        public Integer getIs_offline() {
            return is_offline;
        }

        public void setIs_offline(Integer is_offline) {
            this.is_offline = is_offline;
        }

        public Integer getIs_top() {
            return is_top;
        }

        public void setIs_top(Integer is_top) {
            this.is_top = is_top;
        }

        public Integer getIs_pass() {
            return is_pass;
        }

        public void setIs_pass(Integer is_pass) {
            this.is_pass = is_pass;
        }

        public Integer getIs_del() {
            return is_del;
        }

        public void setIs_del(Integer is_del) {
            this.is_del = is_del;
        }

        public String getCreated_at() {
            return created_at;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public String getUpdated_at() {
            return updated_at;
        }

        public void setUpdated_at(String updated_at) {
            this.updated_at = updated_at;
        }

        /**
         * This sits beside main_img and imgs; none of the three is validated or built from the
         * others.
         */
        public String getShowImgUrl() {
            return showImgUrl;
        }

        public void setShowImgUrl(String showImgUrl) {
            this.showImgUrl = showImgUrl;
        }

        /**
         * isCollect is an int rather than a boolean, so any value is accepted, not only 0 or 1.
         */
        public int getIsCollect() {
            return isCollect;
        }

        public void setIsCollect(int isCollect) {
            this.isCollect = isCollect;
        }
    }
}
