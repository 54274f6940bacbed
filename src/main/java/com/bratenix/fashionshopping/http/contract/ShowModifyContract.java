/*
 * Edits an existing show, whose detail the view gets as a ShowBean. No presenter method takes a
 * show id or a token. Results come back through requestSuccess with an int type, or through
 * requestFail with a message.
 */
package com.bratenix.fashionshopping.http.contract;

import com.bratenix.fashionshopping.base.BaseContract;
import com.bratenix.fashionshopping.bean.ShowBean;

import java.util.ArrayList;

public interface ShowModifyContract {
    interface Presenter extends BaseContract.BasePresenter<View> {
        void getShowDetail();

        void updateShowInfo(String title, String coverPath);

        void addNewImgs(ArrayList<String> imgList);

        void deleteImg(String imgUrl);

        /**
         * The sort order is passed as one String, not as a list.
         */
        void updateDetailSort(String sortArray);
    }

    interface View extends BaseContract.BaseView {
        void showShowDetail(ShowBean showBean);

        void requestFail(String msg);

        void requestSuccess(int type);

        void showProgress();

        void hideProgress();
    }
}
