/*
 * Backs a product detail screen with six requests: the show detail, its goods list, adding to the
 * cart, sending a message, and collecting or uncollecting the show. Each one builds its call
 * through RetrofitService, registers the subscription with addSubscrebe and reports to the view in
 * mView. Only the detail and cart requests drive a loading state: doOnSubscribe calls showLoading
 * when the request starts, and showContent is called from both onCompleted and onError, so loading
 * ends on either outcome. The goods-list, collect and cancel-collect calls read the token through
 * LoginUtil.getToken with the Context given to the constructor.
 */
package com.bratenix.fashionshopping.http.presenter;

import android.content.Context;

import com.bratenix.fashionshopping.base.RxPresenter;
import com.bratenix.fashionshopping.bean.GoodsBean;
import com.bratenix.fashionshopping.http.api.RetrofitService;
import com.bratenix.fashionshopping.http.contract.GoodsDetailContract;
import com.bratenix.fashionshopping.http.request.cart.AddShopCartRequest;
import com.bratenix.fashionshopping.http.request.shop.GoodsDetailBody;
import com.bratenix.fashionshopping.http.request.user.SendMessageRequest;
import com.bratenix.fashionshopping.http.response.CommonResp;
import com.bratenix.fashionshopping.http.response.CommonResponse;
import com.bratenix.fashionshopping.http.response.GoodsDetailBean;
import com.bratenix.fashionshopping.utils.LoginUtil;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;

import rx.Subscriber;
import rx.functions.Action0;

public class GoodsDetailPresenter extends RxPresenter<GoodsDetailContract.View> implements GoodsDetailContract.Presenter {

    /**
     * Used only to look up the stored login token through LoginUtil; it is set once in the
     * constructor.
     */
    private Context mContext;

    public GoodsDetailPresenter(Context context) {
        mContext = context;
    }

    @Override
    public void getShowDetailByShowId(Integer showId, String token) {
        // The show id is wrapped in a request body for this call, whereas getGoodsByShowId passes
        // the id directly.
        GoodsDetailBody body = new GoodsDetailBody();
        body.setShowId(showId);
        addSubscrebe(RetrofitService.getShowDetailByShowId(body, token)
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        mView.showLoading();
                    }
                })
                .subscribe(new Subscriber<GoodsDetailBean>() {
                    @Override
                    public void onCompleted() {
                        // onCompleted follows onNext only on a normal end, so this clears loading
                        // after a success or an unsuccessful body; onError covers the failure
                        // path.
                        mView.showContent();
                        Logger.i("卧槽，这是什么情况");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.e(e.toString());
                        mView.showMessage("请求失败，请检查您的网络");
                        // RxJava does not call onCompleted after onError, so loading must also be
                        // cleared here.
                        mView.showContent();
                    }

                    @Override
                    public void onNext(GoodsDetailBean bean) {
                        if (bean!= null && bean.isSuccess()) {
                            mView.showShowDetail(bean.getData());
                        } else {
                            mView.showMessage("商品详情信息获取失败");
                        }
                    }
                }));
    }

    @Override
    public void getGoodsByShowId(int showId, String token) {
        // The token is read through LoginUtil.getToken(mContext) at call time.
        addSubscrebe(RetrofitService.getGoodsByShowId(showId, LoginUtil.getToken(mContext))
                        .subscribe(new Subscriber<CommonResponse<ArrayList<GoodsBean>>>() {
                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onError(Throwable e) {
                                mView.showMessage("请求失败，请检查您的网络");
                                Logger.e(e.toString());
                            }

                            @Override
                            public void onNext(CommonResponse<ArrayList<GoodsBean>> response) {
                                // On failure the server's own getMsg() text is shown rather than a
                                // fixed message; on success response.data goes straight to the
                                // view.
                                if (response.isSuccess()) {
                                    mView.showGoodsList(response.data);
                                } else {
                                    mView.showMessage(response.getMsg());
                                }
                            }
                        }));
    }

    @Override
    public void addToshopCart(AddShopCartRequest request, String token) {
        // Same loading pattern as getShowDetailByShowId: showLoading on subscribe, showContent on
        // either terminal event.
        addSubscrebe(RetrofitService.addToShopcar(request, token)
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        mView.showLoading();
                    }
                })
                .subscribe(new Subscriber<CommonResp>() {
                    @Override
                    public void onCompleted() {
                        mView.showContent();
                        mView.showContent();
                        Logger.i("卧槽，这是什么情况");
                    }

                    @Override
                    public void onError(Throwable e) {
                        // showContent comes first here, so the loading state ends before the error
                        // message appears.
                        mView.showContent();
                        Logger.e(e.toString());
                        mView.showMessage("请求失败，请检查您的网络");
                    }

                    @Override
                    public void onNext(CommonResp resp) {
                        if (resp != null && resp.isSuccess()) {
                            // The callback carries no data; the view only learns that the cart add
                            // was accepted.
                            mView.addToShopCartCallBack();
                        } else {
                            mView.showMessage("商品加入购物车失败");
                        }
                    }
                }));
    }

    @Override
    public void sendMessage(SendMessageRequest request, String token) {
        // No loading state here; the view gets either sendMessageSucess() or a fixed message.
        addSubscrebe(RetrofitService.sendMessage(request, token)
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
                        // Null and unsuccessful responses produce the same fixed failure text.
                        if (resp != null && resp.isSuccess()) {
                            mView.sendMessageSucess();
                        } else {
                            mView.showMessage("评价失败");
                        }
                    }
                }));
    }

    @Override
    public void collectShow(int showId, String token) {
        // As in getGoodsByShowId, the token is fetched from LoginUtil with the stored context.
        addSubscrebe(RetrofitService.collectShow(showId, LoginUtil.getToken(mContext))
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
                                // collectShow and cancelCollect mirror each other and differ only
                                // in the endpoint, the success callback and the failure text.
                                if (resp != null && resp.isSuccess()) {
                                    mView.collecSuccess();
                                } else {
                                    mView.showMessage("收藏失败");
                                }
                            }
                        }));
    }

    @Override
    public void cancelCollect(int showId, String token) {
        addSubscrebe(RetrofitService.cancelCollectShow(showId, LoginUtil.getToken(mContext))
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
                                    mView.cancelSuccess();
                                } else {
                                    mView.showMessage("取消收藏失败");
                                }
                            }
                        }));
    }


}
