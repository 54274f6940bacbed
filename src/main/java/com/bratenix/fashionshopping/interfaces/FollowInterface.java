package com.bratenix.fashionshopping.interfaces;

/**
 * Implemented by the follow list screen: stop following a shop.
 */
public interface FollowInterface {
    void cancelFollowShop(String shopId);
}
