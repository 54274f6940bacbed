/*
 * Submits shipping details as a WriteShippingByCostomRequest with a token. WriteShippingNoContract
 * uses the same request type for writeShippingNoByCostom. The view is told of success through
 * writeLogisticSuccess.
 */
package com.bratenix.fashionshopping.http.contract;

import com.bratenix.fashionshopping.base.BaseContract;
import com.bratenix.fashionshopping.http.request.user.WriteShippingByCostomRequest;

/**
 * 描述：填写物流契约类
 */
public interface WriteLogisticContract {
    public interface Presenter extends BaseContract.BasePresenter<View> {
        void writeLogistic(WriteShippingByCostomRequest request, String token);
    }

    public interface View extends BaseContract.BaseView {
        /**
         * 提示信息
         */
        void showMessage(String msg);

        void writeLogisticSuccess();
    }
}
