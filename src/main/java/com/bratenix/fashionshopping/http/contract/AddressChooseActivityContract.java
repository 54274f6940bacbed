/*
 * Lets a screen ask for the user's address list with a token. The list comes back as
 * GetAddressListResp.Address entries through getAddressListCallback, and showMessage carries text
 * prompts.
 */
package com.bratenix.fashionshopping.http.contract;

import com.bratenix.fashionshopping.base.BaseContract;
import com.bratenix.fashionshopping.http.response.user.GetAddressListResp;

import java.util.List;

/**
 * 描述：AddressChooseActivityContract契约类
 */
public interface AddressChooseActivityContract {
    public interface Presenter extends BaseContract.BasePresenter<View> {
        void myAddrList(String token);
    }

    public interface View extends BaseContract.BaseView {
        /**
         * 提示信息
         */
        void showMessage(String msg);

        void getAddressListCallback(List<GetAddressListResp.Address> addrList);
    }
}
