/*
 * Backs the personal-info edit screen. queryUserInfo fires two independent requests, one for the
 * user's shape info and one for the full list of marks, and saveUserInfo sends the edited shape
 * and marks. The caller passes the token on each call. The two query callbacks arrive in whatever
 * order the responses do, and a failure of one does not stop the other, so the view must handle
 * either callback first or alone.
 */
package com.bratenix.fashionshopping.http.presenter;

import com.bratenix.fashionshopping.base.RxPresenter;
import com.bratenix.fashionshopping.http.api.RetrofitService;
import com.bratenix.fashionshopping.http.contract.UserBaseInfoContract;
import com.bratenix.fashionshopping.http.request.user.SaveUserInfoRequest;
import com.bratenix.fashionshopping.http.response.CommonResp;
import com.bratenix.fashionshopping.http.response.other.AllMarksResp;
import com.bratenix.fashionshopping.http.response.user.UserInfoBean;
import com.bratenix.fashionshopping.utils.GsonHelper;
import com.orhanobut.logger.Logger;

import rx.Subscriber;

/**
 * *个人信息编辑界面的逻辑实现
 */

public class UserBaseInfoPresenter extends RxPresenter<UserBaseInfoContract.View> implements UserBaseInfoContract.Presenter {

    /**
     * 查询个人身材和全部标签
     */
    @Override
    public void queryUserInfo(String token) {
        // A null bean and an unsuccessful one lead to the same fixed message; only a network error
        // gets the other message.
        addSubscrebe(RetrofitService.getUserInfo(token).subscribe(new Subscriber<UserInfoBean>() {
            @Override
            public void onCompleted() {
                Logger.i("卧槽，这是什么情况");
            }

            @Override
            public void onError(Throwable e) {
                Logger.e(e.toString());
                mView.showMessage("请求失败，请检查您的网络");
            }

            @Override
            public void onNext(UserInfoBean bean) {
                if (bean != null && bean.isSuccess()) {
                    mView.queryUserInfoCallback(bean.getData());
                } else {
                    mView.showMessage("获取用户信息失败");
                }
            }
        }));
        // Subscribed straight after the first request without waiting for it, so both can be in
        // flight at once.
        addSubscrebe(RetrofitService.getAllMarks(token).subscribe(new Subscriber<AllMarksResp>() {
            @Override
            public void onCompleted() {
                Logger.i("卧槽，这是什么情况");
            }

            @Override
            public void onError(Throwable e) {
                Logger.e(e.toString());
                mView.showMessage("请求失败，请检查您的网络");
            }

            @Override
            public void onNext(AllMarksResp resp) {
                if (resp != null && resp.isSuccess()) {
                    mView.queryAllMarksCallback(resp.getData());
                } else {
                    mView.showMessage("获取标签失败");
                }
            }
        }));
    }


    /**
     * Logs the whole request as JSON through GsonHelper, then sends it. Success calls
     * saveUserInfoCallback with no data. A null or unsuccessful response shows a fixed message,
     * not the server's own.
     */
    @Override
    public void saveUserInfo(SaveUserInfoRequest request, String token) {
        Logger.i(GsonHelper.object2JsonStr(request));
        addSubscrebe(RetrofitService.editUsershapeAndMarks(request, token).subscribe(new Subscriber<CommonResp>() {
            @Override
            public void onCompleted() {
                Logger.i("卧槽，这是什么情况");
            }

            @Override
            public void onError(Throwable e) {
                Logger.e(e.toString());
                mView.showMessage("请求失败，请检查您的网络");
            }

            @Override
            public void onNext(CommonResp resp) {
                if (resp != null && resp.isSuccess()) {
                    mView.saveUserInfoCallback();
                } else {
                    mView.showMessage("保存用户信息失败");
                }
            }
        }));

    }
}
