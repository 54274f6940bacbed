package com.bratenix.fashionshopping.interfaces;

/**
 * Implemented by the cart screen: recompute the total of the checked lines.
 */
public interface ShopCartInterface {
    void updateAmount();
}
