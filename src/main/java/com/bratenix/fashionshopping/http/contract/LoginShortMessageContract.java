/*
 * Requests an identify code for a phone number without any token. The view learns of success only
 * through the no-argument getPhoneIdentifyCodeCallback.
 */
package com.bratenix.fashionshopping.http.contract;

import com.bratenix.fashionshopping.base.BaseContract;

public interface LoginShortMessageContract {
    public interface Presenter extends BaseContract.BasePresenter<View> {
        void getPhoneIdentifyCode(String phone);
    }

    public interface View extends BaseContract.BaseView {
        /**
         * 提示信息
         */
        void showMessage(String msg);

        void getPhoneIdentifyCodeCallback();
    }
}
