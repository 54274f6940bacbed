/*
 * Loads the signed-in user's profile for the personal page and hands it to the view, or shows a
 * failure message.
 */
package com.bratenix.fashionshopping.http.presenter;

import android.content.Context;

import com.bratenix.fashionshopping.base.RxPresenter;
import com.bratenix.fashionshopping.http.api.RetrofitService;
import com.bratenix.fashionshopping.http.contract.PersonallMineContract;
import com.bratenix.fashionshopping.http.response.user.UserInfoBean;
import com.bratenix.fashionshopping.utils.LoginUtil;
import com.orhanobut.logger.Logger;

import rx.Subscriber;
import rx.Subscription;

public class PersonalMinePresenter extends RxPresenter<PersonallMineContract.View> implements PersonallMineContract.Presenter {

    /**
     * Kept only so getData can read the stored token through LoginUtil. The presenter holds this
     * reference for its whole lifetime.
     */
    private Context mContext;

    public PersonalMinePresenter(Context context) {
        this.mContext = context;
    }

    /**
     * The token is read when the method is called rather than passed in, so each call uses
     * whatever LoginUtil returns at that moment.
     */
    @Override
    public void getData() {
        Subscription rxSubscription = RetrofitService.getUserInfo(LoginUtil.getToken(mContext))
                .subscribe(new Subscriber<UserInfoBean>() {
                    @Override
                    public void onError(Throwable e) {
                        Logger.e(e.toString());
                        mView.showMessage("请求失败，请检查您的网络");
                    }

                    @Override
                    public void onNext(UserInfoBean userInfoBean) {
                        if (userInfoBean != null && userInfoBean.isSuccess()) {
                            mView.getUserInfoSuccess(userInfoBean.getData());
                        } else {
                            // A null or unsuccessful reply shows the same network-failure text as
                            // onError. The user therefore sees no difference between a server
                            // refusal and a lost connection.
                            mView.showMessage("请求失败，请检查您的网络");
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
        addSubscrebe(rxSubscription);
    }
}
