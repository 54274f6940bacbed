/*
 * Fetches the logistics list for a LogisticRequest and token through RetrofitService and passes
 * the response object whole to the view. A transport error is logged and shows a generic network
 * message. The Subscription is passed to addSubscrebe on the RxPresenter base.
 */
package com.bratenix.fashionshopping.http.presenter;

import com.bratenix.fashionshopping.base.RxPresenter;
import com.bratenix.fashionshopping.http.api.RetrofitService;
import com.bratenix.fashionshopping.http.contract.LogisticContract;
import com.bratenix.fashionshopping.http.request.order.LogisticRequest;
import com.bratenix.fashionshopping.http.response.order.LogisticResponse;
import com.orhanobut.logger.Logger;

import rx.Subscriber;
import rx.Subscription;

public class LogisticPresenter extends RxPresenter<LogisticContract.View> implements LogisticContract.Presenter {

    @Override
    public void queryLogisticList(LogisticRequest request, String token) {
        Subscription subscribe = RetrofitService.queryLogisticList(request,token)
                .subscribe(new Subscriber<LogisticResponse>() {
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
                    public void onNext(LogisticResponse commonResp) {
                        // No success flag is checked here. Any non-null LogisticResponse goes to
                        // queryLogisticListCallback as it arrived, so the view receives whatever
                        // the reply contains.
                        if (commonResp != null)
                            mView.queryLogisticListCallback(commonResp);
                        else{

                                // Only a null emission takes this branch, and it shows a fixed
                                // text because there is no server message to use.
                                mView.showMessage("获取物流信息失败");
                        }
                    }
                });
        addSubscrebe(subscribe);
    }
}
