/*
 * Lists orders and acts on them: queryOrderList feeds queryOrderListCallback with OrderInfo
 * entries. cancelOrder and orderSigned both report through the shared orderOptCallback, which
 * carries no data, so the view cannot tell from it which action finished.
 */
package com.bratenix.fashionshopping.http.contract;

import com.bratenix.fashionshopping.base.BaseContract;
import com.bratenix.fashionshopping.http.request.order.OrderListRequest;
import com.bratenix.fashionshopping.http.request.order.OrderSignedRequest;
import com.bratenix.fashionshopping.http.response.order.OrderInfo;

import java.util.List;

/**
 * 描述：全部订单列表契约类
 */
public interface OrderListContract {
    public interface Presenter extends BaseContract.BasePresenter<View> {
        void queryOrderList(OrderListRequest orderListRequest, String token);

        /**
         * cancelOrder needs only a boxed Integer id, whereas signing takes a full
         * OrderSignedRequest.
         */
        void cancelOrder(Integer id, String token);

        void orderSigned(OrderSignedRequest orderSignedRequest, String token);
    }

    public interface View extends BaseContract.BaseView {
        /**
         * 提示信息
         */
        void showMessage(String msg);

        void queryOrderListCallback(List<OrderInfo> orderList);

        void orderOptCallback();
    }
}
