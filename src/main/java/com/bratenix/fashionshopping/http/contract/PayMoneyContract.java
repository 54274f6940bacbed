/*
 * Sends a PayBeforeBody, with no separate token parameter. On success the view receives a paySign
 * String through paySuccess, and showMessage carries text prompts.
 */
package com.bratenix.fashionshopping.http.contract;

import com.bratenix.fashionshopping.base.BaseContract;
import com.bratenix.fashionshopping.http.request.pay.PayBeforeBody;

/**
 * 描述：支付契约类
 */
public interface PayMoneyContract {
    public interface Presenter extends BaseContract.BasePresenter<View> {
        void payBefore(PayBeforeBody payBeforeBody);
    }

    public interface View extends BaseContract.BaseView {
        /**
         * 提示信息
         */
        void showMessage(String msg);

        void paySuccess(String paySign);
    }
}
