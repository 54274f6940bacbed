/*
 * Manages the followed-shop list: getMyFollowShopList delivers entries to showFollowList as
 * FollowListBean.FollowInfoBean items. cancelFollowShop takes the shop id as a String. The view's
 * refreshMyFollowShopList takes no data.
 */
package com.bratenix.fashionshopping.http.contract;

import com.bratenix.fashionshopping.base.BaseContract;
import com.bratenix.fashionshopping.http.response.FollowListBean;

import java.util.List;

/**
 * 描述：我的关注契约者
 */
public interface FollowContract {
    public interface Presenter extends BaseContract.BasePresenter<View> {

        void getMyFollowShopList(String token);

        void cancelFollowShop(String shopId, String token);
    }

    public interface View extends BaseContract.BaseView {
        /**
         * 提示信息
         */
        void showMessage(String msg);

        void refreshMyFollowShopList();

        void showFollowList(List<FollowListBean.FollowInfoBean> followList);
    }
}
