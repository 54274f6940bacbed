/*
 * Connects a show editor's presenter to its view. Shows are created from a title, a cover path and
 * an image list, and their goods are loaded by show id. Goods are edited one GoodsBean at a time,
 * together with an allBuyDiscount string. No method here takes a token.
 */
package com.bratenix.fashionshopping.http.contract;

import com.bratenix.fashionshopping.base.BaseContract;
import com.bratenix.fashionshopping.bean.GoodsBean;

import java.util.ArrayList;

public interface CreateShowContract {
    interface Presenter extends BaseContract.BasePresenter<View> {

        void getShowGoodsByShowId(int showId);

        void createShow(String title, String coverPath, ArrayList<String> imgList);

        void editCommodity(int showId, GoodsBean goodsBean, String allBuyDiscount);
    }

    interface View extends BaseContract.BaseView {
        void requestFail(String msg);

        void editShowGoodsSuccess();

        void createShowSuccess(int showId);

        void showGoodsList(ArrayList<GoodsBean> goodsList);

        void showProgress();

        void hideProgress();
    }
}
