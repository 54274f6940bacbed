/*
 * Loads the address list for the given token on an address-picking screen. myAddrList sends one
 * request through RetrofitService, registers the subscription with the RxPresenter base via
 * addSubscrebe, and reports the single response to the view held in mView.
 */
package com.bratenix.fashionshopping.http.presenter;

import com.bratenix.fashionshopping.base.RxPresenter;
import com.bratenix.fashionshopping.http.api.RetrofitService;
import com.bratenix.fashionshopping.http.contract.AddressChooseActivityContract;
import com.bratenix.fashionshopping.http.response.user.GetAddressListResp;
import com.orhanobut.logger.Logger;

import rx.Subscriber;

public class AddressChoosePresenter extends RxPresenter<AddressChooseActivityContract.View>
        implements AddressChooseActivityContract.Presenter {

    @Override
    public void myAddrList(String token) {
        addSubscrebe(RetrofitService.myAddrList(token)
                .subscribe(new Subscriber<GetAddressListResp>() {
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
                    public void onNext(GetAddressListResp response) {
                        // A successful response hands its data to the view, and any other response
                        // shows the server's own message. Network or parsing failures never reach
                        // here; they arrive in onError, which logs them and shows a fixed message.
                        if (response.isSuccess()) {
                            mView.getAddressListCallback(response.getData());
                        } else {
                            mView.showMessage(response.getMsg());
                        }
                    }
                }));
    }
}
