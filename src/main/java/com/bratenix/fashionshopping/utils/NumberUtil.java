package com.bratenix.fashionshopping.utils;

import java.util.Locale;

/**
 * Formats counts for display.
 */
public class NumberUtil {

    /**
     * Follower count as shown on a shop card: below 10000 as is, otherwise in 万 with one
     * decimal, e.g. 12345 gives "1.2万" and 20000 gives "2万".
     */
    public static String getFollowNum(long num) {
        if (num < 10000) {
            return String.valueOf(num);
        }
        long tenths = num / 1000;
        if (tenths % 10 == 0) {
            return (tenths / 10) + "万";
        }
        return String.format(Locale.US, "%d.%d万", tenths / 10, tenths % 10);
    }
}
