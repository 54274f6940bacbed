/*
 * Manages a list of shows: getShowList pages them, and showShowList also carries an isLoadMore
 * flag. showOff, showUpper and showTopOrNot each act on one int show id. The view shows and hides
 * progress and gets failures as text.
 */
package com.bratenix.fashionshopping.http.contract;

import com.bratenix.fashionshopping.base.BaseContract;
import com.bratenix.fashionshopping.bean.ShowBean;

import java.util.ArrayList;

public interface ShowManageContract {
    interface Presenter extends BaseContract.BasePresenter<View> {
        void getShowList(boolean isLoadMore);

        void showOff(int showId);

        void showUpper(int showId);

        /**
         * top goes with showId. requestSuccess returns a type code, so the view knows which
         * action succeeded.
         */
        void showTopOrNot(int showId, int top);
    }

    interface View extends BaseContract.BaseView {
        void showShowList(ArrayList<ShowBean> showList, boolean isLoadMore);

        void requestFail(String msg);

        void showProgress();

        void hideProgress();

        void requestSuccess(int type);
    }
}
