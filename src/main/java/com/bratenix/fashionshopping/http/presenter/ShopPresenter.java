/*
 * Serves the shop page with three requests: the shop's details, one page of its showcase images,
 * and following the shop. Each method sends the caller's token through RetrofitService,
 * subscribes, and registers the Subscription with addSubscrebe. A reply counts only when it is
 * non-null and isSuccess() is true. Otherwise, or on a transport error, the view gets a text
 * message.
 */
package com.bratenix.fashionshopping.http.presenter;

import com.bratenix.fashionshopping.base.RxPresenter;
import com.bratenix.fashionshopping.http.api.RetrofitService;
import com.bratenix.fashionshopping.http.contract.ShopContract;
import com.bratenix.fashionshopping.http.response.CommonResp;
import com.bratenix.fashionshopping.http.response.shop.ShopInfoBean;
import com.bratenix.fashionshopping.http.response.shop.ShopShowBean;
import com.orhanobut.logger.Logger;

import rx.Subscriber;
import rx.Subscription;

/**
 * 店铺界面
 */
public class ShopPresenter extends RxPresenter<ShopContract.View> implements ShopContract.Presenter {

    /**
     * shopId and token go straight to RetrofitService.shopIndex. Only the reply's data reaches
     * showShopInfo.
     */
    @Override
    public void queryShopInfo(int shopId, String token) {
        Subscription rxSubscription = RetrofitService.shopIndex(shopId, token)
                .subscribe(new Subscriber<ShopInfoBean>() {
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
                    public void onNext(ShopInfoBean shopInfoBean) {
                        if (shopInfoBean != null && shopInfoBean.isSuccess()) {
                            mView.showShopInfo(shopInfoBean.getData());
                        } else {
                            mView.showMessage("获取店铺信息失败");
                        }
                    }
                });
        addSubscrebe(rxSubscription);
    }

    /**
     * page is passed through unchanged. This presenter keeps no paging state, so the caller tracks
     * which page to ask for next.
     */
    @Override
    public void queryShopShow(int shopId, int page, String token) {
        Subscription rxSubscription = RetrofitService.shopShow(shopId, page, token)
                .subscribe(new Subscriber<ShopShowBean>() {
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
                    public void onNext(ShopShowBean shopShowBean) {
                        if (shopShowBean != null && shopShowBean.isSuccess()) {
                            // Unlike the other success paths, the whole ShopShowBean goes to the
                            // view rather than getData(), so the view reads the data out itself.
                            mView.showShowImage(shopShowBean);
                        } else {
                            mView.showMessage("获取店铺图片信息失败");
                        }
                    }
                });
        addSubscrebe(rxSubscription);
    }

    /**
     * shopId is a String here but an int in the two query methods, so callers holding an int must
     * convert it. followShopCallBack takes no argument, so the view learns only that following
     * worked.
     */
    @Override
    public void followShop(String shopId, String accessToken) {
        Subscription rxSubscription = RetrofitService.followShop(shopId, accessToken)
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
                    public void onNext(CommonResp commonResp) {
                        if (commonResp != null && commonResp.isSuccess()) {
                            mView.followShopCallBack();
                        } else {
                            mView.showMessage("关注失败");
                        }
                    }
                });
        addSubscrebe(rxSubscription);
    }
}
