/*
 * getArea takes a boxed Integer node id and a token. showCities receives the resulting list of
 * GetAreaResponse.Area for the view.
 */
package com.bratenix.fashionshopping.http.contract;

import com.bratenix.fashionshopping.base.BaseContract;
import com.bratenix.fashionshopping.http.response.user.GetAreaResponse;

import java.util.List;

public interface SelectAreaContract {
    interface Presenter extends BaseContract.BasePresenter<View> {
        void getArea(Integer nodeId, String token);

    }

    interface View extends BaseContract.BaseView {
        void showCities(List<GetAreaResponse.Area> areaList);

    }
}
