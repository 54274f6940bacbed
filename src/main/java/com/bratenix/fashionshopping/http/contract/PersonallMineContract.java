/*
 * Loads the personal center data through getData, which takes no token. The user comes back as a
 * UserInfoBean.UserInfo through getUserInfoSuccess.
 */
package com.bratenix.fashionshopping.http.contract;

import com.bratenix.fashionshopping.base.BaseContract;
import com.bratenix.fashionshopping.http.response.user.UserInfoBean;

/**
 * 描述：个人中心契约类
 */
public interface PersonallMineContract {
    public interface Presenter extends BaseContract.BasePresenter<View> {
        void getData();
    }

    public interface View extends BaseContract.BaseView {
        /**
         * 提示信息
         */
        void showMessage(String msg);

        void getUserInfoSuccess(UserInfoBean.UserInfo userInfo);
    }
}
