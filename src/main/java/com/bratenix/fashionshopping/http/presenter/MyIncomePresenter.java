/*
 * Loads one of two income data sets, chosen by the type given at construction, using the login
 * token read through LoginUtil from the stored Context. Type 1 requests sales income for the
 * current month, type 2 requests the full income record, and any other type makes getData do
 * nothing. Both branches follow one pattern: on an error or an unsuccessful reply, showError and
 * then requestFail with a message; on success, showContent and then the data.
 */
package com.bratenix.fashionshopping.http.presenter;

import android.content.Context;

import com.bratenix.fashionshopping.base.RxPresenter;
import com.bratenix.fashionshopping.bean.IncomeBean;
import com.bratenix.fashionshopping.bean.OrderSaleInputBean;
import com.bratenix.fashionshopping.http.api.RetrofitService;
import com.bratenix.fashionshopping.http.contract.MyIncomeContract;
import com.bratenix.fashionshopping.http.request.show.InputBody;
import com.bratenix.fashionshopping.http.response.CommonResponse;
import com.bratenix.fashionshopping.utils.LoginUtil;
import com.orhanobut.logger.Logger;

import java.util.Calendar;

import rx.Subscriber;

public class MyIncomePresenter extends RxPresenter<MyIncomeContract.View> implements MyIncomeContract.Presenter {
    private Context mContext;
    /**
     * Fixed for the presenter's lifetime, so one instance only ever loads one of the two data
     * sets.
     */
    private int type;

    public MyIncomePresenter(Context mContext, int type) {
        this.mContext = mContext;
        this.type = type;
    }

    @Override
    public void getData() {
        if (type == 1) {
            // Calendar.MONTH is zero-based, so adding 1 gives the usual month number, for example
            // 1 for January and 12 for December. The month is read in the device's default time
            // zone at the moment getData runs.
            int month = Calendar.getInstance().get(Calendar.MONTH) + 1;
            addSubscrebe(RetrofitService.getOrderSalesInput(new InputBody(month), LoginUtil.getToken(mContext)).subscribe(new Subscriber<CommonResponse<OrderSaleInputBean>>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    Logger.e(e.getMessage());
                    mView.showError();
                    // The error text is fixed here, while the unsuccessful-reply branch shows the
                    // server's getMsg() instead.
                    mView.requestFail("请求失败，请检查您的网络");
                }

                @Override
                public void onNext(CommonResponse<OrderSaleInputBean> commonResponse) {
                    if (commonResponse.isSuccess()) {
                        mView.showContent();
                        mView.showSaleInputList(commonResponse.data);
                    } else {
                        mView.showError();
                        mView.requestFail(commonResponse.getMsg());
                    }
                }
            }));
        } else if (2 == type) {
            // No month body is sent for type 2, so this call does not limit the record to a month.
            addSubscrebe(RetrofitService.getAllInputRecord(LoginUtil.getToken(mContext)).subscribe(new Subscriber<CommonResponse<IncomeBean>>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    Logger.e(e.getMessage());
                    mView.showError();
                    mView.requestFail("请求失败，请检查您的网络");
                }

                @Override
                public void onNext(CommonResponse<IncomeBean> commonResponse) {
                    if (commonResponse.isSuccess()) {
                        mView.showContent();
                        mView.showIncomeBean(commonResponse.data);
                    } else {
                        mView.showError();
                        mView.requestFail(commonResponse.getMsg());
                    }
                }
            }));
        }
    }


}
