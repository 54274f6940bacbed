/*
 * Sends a mobile phone number through RetrofitService.iphoneLocal in one request registered with
 * addSubscrebe, and passes the result to the view in mView as text. Errors and null or
 * unsuccessful beans are reported through showMessage.
 */
package com.bratenix.fashionshopping.http.presenter;

import com.bratenix.fashionshopping.base.RxPresenter;
import com.bratenix.fashionshopping.http.api.RetrofitService;
import com.bratenix.fashionshopping.http.contract.LocalContract;
import com.bratenix.fashionshopping.http.response.IphoneLocalBean;
import com.orhanobut.logger.Logger;

import rx.Subscriber;

public class LocalPresenter extends RxPresenter<LocalContract.View> implements LocalContract.Presenter {

    @Override
    public void iphoneLocal(String mobilePhone) {
        // No token is sent with this request, unlike the calls in the other presenters.
        addSubscrebe(RetrofitService.iphoneLocal(mobilePhone)
                .subscribe(new Subscriber<IphoneLocalBean>() {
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
                    public void onNext(IphoneLocalBean bean) {
                        if (bean != null && bean.isSuccess()) {
                            // resultObject is turned into its toString() text before it reaches
                            // setIphoneLocal, so the view gets a String rather than the object.
                            mView.setIphoneLocal(bean.resultObject.toString());
                        } else {
                            mView.showMessage("定位失败");
                        }
                    }
                }));
    }
}
