package com.bratenix.fashionshopping.interfaces;

/**
 * Implemented by the collect list screen: remove a show from the collection.
 */
public interface CollectCallback {
    void deleteCallect(int showId);
}
