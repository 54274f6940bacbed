/*
 * Handles checkout from the cart. confirmOrderInfo sends a list of ShopCartGood items and the view
 * receives a ConfirmOrderInfo.ConfirmInfo. createOrder submits a CreateOrderRequest, and
 * createOrderCallback then hands the view an order number as a String.
 */
package com.bratenix.fashionshopping.http.contract;

import com.bratenix.fashionshopping.base.BaseContract;
import com.bratenix.fashionshopping.http.request.cart.CreateOrderRequest;
import com.bratenix.fashionshopping.http.request.shop.ShopCartGood;
import com.bratenix.fashionshopping.http.response.shop.ConfirmOrderInfo;

import java.util.List;

/**
 * 描述：ShopCarMake契约类
 */
public interface ShopCartMakeMessageContract {
    public interface Presenter extends BaseContract.BasePresenter<View> {
        void confirmOrderInfo(List<ShopCartGood> goods, String token);

        void createOrder(CreateOrderRequest createOrderRequest, String token);

    }

    public interface View extends BaseContract.BaseView {
        /**
         * 提示信息
         */
        void showMessage(String msg);

        void confirmOrderInfoCallback(ConfirmOrderInfo.ConfirmInfo confirmInfo);

        void createOrderCallback(String orderSn);

    }
}
