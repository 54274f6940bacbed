/*
 * Pairs iphoneLocal, which takes a mobile phone string and no token, with the view's
 * setIphoneLocal, which receives one String result.
 */
package com.bratenix.fashionshopping.http.contract;

import com.bratenix.fashionshopping.base.BaseContract;

/**
 * 描述：定位契约者
 */
public interface LocalContract {
    public interface Presenter extends BaseContract.BasePresenter<View> {
        void iphoneLocal(String mobilePhone);
    }

    public interface View extends BaseContract.BaseView {
        /**
         * 提示信息
         */
        void showMessage(String msg);

        void setIphoneLocal(String local);
    }
}
