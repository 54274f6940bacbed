package com.bratenix.fashionshopping.http.request.user;

/**
 * The shop to follow or unfollow. Despite the name it is a request body; the id travels as a JSON
 * string ({"shopId":"12"}), as the callers hand it over.
 */
public class FollowShopBean {

    private String shopId;

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }
}
