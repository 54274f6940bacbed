/*
 * Queries one order's details by an OrderDetailRequest and token through RetrofitService. It then
 * hands the unwrapped OrderInfo to the view or shows a message. The Subscription is registered
 * through addSubscrebe on the RxPresenter base.
 */
package com.bratenix.fashionshopping.http.presenter;

import com.bratenix.fashionshopping.base.RxPresenter;
import com.bratenix.fashionshopping.http.api.RetrofitService;
import com.bratenix.fashionshopping.http.contract.OrderDetailContract;
import com.bratenix.fashionshopping.http.request.order.OrderDetailRequest;
import com.bratenix.fashionshopping.http.response.CommonResponse;
import com.bratenix.fashionshopping.http.response.order.OrderInfo;
import com.orhanobut.logger.Logger;

import rx.Subscriber;
import rx.Subscription;

public class OrderDetailPresenter extends RxPresenter<OrderDetailContract.View> implements OrderDetailContract.Presenter {

    @Override
    public void queryOrderDetail(OrderDetailRequest request, String token) {
        Subscription subscribe = RetrofitService.getOrderDetailByOrderId(request,token)
                .subscribe(new Subscriber<CommonResponse<OrderInfo>>() {
                    @Override
                    public void onCompleted() {
                        Logger.i("卧槽，这是什么情况");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.e(e.toString());
                        // A transport error logs the exception's toString(), which includes its
                        // class name as well as its message, and shows a fixed network message.
                        mView.showMessage("请求失败，请检查您的网络");
                    }

                    @Override
                    public void onNext(CommonResponse<OrderInfo> commonResp) {
                        // A null response and one whose isSuccess() is false both show the same
                        // fixed text. The server's own message is not used, unlike in the SMS-code
                        // request. On success, only getData() is passed to the view, not the
                        // wrapper.
                        if (commonResp != null && commonResp.isSuccess())
                            mView.queryOrderDetailCallback(commonResp.getData());
                        else{
                            mView.showMessage("获取订单详情失败");
                        }
                    }
                });
        addSubscrebe(subscribe);
    }
}
