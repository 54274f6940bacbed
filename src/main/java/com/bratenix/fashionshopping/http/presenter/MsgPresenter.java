/*
 * Fetches the user's message list with the token that LoginUtil reads through the stored Context,
 * and switches the view between its error and content states. isLoadMore is not sent with the
 * request. It is only carried through, unchanged, to showMsgList.
 */
package com.bratenix.fashionshopping.http.presenter;

import android.content.Context;

import com.bratenix.fashionshopping.base.RxPresenter;
import com.bratenix.fashionshopping.bean.MessageBean;
import com.bratenix.fashionshopping.http.api.RetrofitService;
import com.bratenix.fashionshopping.http.contract.MsgContract;
import com.bratenix.fashionshopping.http.response.CommonResponse;
import com.bratenix.fashionshopping.utils.LoginUtil;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;

import rx.Subscriber;
import rx.Subscription;

public class MsgPresenter extends RxPresenter<MsgContract.View> implements MsgContract.Presenter {
    private Context mContext;

    public MsgPresenter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void getMsgList(final boolean isLoadMore) {
        Subscription subscribe = RetrofitService.getMsgList(LoginUtil.getToken(mContext)).subscribe(new Subscriber<CommonResponse<ArrayList<MessageBean>>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // A transport error and an unsuccessful reply both call showError and then
                // requestFail. Here the text is fixed, while the other branch passes along the
                // server's getMsg().
                Logger.e(e.getMessage());
                mView.showError();
                mView.requestFail("请求失败，请检查您的网络");
            }

            @Override
            public void onNext(CommonResponse<ArrayList<MessageBean>> commonResponse) {
                if (commonResponse.isSuccess()) {
                    // Only a successful list shows the content; a failed one keeps the error view.
                    mView.showContent();
                    mView.showMsgList(commonResponse.data, isLoadMore);
                } else {
                    mView.showError();
                    mView.requestFail(commonResponse.getMsg());
                }
            }
        });
        addSubscrebe(subscribe);
    }


}
