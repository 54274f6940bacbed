/*
 * Logs in with a phone number and a code, without a token. The view receives the logged-in user as
 * a UserLoginResp.UserLoginBean through telephoneCodeLoginCallback.
 */
package com.bratenix.fashionshopping.http.contract;

import com.bratenix.fashionshopping.base.BaseContract;
import com.bratenix.fashionshopping.http.response.user.UserLoginResp;

/**
 * 描述：验证登录
 */
public interface ShortMessageContract {
    public interface Presenter extends BaseContract.BasePresenter<View> {
        void telephoneCodeLogin(String phone, String code);
    }

    public interface View extends BaseContract.BaseView {
        /**
         * 提示信息
         */
        void showMessage(String msg);

        void telephoneCodeLoginCallback(UserLoginResp.UserLoginBean userInfo);
    }
}
