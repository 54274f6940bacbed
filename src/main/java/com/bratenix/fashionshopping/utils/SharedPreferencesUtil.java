package com.bratenix.fashionshopping.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads and writes string values in the app's single preferences file.
 */
public class SharedPreferencesUtil {

    /** Name of the one preferences file the app uses. */
    private static final String PREFS_NAME = "fashionshopping";

    private static SharedPreferences getPrefs(Context context) {
        Context app = context.getApplicationContext();
        return (app != null ? app : context).getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Returns the stored value of key, or def when nothing is stored.
     */
    public static String getSharedPreferences(Context context, String key, String def) {
        return getPrefs(context).getString(key, def);
    }

    /**
     * Stores value under key; a null value removes the key.
     */
    public static void putSharedPreferences(Context context, String key, String value) {
        SharedPreferences.Editor editor = getPrefs(context).edit();
        if (value == null) {
            editor.remove(key);
        } else {
            editor.putString(key, value);
        }
        editor.apply();
    }
}
