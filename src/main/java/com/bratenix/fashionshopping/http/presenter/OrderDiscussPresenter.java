/*
 * Submits an order evaluation, which the caller builds as a DiscussOrderRequest, using the given
 * token, and tells the view how it went. Success calls disscussCallback with no payload. A null or
 * unsuccessful reply, or a transport error, shows a fixed message instead. The Subscription is
 * registered through addSubscrebe on the RxPresenter base.
 */
package com.bratenix.fashionshopping.http.presenter;

import com.bratenix.fashionshopping.base.RxPresenter;
import com.bratenix.fashionshopping.http.api.RetrofitService;
import com.bratenix.fashionshopping.http.contract.OrderDiscussContract;
import com.bratenix.fashionshopping.http.request.order.DiscussOrderRequest;
import com.bratenix.fashionshopping.http.response.CommonResp;
import com.orhanobut.logger.Logger;

import rx.Subscriber;
import rx.Subscription;

public class OrderDiscussPresenter extends RxPresenter<OrderDiscussContract.View> implements OrderDiscussContract.Presenter {

    @Override
    public void disscuss(DiscussOrderRequest request, String token) {
        Subscription subscribe = RetrofitService.createOrderEvaluation(request,token)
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
                        // The server's message in a failed reply is never shown. Every
                        // unsuccessful or null reply produces the same fixed text, which differs
                        // from the network message used in onError.
                        if (commonResp != null && commonResp.isSuccess())
                            mView.disscussCallback();
                        else{

                            mView.showMessage("评论失败");
                        }
                    }
                });
        addSubscrebe(subscribe);
    }

}
