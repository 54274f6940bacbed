package com.bratenix.fashionshopping.interfaces;

/**
 * Implemented by the main screen: swap the "mine" tab between the personal page (0) and the shop
 * owner's page (1).
 */
public interface ReplaceMineInterface {
    void replaceMine(int type);
}
