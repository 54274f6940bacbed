/*
 * Sends three refund-related requests built by RetrofitService, and each subscription is handed to
 * the RxPresenter base through addSubscrebe, with results going to the view held in mView.
 * getReturnDefaultAddr loads a default return address for the view. agreeReturn and agreeRefund
 * both end in the same mView.agree() callback, so the view cannot tell from the callback alone
 * which of the two succeeded. A transport error and a response that is null or not successful are
 * reported through showMessage with different fixed texts.
 */
package com.bratenix.fashionshopping.http.presenter;

import com.bratenix.fashionshopping.base.RxPresenter;
import com.bratenix.fashionshopping.http.api.RetrofitService;
import com.bratenix.fashionshopping.http.contract.DealRefundContract;
import com.bratenix.fashionshopping.http.request.shop.AgreeRefundRequest;
import com.bratenix.fashionshopping.http.request.shop.AgreeReturnRequest;
import com.bratenix.fashionshopping.http.response.CommonResp;
import com.bratenix.fashionshopping.http.response.user.RefundDefaultAdressResponse;
import com.orhanobut.logger.Logger;

import rx.Subscriber;

public class DealRefundPresenter extends RxPresenter<DealRefundContract.View> implements DealRefundContract.Presenter {

    @Override
    public void getReturnDefaultAddr(String token) {
        // Nothing is sent until subscribe() runs. onNext then onCompleted follow a successful
        // call, while onError ends the stream by itself, so the completion logging never runs
        // after a failure.
        addSubscrebe(RetrofitService.getReturnDefaultAddr(token)
                .subscribe(new Subscriber<RefundDefaultAdressResponse>() {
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
                    public void onNext(RefundDefaultAdressResponse response) {
                        // A null body and a body whose isSuccess() is false both take the else
                        // branch, so the view gets only a message and no address data.
                        if (response != null && response.isSuccess()) {
                            mView.getReturnDefaultAddrCallback(response.getData());
                        } else {
                            mView.showMessage("首页获取信息失败");
                        }
                    }
                }));
    }

    @Override
    public void agreeReturn(AgreeReturnRequest request, String token) {
        addSubscrebe(RetrofitService.agreeReturn(request, token)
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
                            // agreeRefund below calls this same view method on success.
                            mView.agree();
                        } else {
                            mView.showMessage("首页获取信息失败");
                        }
                    }
                }));
    }

    @Override
    public void agreeRefund(AgreeRefundRequest request, String token) {
        addSubscrebe(RetrofitService.agreeRefund(request, token)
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
                        // Only a non-null, successful response reaches agree(); the request object
                        // and token are passed to RetrofitService as given.
                        if (resp != null && resp.isSuccess()) {
                            mView.agree();
                        } else {
                            mView.showMessage("首页获取信息失败");
                        }
                    }
                }));
    }
}
