/*
 * Pairs a presenter that takes address and area requests with a view that receives their outcomes.
 * Every presenter method returns void, so results come back only through the view's callbacks. The
 * presenter is bound to this View type through BaseContract.BasePresenter, and each request
 * carries a token string.
 */
package com.bratenix.fashionshopping.http.contract;

import com.bratenix.fashionshopping.base.BaseContract;
import com.bratenix.fashionshopping.http.request.user.CreateAddrRequest;
import com.bratenix.fashionshopping.http.request.user.EditAddrRequest;
import com.bratenix.fashionshopping.http.request.user.GetAreaRequest;
import com.bratenix.fashionshopping.http.response.user.AddressInfo;
import com.bratenix.fashionshopping.http.response.user.CreateAddressResp;
import com.bratenix.fashionshopping.http.response.user.GetAreaResponse;

import java.util.List;

/**
 * 描述：地址添加契约类
 */
public interface AddressAddContract {
    public interface Presenter extends BaseContract.BasePresenter<View> {
        /**
         * The showType int appears again as a parameter of getAreaCallback, alongside the area
         * list.
         */
        void getArea(GetAreaRequest areaRequest, int showType, String token);

        void createAddr(CreateAddrRequest createAddrRequest, String token);

        void editAddr(EditAddrRequest editAddrRequest, String token);

        void deleteAddr(Integer addrId, String token);

        void setAddrdefault(Integer addrId, String token);
    }

    public interface View extends BaseContract.BaseView {
        /**
         * 提示信息
         */
        void showMessage(String message);

        void getAreaCallback(List<GetAreaResponse.Area> areaList, int showType);

        void createAddrCallback(CreateAddressResp.CreateAddressInfo addressInfo);

        void editAddrCallback(AddressInfo addressInfo);

        void deleteAddrCallback();

        void setAddrdefaultCallback();
    }
}
