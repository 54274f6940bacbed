/*
 * Runs two independent requests for the main screen, each with its own anonymous Subscriber and
 * each registered through addSubscrebe. One loads the user's profile by token; the other changes a
 * cart item's quantity. Profile loading reports both a transport error and an unsuccessful reply
 * through getUserInfoFail, and a transport error also shows a network message. The quantity change
 * only ever shows a text message and never makes a data callback.
 */
package com.bratenix.fashionshopping.http.presenter;

import com.bratenix.fashionshopping.base.RxPresenter;
import com.bratenix.fashionshopping.http.api.RetrofitService;
import com.bratenix.fashionshopping.http.contract.MainContract;
import com.bratenix.fashionshopping.http.request.cart.ChangeShopCartGoodsNumRequest;
import com.bratenix.fashionshopping.http.response.CommonResp;
import com.bratenix.fashionshopping.http.response.user.UserInfoBean;
import com.orhanobut.logger.Logger;

import rx.Subscriber;
import rx.Subscription;

public class MainPresenter extends RxPresenter<MainContract.View> implements MainContract.Presenter {

    @Override
    public void getUserInfo(String token) {
        Subscription subscribe = RetrofitService.getUserInfo(token)
                .subscribe(new Subscriber<UserInfoBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.e(e.toString());
                        mView.showMessage("请求失败，请检查您的网络");
                        // Besides the message, the error path calls getUserInfoFail, the same call
                        // the unsuccessful-reply branch below makes, so the view sees one failure
                        // signal from either path.
                        mView.getUserInfoFail();
                    }

                    @Override
                    public void onNext(UserInfoBean userInfoBean) {
                        // Only the inner data of a successful bean reaches the view. A null bean,
                        // or one whose isSuccess() is false, goes to getUserInfoFail without any
                        // message.
                        if (userInfoBean != null && userInfoBean.isSuccess()) {
                            mView.getUserInfoSuccess(userInfoBean.getData());
                        } else {
                            mView.getUserInfoFail();
                        }
                    }
                });
        addSubscrebe(subscribe);
    }

    @Override
    public void changeShopCartGoodsNum(Integer goodId, Integer quantity, String token) {
        // The request body is built here from the two boxed arguments. Neither goodId nor quantity
        // is checked for null or range before it goes into the body.
        ChangeShopCartGoodsNumRequest request = new ChangeShopCartGoodsNumRequest();
        request.setGoodsId(goodId);request.setQuantity(quantity);
        Subscription subscribe = RetrofitService.editShopcarGoodsQuantity(request,token)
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
                        // No data from the reply is used. Success and failure differ only in which
                        // fixed message is shown, and a null reply counts as a failure.
                        if (commonResp != null && commonResp.isSuccess()) {
                            mView.showMessage("修改商品数量成功");
                        } else {
                            mView.showMessage("修改商品数量失败");
                        }
                    }
                });
        addSubscrebe(subscribe);
    }
}
