package com.bratenix.fashionshopping.interfaces;

/**
 * Implemented by the home screen: follow the shop of a feed card.
 */
public interface HomeInterface {
    void followShop(String shopId);
}
