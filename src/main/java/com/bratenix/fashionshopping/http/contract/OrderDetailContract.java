/*
 * Fetches a single order from an OrderDetailRequest plus a token. The order reaches the view as an
 * OrderInfo, the same type OrderListContract uses for each list entry.
 */
package com.bratenix.fashionshopping.http.contract;

import com.bratenix.fashionshopping.base.BaseContract;
import com.bratenix.fashionshopping.http.request.order.OrderDetailRequest;
import com.bratenix.fashionshopping.http.response.order.OrderInfo;

/**
 * 描述：订单详情契约类
 */
public interface OrderDetailContract {
    public interface Presenter extends BaseContract.BasePresenter<View> {
        void queryOrderDetail(OrderDetailRequest orderDetailRequest, String token);
    }

    public interface View extends BaseContract.BaseView {
        /**
         * 提示信息
         */
        void showMessage(String msg);

        void queryOrderDetailCallback(OrderInfo orderDetail);
    }
}
