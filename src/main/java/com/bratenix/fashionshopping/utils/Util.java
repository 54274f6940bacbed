package com.bratenix.fashionshopping.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.util.regex.Pattern;

/**
 * Small helpers: unit conversion, phone-number checks and storage.
 */
public class Util {

    /** Mainland mobile number: 11 digits starting with 13 to 19. */
    private static final Pattern PHONE_PATTERN = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * Converts dp to pixels for the context's screen density.
     */
    public static int dpToPixel(Context context, int dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    /**
     * True for an 11-digit mainland mobile number such as 13812345678.
     */
    public static boolean isPhoneNumber(String phone) {
        return phone != null && PHONE_PATTERN.matcher(phone).matches();
    }

    /**
     * Masks the middle four digits, e.g. 13812345678 becomes 138****5678. Null gives "".
     */
    public static String dealPhoneNumber(String phone) {
        if (phone == null) {
            return "";
        }
        return phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
    }

    /**
     * Null becomes "".
     */
    public static String checkNull(String str) {
        return str == null ? "" : str;
    }

    /**
     * True when external storage is mounted and writable.
     */
    public static boolean isHasSDcard() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * Creates the directory path if it is missing and returns it.
     */
    public static File makeDirs(String path) {
        File dir = new File(path);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }
}
