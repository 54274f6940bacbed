/*
 * Drives the order list screen's three server calls: loading orders, cancelling an order before
 * shipping, and confirming receipt. Each method starts a request through RetrofitService with the
 * caller's token, subscribes with an anonymous Subscriber, and passes the returned Subscription to
 * addSubscrebe. A reply reaches the view only through onNext, which needs a non-null body whose
 * isSuccess() is true. Anything else, or a transport error in onError, becomes a text message
 * through showMessage.
 */
package com.bratenix.fashionshopping.http.presenter;

import com.bratenix.fashionshopping.base.RxPresenter;
import com.bratenix.fashionshopping.http.api.RetrofitService;
import com.bratenix.fashionshopping.http.contract.OrderListContract;
import com.bratenix.fashionshopping.http.request.order.CancelOrderRequest;
import com.bratenix.fashionshopping.http.request.order.OrderListRequest;
import com.bratenix.fashionshopping.http.request.order.OrderSignedRequest;
import com.bratenix.fashionshopping.http.response.CommonResp;
import com.bratenix.fashionshopping.http.response.order.OrderListResponse;
import com.orhanobut.logger.Logger;

import rx.Subscriber;
import rx.Subscription;

public class OrderListPresenter extends RxPresenter<OrderListContract.View> implements OrderListContract.Presenter {
    /**
     * The request object is passed through as given. On success only the reply's data goes to
     * queryOrderListCallback, not the wrapper around it.
     */
    @Override
    public void queryOrderList(OrderListRequest request, String newToken) {
        Subscription rxSubscription = RetrofitService.getOrderList(request, newToken)
                .subscribe(new Subscriber<OrderListResponse>() {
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
                    public void onNext(OrderListResponse orderListResponse) {
                        // A null reply and a reply with isSuccess() false both take the else
                        // branch, so the view gets the same list-failure text for either case.
                        if (orderListResponse != null && orderListResponse.isSuccess()) {
                            mView.queryOrderListCallback(orderListResponse.getData());
                        } else {
                            mView.showMessage("查询订单列表失败");
                        }
                    }
                });
        addSubscrebe(rxSubscription);
    }

    /**
     * Builds the CancelOrderRequest here from the id alone, so callers supply only an order id and
     * a token.
     */
    @Override
    public void cancelOrder(Integer orderId, String newToken) {
        CancelOrderRequest cancelOrderRequest = new CancelOrderRequest();
        cancelOrderRequest.setOrderId(orderId);
        Subscription rxSubscription = RetrofitService.cancelOrderBeforeShipping(cancelOrderRequest, newToken)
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
                    public void onNext(CommonResp commonResp) {
                        if (commonResp != null && commonResp.isSuccess()) {
                            // Cancel and sign both end in the same argument-less orderOptCallback,
                            // so the view cannot tell from the callback which action finished.
                            // Only their failure texts differ.
                            mView.orderOptCallback();
                        } else {
                            mView.showMessage("取消订单失败");
                        }
                    }
                });
        addSubscrebe(rxSubscription);
    }

    /**
     * Unlike cancelOrder, the caller builds the OrderSignedRequest and it is sent unchanged.
     */
    @Override
    public void orderSigned(OrderSignedRequest request, String newToken) {
        Subscription rxSubscription = RetrofitService.orderSigned(request, newToken)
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
                    public void onNext(CommonResp commonResp) {
                        if (commonResp != null && commonResp.isSuccess()) {
                            mView.orderOptCallback();
                        } else {
                            mView.showMessage("确认收货失败");
                        }
                    }
                });
        addSubscrebe(rxSubscription);
    }
}
