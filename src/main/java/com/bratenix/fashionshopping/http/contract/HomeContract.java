package com.bratenix.fashionshopping.http.contract;

import com.bratenix.fashionshopping.base.BaseContract;
import com.bratenix.fashionshopping.http.response.HomePageBean;

public interface HomeContract {
    interface Presenter extends BaseContract.BasePresenter<View> {
        /**
         * isRefresh is true for a pull-down refresh; the first load and load-more pass false.
         */
        void queryHomeList(boolean isRefresh, String token);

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
