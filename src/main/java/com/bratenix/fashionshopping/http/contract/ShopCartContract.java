package com.bratenix.fashionshopping.http.contract;

import com.bratenix.fashionshopping.base.BaseContract;
import com.bratenix.fashionshopping.http.response.shop.ShopCartBean;

import java.util.List;

/**
 * 描述：购物车契约类
 */
public interface ShopCartContract {
    public interface Presenter extends BaseContract.BasePresenter<View> {
        void queryShopCartInfo(String token);

        /**
         * Deletion is keyed by both commodity id and SKU id, and both are boxed Integer values.
         */
        void deleteFormShopCart(Integer commodityId, Integer skuID, String token);

        /**
         * A count change has no callback of its own in this View.
         */
        void changeShopCartGoodsNum(Integer skuId, Integer goodsCount, String token);
    }

    public interface View extends BaseContract.BaseView {
        /**
         * 提示信息
         */
        void showMessage(String msg);

        void showShopCart(List<ShopCartBean.ShopCartInfo> infolist);

        void deleteCommoditySuccess();

        void showProgress();

        void hideProgress();
    }
}
