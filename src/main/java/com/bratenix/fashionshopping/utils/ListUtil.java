package com.bratenix.fashionshopping.utils;

import java.util.Collection;

/**
 * Null-safe checks for collections: null counts as empty.
 */
public class ListUtil {

    public static boolean isEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }

    public static boolean isNotEmpty(Collection<?> list) {
        return !isEmpty(list);
    }
}
