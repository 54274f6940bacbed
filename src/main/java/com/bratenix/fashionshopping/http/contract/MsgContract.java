/*
 * Pages a message list through getMsgList. showMsgList also takes an isLoadMore flag, so the view
 * can tell appended pages from a fresh list; failures arrive as text through requestFail.
 */
package com.bratenix.fashionshopping.http.contract;

import com.bratenix.fashionshopping.base.BaseContract;
import com.bratenix.fashionshopping.bean.MessageBean;

import java.util.ArrayList;

public interface MsgContract {
    interface Presenter extends BaseContract.BasePresenter<View> {
        void getMsgList(boolean isLoadMore);
    }

    interface View extends BaseContract.BaseView {
        void showMsgList(ArrayList<MessageBean> msgList, boolean isLoadMore);

        void requestFail(String msg);
    }
}
