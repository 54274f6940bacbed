/*
 * Manages a user's collected shows: getMyCollectList fetches them, and delCollectShow removes one
 * by id through RetrofitService.cancelCollectShow. Each call registers its subscription with the
 * RxPresenter base via addSubscrebe and reports to the view in mView. Only the delete shows a
 * progress indicator, and the two calls share no state beyond what the base class holds.
 */
package com.bratenix.fashionshopping.http.presenter;

import com.bratenix.fashionshopping.base.RxPresenter;
import com.bratenix.fashionshopping.http.api.RetrofitService;
import com.bratenix.fashionshopping.http.contract.CollectListContract;
import com.bratenix.fashionshopping.http.response.CommonResp;
import com.bratenix.fashionshopping.http.response.user.CollectListResp;
import com.orhanobut.logger.Logger;

import rx.Subscriber;

public class CollectListPresenter extends RxPresenter<CollectListContract.View> implements CollectListContract.Presenter {
 
    @Override
    public void delCollectShow(int showId, String token) {
        // doOnSubscribe shows progress as soon as the request is subscribed. It is hidden in
        // onCompleted on a normal finish and in onError on failure, and RxJava delivers exactly
        // one of these two terminal events, so each path hides it once.
        addSubscrebe(RetrofitService.cancelCollectShow(showId, token)
                .doOnSubscribe(() -> mView.showProgress())
                .subscribe(new Subscriber<CommonResp>() {
                    @Override
                    public void onCompleted() {
                        mView.hideProgress();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.hideProgress();
                        Logger.e(e.toString());
                        mView.showMessage("请求失败，请检查您的网络");
                    }

                    @Override
                    public void onNext(CommonResp response) {
                        // Null or unsuccessful responses show a fixed message. Only a successful
                        // response calls delCollectSuccess, which carries no data, so the view is
                        // not told which item was removed.
                        if (response == null || !response.isSuccess()) {
                            mView.showMessage("取消收藏失败");
                        } else {
                            mView.delCollectSuccess();
                        }
                    }
                }));
    }

    @Override
    public void getMyCollectList(String token) {
        // No progress indicator here, and onCompleted only logs; the list reaches the view solely
        // through queryCollectListCallback in onNext.
        addSubscrebe(RetrofitService.getMyCollectList(token)
                .subscribe(new Subscriber<CollectListResp>() {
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
                    public void onNext(CollectListResp response) {
                        if (response == null || !response.isSuccess()) {
                            mView.showMessage("收藏失败");
                        } else {
                            mView.queryCollectListCallback(response.getData());
                        }
                    }
                }));
    }

}
