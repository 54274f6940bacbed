/*
 * Backs a refund application screen with two independent requests. returnReasonList fetches the
 * selectable return reasons, and applyReturnGoods submits a return request that the caller has
 * already filled in. Both go through RetrofitService with the caller's token, register their
 * subscription with the RxPresenter base via addSubscrebe, and answer on the view in mView. The
 * code enforces no order between the two calls.
 */
package com.bratenix.fashionshopping.http.presenter;

import com.bratenix.fashionshopping.base.RxPresenter;
import com.bratenix.fashionshopping.http.api.RetrofitService;
import com.bratenix.fashionshopping.http.contract.ApplyRefundContract;
import com.bratenix.fashionshopping.http.request.order.ApplyReturnRequest;
import com.bratenix.fashionshopping.http.response.CommonResp;
import com.bratenix.fashionshopping.http.response.order.RefundReasonResponse;
import com.orhanobut.logger.Logger;

import rx.Subscriber;

public class ApplyRefundPresenter extends RxPresenter<ApplyRefundContract.View> implements ApplyRefundContract.Presenter {

    @Override
    public void returnReasonList(String token) {
        addSubscrebe(RetrofitService.returnReasonList(token)
                .subscribe(new Subscriber<RefundReasonResponse>() {
                    @Override
                    public void onCompleted() {
                        Logger.i("卧槽，这是什么情况");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.e(e.toString());
                        // Transport and parsing failures land here rather than in onNext, so the
                        // view shows a fixed network message instead of a server message.
                        mView.showMessage("请求失败，请检查您的网络");
                    }

                    @Override
                    public void onNext(RefundReasonResponse response) {
                        // A null body and a body with a false success flag are handled alike: a
                        // fixed message is shown and returnReasonListCallback is not called.
                        if (response == null || !response.isSuccess()) {
                            mView.showMessage("首页获取信息失败");
                        } else {
                            mView.returnReasonListCallback(response.getData());
                        }
                    }
                }));
    }

    @Override
    public void applyReturnGoods(ApplyReturnRequest request, String token) {
        // The request object is passed through unchanged; this presenter adds only the token.
        addSubscrebe(RetrofitService.applyReturnGoods(request, token)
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
                    public void onNext(CommonResp response) {
                        if (response == null || !response.isSuccess()) {
                            mView.showMessage("首页获取信息失败");
                        } else {
                            // Success carries no data back; the view is told only that the
                            // submission was accepted.
                            mView.applyReturnGoodsSuccess();
                        }
                    }
                }));
    }
}
