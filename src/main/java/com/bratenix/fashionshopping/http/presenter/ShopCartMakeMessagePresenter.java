/*
 * Backs the order confirmation step for goods taken from the shopping cart. confirmOrderInfo posts
 * the chosen cart goods to get an order summary, and createOrder submits the final order. Each
 * reports success through its own view callback and every failure through showMessage.
 * createOrder's reply is a PayBeforeBean, so createOrderCallback gets data of the same type that
 * PayMoneyPresenter passes to paySuccess.
 */
package com.bratenix.fashionshopping.http.presenter;

import com.bratenix.fashionshopping.base.RxPresenter;
import com.bratenix.fashionshopping.http.api.RetrofitService;
import com.bratenix.fashionshopping.http.contract.ShopCartMakeMessageContract;
import com.bratenix.fashionshopping.http.request.cart.CreateOrderRequest;
import com.bratenix.fashionshopping.http.request.shop.ShopCartGood;
import com.bratenix.fashionshopping.http.response.pay.PayBeforeBean;
import com.bratenix.fashionshopping.http.response.shop.ConfirmOrderInfo;
import com.orhanobut.logger.Logger;

import java.util.List;

import rx.Subscriber;
import rx.Subscription;

public class ShopCartMakeMessagePresenter extends RxPresenter<ShopCartMakeMessageContract.View> implements ShopCartMakeMessageContract.Presenter {

    /**
     * The list is sent as given. An empty list is not checked here and goes to RetrofitService
     * unchanged.
     */
    @Override
    public void confirmOrderInfo(List<ShopCartGood> data, String newToken) {
        Subscription rxSubscription = RetrofitService.confirmOrderInfo(data, newToken)
                .subscribe(new Subscriber<ConfirmOrderInfo>() {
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
                    public void onNext(ConfirmOrderInfo confirmOrderInfo) {
                        if (confirmOrderInfo != null && confirmOrderInfo.isSuccess()) {
                            mView.confirmOrderInfoCallback(confirmOrderInfo.getData());
                        } else {
                            // This failure shows the cart-information text that
                            // ShopCartPresenter.queryShopCartInfo also uses, not an order-specific
                            // message.
                            mView.showMessage("获取购物车信息失败");
                        }
                    }
                });
        addSubscrebe(rxSubscription);
    }

    /**
     * Nothing in this class makes createOrder wait for confirmOrderInfo; the caller decides the
     * order of the two calls.
     */
    @Override
    public void createOrder(CreateOrderRequest requestBody, String accessToken) {
        Subscription rxSubscription = RetrofitService.createOrder(requestBody, accessToken)
                .subscribe(new Subscriber<PayBeforeBean>() {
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
                    public void onNext(PayBeforeBean bean) {
                        if (bean != null && bean.isSuccess()) {
                            mView.createOrderCallback(bean.getData());
                        } else {
                            mView.showMessage("创建订单失败");
                        }
                    }
                });
        addSubscrebe(rxSubscription);
    }
}
