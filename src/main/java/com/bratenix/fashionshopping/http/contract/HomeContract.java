package com.bratenix.fashionshopping.http.contract;

import com.bratenix.fashionshopping.base.BaseContract;
import com.bratenix.fashionshopping.http.response.HomePageBean;

public interface HomeContract {
    interface Presenter extends BaseContract.BasePresenter<View> {
        /**
         * showLoading is decided per call, since this View declares no showProgress or
         * hideProgress of its own.
         */
        void queryHomeList(boolean showLoading, String token);

        void followShop(String shopId, String token);
    }

    interface View extends BaseContract.BaseView {
        /**
         * 提示信息
         */
        void showMessage(String msg);

        void showHomePage(HomePageBean.HomeInfo homeInfo);

        void followShopCallback();
    }
}
