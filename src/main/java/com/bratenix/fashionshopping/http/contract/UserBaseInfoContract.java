/*
 * Reads and saves the user's profile: queryUserInfo feeds queryUserInfoCallback with a
 * UserInfoBean.UserInfo. saveUserInfo sends a SaveUserInfoRequest that the no-argument
 * saveUserInfoCallback acknowledges. The view can also receive a list of AllMarksResp.Mark.
 */
package com.bratenix.fashionshopping.http.contract;

import com.bratenix.fashionshopping.base.BaseContract;
import com.bratenix.fashionshopping.http.request.user.SaveUserInfoRequest;
import com.bratenix.fashionshopping.http.response.other.AllMarksResp;
import com.bratenix.fashionshopping.http.response.user.UserInfoBean;

import java.util.List;

/**
 * 描述：查看个人信息
 */
public interface UserBaseInfoContract {
    public interface Presenter extends BaseContract.BasePresenter<View> {
        void queryUserInfo(String token);

        void saveUserInfo(SaveUserInfoRequest userInfoRequest, String token);
    }

    public interface View extends BaseContract.BaseView {
        /**
         * 提示信息
         */
        void showMessage(String msg);

        void queryUserInfoCallback(UserInfoBean.UserInfo userInfo);

        void queryAllMarksCallback(List<AllMarksResp.Mark> markList);

        void saveUserInfoCallback();

    }
}
