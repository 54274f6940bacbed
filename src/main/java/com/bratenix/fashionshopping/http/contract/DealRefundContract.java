/*
 * Serves the handling of a refund: the presenter loads the default return address, or agrees to a
 * refund or a return, each with its own request type. Both agree calls report through the same
 * no-argument agree callback, so the callback alone does not tell them apart.
 */
package com.bratenix.fashionshopping.http.contract;

import com.bratenix.fashionshopping.base.BaseContract;
import com.bratenix.fashionshopping.http.request.shop.AgreeRefundRequest;
import com.bratenix.fashionshopping.http.request.shop.AgreeReturnRequest;
import com.bratenix.fashionshopping.http.response.user.AddressInfo;

public interface DealRefundContract {
    public interface Presenter extends BaseContract.BasePresenter<View> {
        /**
         * 获取默认退货地址
         */
        void getReturnDefaultAddr(String token);

        void agreeRefund(AgreeRefundRequest request, String token);

        void agreeReturn(AgreeReturnRequest request, String token);
    }

    public interface View extends BaseContract.BaseView {
        /**
         * 提示信息
         */
        void showMessage(String msg);

        void getReturnDefaultAddrCallback(AddressInfo addressInfo);

        void agree();
    }
}
