/*
 * Loads the home page feed and follows a shop, each as a RetrofitService call registered with
 * addSubscrebe and reported to the view in mView. queryHomeList turns its boolean into a numeric
 * up flag in a HomePageBody before the request, and followShop sends the shop id and token as
 * given. Network errors and unsuccessful responses both end in showMessage, with different texts.
 */
package com.bratenix.fashionshopping.http.presenter;

import com.bratenix.fashionshopping.base.RxPresenter;
import com.bratenix.fashionshopping.http.api.RetrofitService;
import com.bratenix.fashionshopping.http.contract.HomeContract;
import com.bratenix.fashionshopping.http.request.shop.HomePageBody;
import com.bratenix.fashionshopping.http.response.CommonResp;
import com.bratenix.fashionshopping.http.response.HomePageBean;
import com.orhanobut.logger.Logger;

import rx.Subscriber;

public class HomePresenter extends RxPresenter<HomeContract.View> implements HomeContract.Presenter {

    @Override
    public void queryHomeList(boolean isRefresh, String token) {
        HomePageBody body = new HomePageBody();
        // isRefresh true sends up = 0 and false sends up = 1; for example, a call with isRefresh
        // false builds a body whose up is 1.
        if (isRefresh) {
            body.setUp(0);
        } else {
            body.setUp(1);
        }
        addSubscrebe(RetrofitService.firstPage(body, token)
                .subscribe(new Subscriber<HomePageBean>() {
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
                    public void onNext(HomePageBean bean) {
                        // The view receives bean.getData() only for a non-null, successful bean.
                        // The refresh flag is not passed back, so this callback does not tell the
                        // view which mode was requested.
                        if (bean!= null && bean.isSuccess()) {
                            mView.showHomePage(bean.getData());
                        } else {
                            mView.showMessage("首页获取信息失败");
                        }
                    }
                }));
    }

    @Override
    public void followShop(String shopId, String token) {
        addSubscrebe(RetrofitService.followShop(shopId, token)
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
                                    // followShopCallback carries no data and no shop id.
                                    mView.followShopCallback();
                                } else {
                                    mView.showMessage("关注失败");
                                }
                            }
                        }));
    }
}
