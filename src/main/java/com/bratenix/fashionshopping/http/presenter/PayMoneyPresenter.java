package com.bratenix.fashionshopping.http.presenter;

import com.bratenix.fashionshopping.base.RxPresenter;
import com.bratenix.fashionshopping.http.contract.PayMoneyContract;
import com.bratenix.fashionshopping.http.request.pay.PayBeforeBody;

/**
 * Presenter for the PayMoneyContract view, built on RxPresenter like the others.
 */
public class PayMoneyPresenter extends RxPresenter<PayMoneyContract.View> implements PayMoneyContract.Presenter {

    @Override
    public void payBefore(PayBeforeBody body) {

    }
}
