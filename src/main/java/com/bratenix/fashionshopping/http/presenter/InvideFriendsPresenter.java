/*
 * Fetches the user's invite list and sends an invitation for a phone number, each through
 * RetrofitService, with the subscription registered by addSubscrebe and results sent to the view
 * in mView. invideFriends wraps the telephone string in an InvideRequest before the call, while
 * getMyInviteList sends only the token. Transport errors and null or unsuccessful responses both
 * end in showMessage, with texts that differ by request.
 */
package com.bratenix.fashionshopping.http.presenter;

import com.bratenix.fashionshopping.base.RxPresenter;
import com.bratenix.fashionshopping.http.api.RetrofitService;
import com.bratenix.fashionshopping.http.contract.InviteFriendsContract;
import com.bratenix.fashionshopping.http.request.user.InvideRequest;
import com.bratenix.fashionshopping.http.response.CommonResp;
import com.bratenix.fashionshopping.http.response.user.InviteResponse;
import com.orhanobut.logger.Logger;

import rx.Subscriber;

public class InvideFriendsPresenter extends RxPresenter<InviteFriendsContract.View> implements InviteFriendsContract.Presenter {

    @Override
    public void getMyInviteList(String token) {
        addSubscrebe(RetrofitService.getMyInviteList(token)
                .subscribe(new Subscriber<InviteResponse>() {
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
                    public void onNext(InviteResponse response) {
                        if (response != null && response.isSuccess()) {
                            // Only the data part of the response reaches the view, and only when
                            // the response is non-null and isSuccess() holds.
                            mView.getMyInviteListCallback(response.getData());
                        } else {
                            mView.showMessage("获取邀请列表失败");
                        }
                    }
                }));
    }

    @Override
    public void invideFriends(String telephone, String token) {
        InvideRequest request = new InvideRequest();
        // The number is passed as given; this method does no format check.
        request.setTelephone(telephone);
        addSubscrebe(RetrofitService.enterFriendtelephone(request, token)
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
                    public void onNext(CommonResp resp) {
                        if (resp != null && resp.isSuccess()) {
                            // Success carries no data, so a view that wants the updated list has
                            // to call getMyInviteList again.
                            mView.invideFriendsSuccess();
                        } else {
                            mView.showMessage("邀请失败");
                        }
                    }
                }));
    }
}
