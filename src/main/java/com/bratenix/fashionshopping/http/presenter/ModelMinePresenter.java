/*
 * Loads the model's personal page. getData starts three independent requests, each keyed by the
 * token that LoginUtil reads through the stored Context, and registers each one with addSubscrebe.
 * Profile info and the unread-notification count go straight to the view on success. Order counts
 * are first folded by a map step into a private CountBean of per-category totals and then sent to
 * showOrderCount. The three requests are not ordered against one another, so the view's show
 * methods may run in any order, and unsuccessful replies are logged rather than shown as messages.
 */
package com.bratenix.fashionshopping.http.presenter;

import android.content.Context;

import com.bratenix.fashionshopping.base.RxPresenter;
import com.bratenix.fashionshopping.bean.OrderBean;
import com.bratenix.fashionshopping.bean.UserBean;
import com.bratenix.fashionshopping.http.api.RetrofitService;
import com.bratenix.fashionshopping.http.contract.ModelMineContract;
import com.bratenix.fashionshopping.http.response.CommonResponse;
import com.bratenix.fashionshopping.utils.ListUtil;
import com.bratenix.fashionshopping.utils.LoginUtil;
import com.orhanobut.logger.Logger;

import java.io.Serializable;
import java.util.ArrayList;

import rx.Subscriber;
import rx.functions.Func1;

public class ModelMinePresenter extends RxPresenter<ModelMineContract.View> implements ModelMineContract.Presenter {


    /**
     * Used only to read the login token when each request starts. getData therefore needs a
     * Context from which LoginUtil can read it.
     */
    private Context mContext;

    public ModelMinePresenter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void getData() {
        //模特数据获取
        addSubscrebe(RetrofitService.getModelInfo(LoginUtil.getToken(mContext)).subscribe(new Subscriber<CommonResponse<UserBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Logger.e(e.getMessage());
            }

            @Override
            public void onNext(CommonResponse<UserBean> response) {
                if (response.isSuccess()) {
                    mView.showUserInfo(response.data);
                } else {
                    Logger.e(response.getMsg());
                }
            }
        }));

        //订单信息获取
        addSubscrebe(RetrofitService.getModelOrderCount(LoginUtil.getToken(mContext))
                .map(new Func1<CommonResponse<ArrayList<OrderBean>>, CountBean>() {
                    @Override
                    public CountBean call(CommonResponse<ArrayList<OrderBean>> response) {
                        // All four counts start at zero. An unsuccessful or empty reply therefore
                        // still yields a bean, and showOrderCount is called with zeros rather than
                        // skipped.
                        CountBean bean = new CountBean();
                        if (response.isSuccess() && !ListUtil.isEmpty(response.data)) {
                            // Each OrderBean adds its order_count to one bucket chosen by its
                            // status, and statuses not listed below are ignored. For example, two
                            // entries with status 1 and counts 4 and 2 give deliverCount 6.
                            for (int i = 0; i < response.data.size(); i++) {
                                OrderBean orderBean = response.data.get(i);
                                if (orderBean.status == 0) {
                                    bean.payCount += orderBean.order_count;
                                } else if (1 == orderBean.status) {
                                    bean.deliverCount += orderBean.order_count;
                                } else if (2 == orderBean.status) {
                                    bean.payCount += orderBean.order_count;
                                } else if (3 == orderBean.status || 11 == orderBean.status || 21 == orderBean.status || 22 == orderBean.status) {
                                    bean.returnCount += orderBean.order_count;
                                }
                            }
                        } else {
                            // The failure is only logged here. The bean below is still returned
                            // with its zero counts.
                            Logger.e(response.getMsg());
                        }
                        return bean;
                    }
                })
                .subscribe(new Subscriber<CountBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.e(e.getMessage());
                    }

                    @Override
                    public void onNext(CountBean bean) {
                        mView.showOrderCount(bean.payCount, bean.deliverCount, bean.returnCount, bean.saleCount);

                    }
                }));


        //未读通知数
        addSubscrebe(RetrofitService.getUnReadCount(LoginUtil.getToken(mContext)).subscribe(new Subscriber<CommonResponse<Integer>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Logger.e(e.getMessage());
            }

            @Override
            public void onNext(CommonResponse<Integer> response) {

                if (response.isSuccess()) {
                    mView.showUnReadMsgCount(response.data);
                } else {
                    Logger.e(response.getMsg());
                }
            }
        }));
    }

    /**
     * Carries the four totals from the map step to the subscriber. Because it is an inner class of
     * this presenter, both anonymous classes can read its private fields directly.
     */
    private class CountBean implements Serializable {
        private int payCount, deliverCount, returnCount, saleCount;
    }

}
