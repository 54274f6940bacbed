package com.bratenix.fashionshopping.interfaces;

/**
 * Implemented by the screen that opens the comment dialog: send the typed text, or show a hint.
 */
public interface CommentCallback {
    void commit(String text);

    void showMessage(String msg);
}
