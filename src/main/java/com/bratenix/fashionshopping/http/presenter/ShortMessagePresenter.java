/*
 * Logs a user in by phone number and SMS code and passes the returned login data to the view.
 */
package com.bratenix.fashionshopping.http.presenter;

import com.bratenix.fashionshopping.base.RxPresenter;
import com.bratenix.fashionshopping.http.api.RetrofitService;
import com.bratenix.fashionshopping.http.contract.ShortMessageContract;
import com.bratenix.fashionshopping.http.response.user.UserLoginResp;
import com.orhanobut.logger.Logger;

import rx.Subscriber;
import rx.Subscription;

public class ShortMessagePresenter extends RxPresenter<ShortMessageContract.View> implements ShortMessageContract.Presenter{

    /**
     * No token is sent, because this call is what produces the login data. telephone and smsCode
     * go to RetrofitService as given.
     */
    @Override
    public void telephoneCodeLogin(String telephone, String smsCode) {
        Subscription rxSubscription = RetrofitService.telephoneCodeLogin(telephone, smsCode)
                .subscribe(new Subscriber<UserLoginResp>() {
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
                    public void onNext(UserLoginResp userLoginResp) {
                        // There are three cases. A successful reply passes its data to
                        // telephoneCodeLoginCallback. A non-null failed reply shows the server's
                        // own text from getMsg(), so a rejected login displays whatever message
                        // the server sends. A null reply falls back to the network-failure text.
                        if (userLoginResp != null && userLoginResp.isSuccess()) {
                            mView.telephoneCodeLoginCallback(userLoginResp.getData());
                        } else if (userLoginResp != null) {
                            mView.showMessage(userLoginResp.getMsg());
                        } else {
                            mView.showMessage("请求失败，请检查您的网络");
                        }
                    }
                });
        addSubscrebe(rxSubscription);
    }
}
