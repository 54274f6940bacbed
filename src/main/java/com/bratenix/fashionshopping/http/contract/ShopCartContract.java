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
         * Deletion is keyed by the goods id alone; the line's quantity goes along with it. Both are
         * boxed Integer values.
         */
        void deleteFormShopCart(Integer commodityId, Integer quantity, String token);

        /**
         * A count change has no callback of its own in this View.
         */
        void changeShopCartGoodsNum(Integer goodsId, Integer goodsCount, String token);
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
