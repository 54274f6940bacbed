/*
 * Queries logistics with a LogisticRequest plus a token. The view gets the whole LogisticResponse
 * object in queryLogisticListCallback, not an unpacked list.
 */
package com.bratenix.fashionshopping.http.contract;

import com.bratenix.fashionshopping.base.BaseContract;
import com.bratenix.fashionshopping.http.request.order.LogisticRequest;
import com.bratenix.fashionshopping.http.response.order.LogisticResponse;

/**
 * 描述：查看物流
 */
public interface LogisticContract {
    public interface Presenter extends BaseContract.BasePresenter<View> {
        void queryLogisticList(LogisticRequest request, String token);
    }

    public interface View extends BaseContract.BaseView {
        /**
         * 提示信息
         */
        void showMessage(String msg);

        void queryLogisticListCallback(LogisticResponse logistic);
    }
}
