/*
 * Sends a pre-payment request for the pay screen and passes the reply's data to the view's
 * paySuccess, or shows a failure message otherwise.
 */
package com.bratenix.fashionshopping.http.presenter;

import com.bratenix.fashionshopping.base.RxPresenter;
import com.bratenix.fashionshopping.http.api.RetrofitService;
import com.bratenix.fashionshopping.http.contract.PayMoneyContract;
import com.bratenix.fashionshopping.http.request.pay.PayBeforeBody;
import com.bratenix.fashionshopping.http.response.pay.PayBeforeBean;
import com.orhanobut.logger.Logger;

import rx.Subscriber;

public class PayMoneyPresenter extends RxPresenter<PayMoneyContract.View> implements PayMoneyContract.Presenter {

    /**
     * No token parameter is taken, unlike the other presenters; the body alone goes to
     * RetrofitService.payBefore. onCompleted is empty because every view update happens in onNext
     * or onError.
     */
    @Override
    public void payBefore(PayBeforeBody body) {
        // The reply's data is the pay order string that paySuccess hands to the Alipay SDK.
        addSubscrebe(RetrofitService.payBefore(body)
                .subscribe(new Subscriber<PayBeforeBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.e(e.toString());
                        mView.showMessage("请求失败，请检查您的网络");
                    }

                    @Override
                    public void onNext(PayBeforeBean bean) {
                        // A null bean or isSuccess() false shows the order-creation failure text.
                        // ShopCartMakeMessagePresenter.createOrder uses the same text.
                        if (bean != null && bean.isSuccess()) {
                            mView.paySuccess(bean.getData());
                        } else {
                            mView.showMessage("创建订单失败");
                        }
                    }
                }));
    }
}
