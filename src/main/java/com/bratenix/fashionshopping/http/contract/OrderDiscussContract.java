/*
 * Submits an order review as a DiscussOrderRequest with a token. The view hears of success through
 * the no-argument disscussCallback.
 */
package com.bratenix.fashionshopping.http.contract;

import com.bratenix.fashionshopping.base.BaseContract;
import com.bratenix.fashionshopping.http.request.order.DiscussOrderRequest;

/**
 * 描述：订单评价契约类
 */
public interface OrderDiscussContract {
    public interface Presenter extends BaseContract.BasePresenter<View> {
        void disscuss(DiscussOrderRequest discussOrderRequest, String token);
    }

    public interface View extends BaseContract.BaseView {
        /**
         * 提示信息
         */
        void showMessage(String msg);

        void disscussCallback();
    }
}
