/*
 * Drives a show-management screen. It loads pages of shows of one kind and sends three single-show
 * actions: set or clear top, take down, and put up. Every request goes through RetrofitService
 * with the token LoginUtil reads from the stored Context, is registered with addSubscrebe, and
 * reports its result to mView. The list request reuses one ShowManageBody whose page tracks the
 * page field, so successive getShowList calls form a paging sequence. The three actions share no
 * state and tell the view which one succeeded by passing 1, 2 or 3 to requestSuccess.
 */
package com.bratenix.fashionshopping.http.presenter;

import android.content.Context;

import com.bratenix.fashionshopping.base.RxPresenter;
import com.bratenix.fashionshopping.bean.ShowBean;
import com.bratenix.fashionshopping.http.api.RetrofitService;
import com.bratenix.fashionshopping.http.contract.ShowManageContract;
import com.bratenix.fashionshopping.http.request.show.ShowBody;
import com.bratenix.fashionshopping.http.request.show.ShowManageBody;
import com.bratenix.fashionshopping.http.response.CommonResponse;
import com.bratenix.fashionshopping.utils.LoginUtil;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;

import rx.Subscriber;
import rx.functions.Action0;

public class ShowManagePresenter extends RxPresenter<ShowManageContract.View> implements ShowManageContract.Presenter {
    /**
     * Built once in the constructor with the kind fixed; afterwards only its page is changed, in
     * getShowList.
     */
    private ShowManageBody body;
    /**
     * Zero-based number of the last list page requested; a refresh asks for page 0.
     */
    private int page = 0;
    /**
     * Kept only to read the login token for each request.
     */
    private Context mContext;

    public ShowManagePresenter(int kind, Context context) {
        body = new ShowManageBody(kind, page);
        mContext = context;
    }

    /**
     * A refresh (isLoadMore false) resets to page 0, and a load-more moves one page on before the
     * request is sent. Example: a refresh followed by two load-mores asks for pages 0, 1 and 2. If
     * the request for page 2 fails, page drops back to 1, so the next load-more asks for 2 again.
     * isLoadMore is handed to the view together with the data.
     */
    @Override
    public void getShowList(final boolean isLoadMore) {
        if (isLoadMore) {
            page++;
        } else {
            page = 0;
        }
        // The shared body is the object that gets sent, so it must carry the new page before the
        // request is built.
        body.setPage(page);
        addSubscrebe(RetrofitService.getShowList(body, LoginUtil.getToken(mContext))
                .subscribe(new Subscriber<CommonResponse<ArrayList<ShowBean>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed load-more gives its page back, so the next load-more asks
                        // for it again.
                        if (isLoadMore) {
                            page--;
                        }
                        // After a failed refresh, page stays at 0 and only the error state and the
                        // fixed message reach the view.
                        mView.showError();
                        Logger.e(e.toString());
                        mView.requestFail("获取秀失败，请检查您的网络");
                    }

                    @Override
                    public void onNext(CommonResponse<ArrayList<ShowBean>> response) {
                        if (response.isSuccess()) {
                            mView.showContent();
                            mView.showShowList(response.data, isLoadMore);
                        } else {
                            // A failure reported by the server is handled like a network failure:
                            // a load-more gives its page back and the error state is shown. The
                            // view gets the server's own message instead of the fixed one.
                            if (isLoadMore) {
                                page--;
                            }
                            mView.showError();
                            mView.requestFail(response.getMsg());
                        }
                    }
                }));
    }

    /**
     * Sends the show id and the top value exactly as passed. Progress is shown when the request is
     * subscribed and hidden on completion or on error. A successful response reports code 1, and a
     * failure reported by the server passes its message on.
     */
    @Override
    public void showTopOrNot(int showId, int top) {
        addSubscrebe(RetrofitService.showTop(new ShowBody(showId,top), LoginUtil.getToken(mContext))
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        mView.showProgress();
                    }
                })
                .subscribe(new Subscriber<CommonResponse>() {
                    @Override
                    public void onCompleted() {
                        mView.hideProgress();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.hideProgress();
                        Logger.e(e.toString());
                        mView.requestFail("置顶失败，请检查您的网络");
                    }

                    @Override
                    public void onNext(CommonResponse response) {
                        if (response.isSuccess()) {
                            mView.requestSuccess(1);
                        } else {
                            mView.requestFail(response.getMsg());
                        }
                    }
                }));
    }

    /**
     * Same flow as showTopOrNot, but the body carries only the show id; success reports code 2.
     */
    @Override
    public void showOff(int showId) {
        addSubscrebe(RetrofitService.showOff(new ShowBody(showId), LoginUtil.getToken(mContext))
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        mView.showProgress();
                    }
                })
                .subscribe(new Subscriber<CommonResponse>() {
                    @Override
                    public void onCompleted() {
                        mView.hideProgress();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.hideProgress();
                        Logger.e(e.toString());
                        mView.requestFail("下架失败，请检查您的网络");
                    }

                    @Override
                    public void onNext(CommonResponse response) {
                        if (response.isSuccess()) {
                            mView.requestSuccess(2);
                        } else {
                            mView.requestFail(response.getMsg());
                        }
                    }
                }));
    }

    /**
     * Same flow again with only the show id; success reports code 3, which is what separates this
     * result from the other two actions.
     */
    @Override
    public void showUpper(int showId) {
        addSubscrebe(RetrofitService.showUpper(new ShowBody(showId), LoginUtil.getToken(mContext))
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        mView.showProgress();
                    }
                })
                .subscribe(new Subscriber<CommonResponse>() {
                    @Override
                    public void onCompleted() {
                        mView.hideProgress();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.hideProgress();
                        Logger.e(e.toString());
                        mView.requestFail("上架失败，请检查您的网络");
                    }

                    @Override
                    public void onNext(CommonResponse response) {
                        if (response.isSuccess()) {
                            mView.requestSuccess(3);
                        } else {
                            mView.requestFail(response.getMsg());
                        }
                    }
                }));
    }
}
