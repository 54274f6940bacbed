/*
 * Fetches the child areas of an area id and switches the view between its content and error
 * states.
 */
package com.bratenix.fashionshopping.http.presenter;

import com.bratenix.fashionshopping.base.RxPresenter;
import com.bratenix.fashionshopping.http.api.RetrofitService;
import com.bratenix.fashionshopping.http.contract.SelectAreaContract;
import com.bratenix.fashionshopping.http.request.user.GetAreaRequest;
import com.bratenix.fashionshopping.http.response.user.GetAreaResponse;
import com.orhanobut.logger.Logger;

import rx.Subscriber;
import rx.Subscription;

public class SelectAreaPresenter extends RxPresenter<SelectAreaContract.View> implements SelectAreaContract.Presenter {

    /**
     * Wraps the id in a GetAreaRequest. The view's state follows the stream: showCities on each
     * reply, showContent once the stream completes, and showError if it fails.
     */
    @Override
    public void getArea(Integer areaId, String newToken) {
        GetAreaRequest request = new GetAreaRequest();
        request.setAreaId(areaId);
        Subscription rxSubscription = RetrofitService.getArea(request, newToken)
                .subscribe(new Subscriber<GetAreaResponse>() {
                    @Override
                    public void onCompleted() {
                        mView.showContent();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showError();
                        Logger.e(e.toString());
                    }

                    @Override
                    public void onNext(GetAreaResponse getAreaResponse) {
                        // getData is read from whatever reply arrives, with none of the null or
                        // isSuccess checks the other presenters make before reaching the view.
                        mView.showCities(getAreaResponse.getData());
                    }
                });
        addSubscrebe(rxSubscription);
    }
}
