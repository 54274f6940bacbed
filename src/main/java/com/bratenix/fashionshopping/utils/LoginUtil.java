package com.bratenix.fashionshopping.utils;

import android.content.Context;

import com.bratenix.fashionshopping.bean.UserBean;

/**
 * Keeps the login session (its token) in the app preferences.
 */
public class LoginUtil {

    private static final String KEY_TOKEN = "login_token";

    /**
     * Returns the saved session token, or null when nobody is logged in (Retrofit then sends no
     * token header).
     */
    public static String getToken(Context context) {
        String token = SharedPreferencesUtil.getSharedPreferences(context, KEY_TOKEN, null);
        return StringUtil.isEmpty(token) ? null : token;
    }

    /**
     * Saves the token of a fresh login. A null user clears the session.
     */
    public static void saveLoginInfo(Context context, UserBean user) {
        String token = user == null ? null : user.getToken();
        SharedPreferencesUtil.putSharedPreferences(context, KEY_TOKEN, token);
    }
}
