/*
 * Loads income data through getData, which takes no arguments. The view receives the data in two
 * parts through separate callbacks, an IncomeBean and an OrderSaleInputBean, plus requestFail with
 * a message.
 */
package com.bratenix.fashionshopping.http.contract;

import com.bratenix.fashionshopping.base.BaseContract;
import com.bratenix.fashionshopping.bean.IncomeBean;
import com.bratenix.fashionshopping.bean.OrderSaleInputBean;

public interface MyIncomeContract {
    interface Presenter extends BaseContract.BasePresenter<View> {
        void getData();
    }

    interface View extends BaseContract.BaseView {
        void showIncomeBean(IncomeBean incomeBean);

        void showSaleInputList(OrderSaleInputBean bean);

        void requestFail(String msg);
    }
}
