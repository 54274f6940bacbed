/*
 * Requests an SMS verification code for a phone number through RetrofitService and reports the
 * result to the view held by the RxPresenter base. The request's Subscription is passed to
 * addSubscrebe. Replies arrive in an anonymous Subscriber, and both its onError and onNext paths
 * end in a single view call.
 */
package com.bratenix.fashionshopping.http.presenter;

import com.bratenix.fashionshopping.base.RxPresenter;
import com.bratenix.fashionshopping.http.api.RetrofitService;
import com.bratenix.fashionshopping.http.contract.LoginShortMessageContract;
import com.bratenix.fashionshopping.http.response.CommonResp;
import com.bratenix.fashionshopping.utils.StringUtil;
import com.orhanobut.logger.Logger;

import rx.Subscriber;
import rx.Subscription;

public class LoginPresenter extends RxPresenter<LoginShortMessageContract.View> implements LoginShortMessageContract.Presenter {

    @Override
    public void getPhoneIdentifyCode(String phone) {
        Subscription subscribe = RetrofitService.getPhoneIdentifyCode(phone)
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
                        // Success needs a non-null response whose isSuccess() is true. Only then
                        // does the view get its callback, which carries no payload.
                        if (commonResp != null && commonResp.isSuccess())
                            mView.getPhoneIdentifyCodeCallback();
                        else{
                            // On failure the server's own message is preferred. A null response or
                            // an empty message falls back to a fixed text, and the null check
                            // comes first so a null commonResp never reaches getMsg().
                            if (commonResp == null || StringUtil.isEmpty(commonResp.getMsg())) mView.showMessage("获取短信验证码失败");
                            else mView.showMessage(commonResp.getMsg());
                        }
                    }
                });
        addSubscrebe(subscribe);
    }
}
