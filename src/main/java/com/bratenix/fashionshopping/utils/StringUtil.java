/*
 * Null-safe emptiness checks; whitespace-only strings such as " " count as not empty.
 */
package com.bratenix.fashionshopping.utils;

/**
 * Null and "" count as empty.
 */
public class StringUtil {

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    public static boolean isNotEmpty(String str) {
        return !isEmpty(str);
    }
}
