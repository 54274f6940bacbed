/*
 * Covers a return-goods application. The presenter fetches return reasons and submits an
 * ApplyReturnRequest. The view gets the reasons as a list of strings through
 * returnReasonListCallback, and learns of a successful submission through the no-argument
 * applyReturnGoodsSuccess.
 */
package com.bratenix.fashionshopping.http.contract;

import com.bratenix.fashionshopping.base.BaseContract;
import com.bratenix.fashionshopping.http.request.order.ApplyReturnRequest;

import java.util.List;

/**
 * 描述：申请退款契约类
 */
public interface ApplyRefundContract {
    public interface Presenter extends BaseContract.BasePresenter<View> {
        void applyReturnGoods(ApplyReturnRequest applyRefundRequest, String token);

        void returnReasonList(String token);
    }

    public interface View extends BaseContract.BaseView {
        /**
         * 提示信息
         */
        void showMessage(String msg);

        void applyReturnGoodsSuccess();

        void returnReasonListCallback(List<String> reasons);
    }
}
