package com.bratenix.fashionshopping.http.contract;

import com.bratenix.fashionshopping.base.BaseContract;
import com.bratenix.fashionshopping.http.response.user.UserInfoBean;

public interface MainContract {
    interface Presenter extends BaseContract.BasePresenter<View> {
        void getUserInfo(String token);

        /**
         * ShopCartContract has a method with the same name, taking the goods id too; both are
         * boxed Integer.
         */
        void changeShopCartGoodsNum(Integer goodsId, Integer num, String token);
    }

    interface View extends BaseContract.BaseView {
        /**
         * 提示信息
         */
        void showMessage(String msg);

        void getUserInfoSuccess(UserInfoBean.UserInfo userInfo);

        void getUserInfoFail();
    }
}
