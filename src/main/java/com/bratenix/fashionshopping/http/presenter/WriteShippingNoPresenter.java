/*
 * Submits a shipping number through one of two request types, WriteShippingByCostomRequest or
 * WriteShippingByBossRequest, each with its own RetrofitService call and a token supplied by the
 * caller. Both paths end in the same writeShippingNoCallback on success and show the same fixed
 * messages on failure. The view therefore cannot tell from the callback alone which path ran.
 */
package com.bratenix.fashionshopping.http.presenter;

import com.bratenix.fashionshopping.base.RxPresenter;
import com.bratenix.fashionshopping.http.api.RetrofitService;
import com.bratenix.fashionshopping.http.contract.WriteShippingNoContract;
import com.bratenix.fashionshopping.http.request.user.WriteShippingByBossRequest;
import com.bratenix.fashionshopping.http.request.user.WriteShippingByCostomRequest;
import com.bratenix.fashionshopping.http.response.CommonResp;
import com.orhanobut.logger.Logger;

import rx.Subscriber;

public class WriteShippingNoPresenter extends RxPresenter<WriteShippingNoContract.View> implements WriteShippingNoContract.Presenter {

    /**
     * Success needs a non-null response whose isSuccess is true. A null or unsuccessful response
     * shows a fixed message rather than the server's, and a network error shows the generic
     * network message.
     */
    @Override
    public void writeShippingNoByCostom(WriteShippingByCostomRequest request, String token) {
        addSubscrebe(RetrofitService.writeShippingNoByCostom(request, token).subscribe(new Subscriber<CommonResp>() {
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
                    mView.writeShippingNoCallback();
                } else {
                    mView.showMessage("首页获取信息失败");
                }
            }
        }));
    }


    /**
     * Matches writeShippingNoByCostom except for the request type and the RetrofitService call,
     * down to the identical success callback and failure messages.
     */
    @Override
    public void writeShippingNoByBoss(WriteShippingByBossRequest request, String token) {
        addSubscrebe(RetrofitService.writeShippingNoByBoss(request, token).subscribe(new Subscriber<CommonResp>() {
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
                    mView.writeShippingNoCallback();
                } else {
                    mView.showMessage("首页获取信息失败");
                }
            }
        }));
    }

}
