package com.bratenix.fashionshopping.http.contract;

import com.bratenix.fashionshopping.base.BaseContract;
import com.bratenix.fashionshopping.bean.UserBean;

public interface ModelMineContract {
    interface Presenter extends BaseContract.BasePresenter<View> {
        void getData();
    }

    interface View extends BaseContract.BaseView {
        /**
         * Four order counts in a fixed order: unPay, unSend, returnRefund, sale. All are int, so
         * swapped arguments still compile.
         */
        void showOrderCount(int unPay, int unSend, int returnRefund, int sale);

        void showUserInfo(UserBean userBean);

        void showUnReadMsgCount(int unRead);
    }
}
