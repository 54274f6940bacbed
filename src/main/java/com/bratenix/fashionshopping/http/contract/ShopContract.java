/*
 * Backs a shop page: queryShopInfo feeds showShopInfo, and queryShopShow, which also takes a page
 * number, feeds showShowImage with a ShopShowBean. followShop reports through followShopCallBack.
 */
package com.bratenix.fashionshopping.http.contract;

import com.bratenix.fashionshopping.base.BaseContract;
import com.bratenix.fashionshopping.http.response.shop.ShopInfoBean;
import com.bratenix.fashionshopping.http.response.shop.ShopShowBean;

/**
 * 描述：商店契约者
 */
public interface ShopContract {
    public interface Presenter extends BaseContract.BasePresenter<View> {
        /**
         * shopId is an int here but a String in followShop.
         */
        void queryShopShow(int shopId, int page, String token);


        /**
         * Unlike queryShopShow, queryShopInfo takes no page number.
         */
        void queryShopInfo(int shopId, String token);

        /**
         * This signature matches followShop in HomeContract, shop id String and token alike.
         */
        void followShop(String shopId, String token);
    }

    public interface View extends BaseContract.BaseView {
        /**
         * 提示信息
         */
        void showMessage(String msg);

        void showShopInfo(ShopInfoBean.ShopInfo shopInfo);

        void showShowImage(ShopShowBean shopShowBean);

        void followShopCallBack();
    }
}
