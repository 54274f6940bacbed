/*
 * Loads the user's followed-shop list and cancels a follow, each as a RetrofitService request
 * registered through addSubscrebe, with results sent to the view in mView. After a successful
 * cancel the presenter holds no list of its own to edit; it signals the view through
 * refreshMyFollowShopList. Transport failures and failures reported in the response go to
 * showMessage with separate texts.
 */
package com.bratenix.fashionshopping.http.presenter;

import com.bratenix.fashionshopping.base.RxPresenter;
import com.bratenix.fashionshopping.http.api.RetrofitService;
import com.bratenix.fashionshopping.http.contract.FollowContract;
import com.bratenix.fashionshopping.http.response.CommonResp;
import com.bratenix.fashionshopping.http.response.FollowListBean;
import com.orhanobut.logger.Logger;

import rx.Subscriber;

public class FollowPresenter extends RxPresenter<FollowContract.View> implements FollowContract.Presenter {

    @Override
    public void getMyFollowShopList(String token) {
        addSubscrebe(RetrofitService.queryFollowList(token)
                .subscribe(new Subscriber<FollowListBean>() {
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
                    public void onNext(FollowListBean bean) {
                        // The list is passed on only when the bean is non-null and isSuccess()
                        // holds; otherwise a fixed message is shown and showFollowList is not
                        // called.
                        if (bean!= null && bean.isSuccess()) {
                            mView.showFollowList(bean.getData());
                        } else {
                            mView.showMessage("首页获取信息失败");
                        }
                    }
                }));
    }

    @Override
    public void cancelFollowShop(String shopId, String token) {
        addSubscrebe(RetrofitService.cancelFollowShop(shopId, token)
                .subscribe(new Subscriber<CommonResp>() {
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
                            // A successful cancel carries no list, so the view only gets a signal
                            // to refresh.
                            mView.refreshMyFollowShopList();
                        } else {
                            mView.showMessage("取消关注失败");
                        }
                    }
                }));
    }
}
