package com.bratenix.fashionshopping.http.contract;

import com.bratenix.fashionshopping.base.BaseContract;
import com.bratenix.fashionshopping.bean.UserBean;

public interface ModelMineContract {
    interface Presenter extends BaseContract.BasePresenter<View> {
        void getData();
    }

    interface View extends BaseContract.BaseView {
        /**
         * Four order counts in a fixed order: unPay, unSend, unReceiver, back. All are int, so
         * swapped arguments still compile.
         */
        void showOrderCount(int unPay, int unSend, int unReceiver, int back);

        void showUserInfo(UserBean userBean);

        void showUnReadMsgCount(int unRead);
    }
}
