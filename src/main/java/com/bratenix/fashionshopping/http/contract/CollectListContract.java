/*
 * Drives a collection list: getMyCollectList feeds queryCollectListCallback. delCollectShow
 * removes one show by its int id and reports only through delCollectSuccess, which carries no id.
 * The view also exposes showProgress and hideProgress.
 */
package com.bratenix.fashionshopping.http.contract;

import com.bratenix.fashionshopping.base.BaseContract;
import com.bratenix.fashionshopping.http.response.user.CollectListResp;

import java.util.List;

/**
 * 描述：收藏列表契约类
 */
public interface CollectListContract {
    public interface Presenter extends BaseContract.BasePresenter<View> {
        void getMyCollectList(String token);

        void delCollectShow(int showId, String token);
    }

    public interface View extends BaseContract.BaseView {
        /**
         * 提示信息
         */
        void showMessage(String msg);

        void queryCollectListCallback(List<CollectListResp.CollectBean> collectList);

        void delCollectSuccess();

        void showProgress();

        void hideProgress();
    }
}
