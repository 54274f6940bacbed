/*
 * Sends a WriteShippingByCostomRequest with the caller's token through
 * RetrofitService.writeShippingNoByCostom and reports the outcome to the view, which is the same
 * call WriteShippingNoPresenter.writeShippingNoByCostom makes.
 */
package com.bratenix.fashionshopping.http.presenter;

import com.bratenix.fashionshopping.base.RxPresenter;
import com.bratenix.fashionshopping.http.api.RetrofitService;
import com.bratenix.fashionshopping.http.contract.WriteLogisticContract;
import com.bratenix.fashionshopping.http.request.user.WriteShippingByCostomRequest;
import com.bratenix.fashionshopping.http.response.CommonResp;
import com.orhanobut.logger.Logger;

import rx.Subscriber;

public class WriteLogisticPresenter extends RxPresenter<WriteLogisticContract.View> implements WriteLogisticContract.Presenter {

    /**
     * Success needs a non-null response whose isSuccess is true. Anything else, including a null
     * response, shows one fixed failure message, and a network error shows another.
     */
    @Override
    public void writeLogistic(WriteShippingByCostomRequest request, String token) {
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
                    mView.writeLogisticSuccess();
                } else {
                    mView.showMessage("用户输入物流信息失败");
                }
            }
        }));

    }
}
