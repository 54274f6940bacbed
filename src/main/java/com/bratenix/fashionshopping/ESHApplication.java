package com.bratenix.fashionshopping;

import android.app.Application;

import com.bratenix.fashionshopping.http.response.user.UserInfoBean;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;

/**
 * The application: one instance, reachable through getInstance(). loadUserInfo holds the user's
 * info once MainActivity has loaded it.
 */
public class ESHApplication extends Application {

    private static ESHApplication instance;

    public UserInfoBean.UserInfo loadUserInfo;

    public static ESHApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Logger.addLogAdapter(new AndroidLogAdapter());
    }
}
