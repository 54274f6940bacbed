/*
 * Records a shipping number through one of two request types. writeShippingNoByBoss and
 * writeShippingNoByCostom take different requests but both report through the single
 * writeShippingNoCallback, so the callback alone does not show which one succeeded.
 */
package com.bratenix.fashionshopping.http.contract;

import com.bratenix.fashionshopping.base.BaseContract;
import com.bratenix.fashionshopping.http.request.user.WriteShippingByBossRequest;
import com.bratenix.fashionshopping.http.request.user.WriteShippingByCostomRequest;

/**
 * 描述：填写物流单号契约类
 */
public interface WriteShippingNoContract {
    public interface Presenter extends BaseContract.BasePresenter<View> {
        void writeShippingNoByBoss(WriteShippingByBossRequest request, String token);

        void writeShippingNoByCostom(WriteShippingByCostomRequest request, String token);
    }

    public interface View extends BaseContract.BaseView {
        /**
         * 提示信息
         */
        void showMessage(String msg);

        void writeShippingNoCallback();
    }
}
