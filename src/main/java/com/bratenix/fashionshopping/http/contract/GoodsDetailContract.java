/*
 * Links a goods detail page to its presenter: goods and show details are fetched by show id.
 * Collecting, cancelling a collection, adding to the cart and sending a message each have a
 * matching no-argument success callback on the view, and showMessage carries text.
 */
package com.bratenix.fashionshopping.http.contract;

import com.bratenix.fashionshopping.base.BaseContract;
import com.bratenix.fashionshopping.bean.GoodsBean;
import com.bratenix.fashionshopping.http.request.cart.AddShopCartRequest;
import com.bratenix.fashionshopping.http.request.user.SendMessageRequest;
import com.bratenix.fashionshopping.http.response.GoodsDetailBean;

import java.util.ArrayList;

public interface GoodsDetailContract {

    interface Presenter extends BaseContract.BasePresenter<View> {
        void getGoodsByShowId(int showId, String token);

        /**
         * getShowDetailByShowId takes a boxed Integer showId, while getGoodsByShowId, collectShow
         * and cancelCollect take a primitive int.
         */
        void getShowDetailByShowId(Integer showId, String token);

        void collectShow(int showId, String token);

        void cancelCollect(int showId, String token);

        void addToshopCart(AddShopCartRequest cartRequest, String token);

        //发送消息
        void sendMessage(SendMessageRequest sendMessageRequest, String token);

    }

    interface View extends BaseContract.BaseView {

        void showGoodsList(ArrayList<GoodsBean> goodsList);

        void collecSuccess();

        void cancelSuccess();

        void showMessage(String msg);

        void addToShopCartCallBack();

        void showShowDetail(GoodsDetailBean.GoodsDetailInfo goodsDetailInfo);

        //发送消息回调
        void sendMessageSucess();
    }
}
