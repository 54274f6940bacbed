/*
 * Drives the address add and edit screen: editing, creating, deleting, setting the default address
 * and loading area data. Each method sends one request through RetrofitService with the caller's
 * token, registers the subscription via addSubscrebe, and reports back to the view in mView. All
 * five follow one pattern: onError logs the throwable and shows a fixed network message, onNext
 * treats a null or unsuccessful response as failure with its own message, and a success calls the
 * matching view callback. The class has no fields of its own; the view and subscription tracking
 * come from RxPresenter, and no call order is enforced.
 */
package com.bratenix.fashionshopping.http.presenter;

import com.bratenix.fashionshopping.base.RxPresenter;
import com.bratenix.fashionshopping.http.api.RetrofitService;
import com.bratenix.fashionshopping.http.contract.AddressAddContract;
import com.bratenix.fashionshopping.http.request.user.CreateAddrRequest;
import com.bratenix.fashionshopping.http.request.user.DelAddressRequest;
import com.bratenix.fashionshopping.http.request.user.EditAddrRequest;
import com.bratenix.fashionshopping.http.request.user.GetAreaRequest;
import com.bratenix.fashionshopping.http.request.user.SetDefaultAddressRequest;
import com.bratenix.fashionshopping.http.response.CommonResp;
import com.bratenix.fashionshopping.http.response.user.CreateAddressResp;
import com.bratenix.fashionshopping.http.response.user.EditAddressResp;
import com.bratenix.fashionshopping.http.response.user.GetAreaResponse;
import com.orhanobut.logger.Logger;

import rx.Subscriber;

public class AddressManagerPresenter extends RxPresenter<AddressAddContract.View>
        implements AddressAddContract.Presenter {

    @Override
    public void editAddr(EditAddrRequest request, String token) {
        addSubscrebe(RetrofitService.editAddr(request, token)
                .subscribe(new Subscriber<EditAddressResp>() {
                    // In RxJava 1 onCompleted runs only after a normal finish, following onNext,
                    // and never after onError, so this log line marks a request that ended without
                    // error.
                    @Override
                    public void onCompleted() {
                        Logger.i("卧槽，这是什么情况");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.e(e.toString());
                        mView.showMessage("请求失败，请检查您的网络");
                    }

                    @Override
                    public void onNext(EditAddressResp response) {
                        // The null check comes first so a missing body never reaches isSuccess();
                        // a null body and a false success flag both end in the same edit-failure
                        // message.
                        if (response == null || !response.isSuccess()) {
                            mView.showMessage("编辑地址失败");
                        } else {
                            mView.editAddrCallback(response.getData());
                        }
                    }
                }));
    }

    @Override
    public void setAddrdefault(Integer addrId, String token) {
        // The request object is built here from the id alone, so callers supply only the address
        // id and token.
        SetDefaultAddressRequest request = new SetDefaultAddressRequest();
        request.setAddrId(addrId);
        addSubscrebe(RetrofitService.setAddrdefault(request, token)
                .subscribe(new Subscriber<CommonResp>() {
                    @Override
                    public void onCompleted() {
                        Logger.i("卧槽，这是什么情况");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.e(e.toString());
                        mView.showMessage("请求失败，请检查您的网络");
                    }

                    @Override
                    public void onNext(CommonResp response) {
                        if (response == null || !response.isSuccess()) {
                            mView.showMessage("设置默认地址失败");
                        } else {
                            // This callback carries no data; the view learns only that the change
                            // succeeded.
                            mView.setAddrdefaultCallback();
                        }
                    }
                }));
    }

    @Override
    public void deleteAddr(Integer addrId, String token) {
        // Built the same way as in setAddrdefault: only the address id goes into the request body.
        DelAddressRequest request = new DelAddressRequest();
        request.setAddrId(addrId);
        addSubscrebe(RetrofitService.deleteAddr(request, token)
                .subscribe(new Subscriber<CommonResp>() {
                    @Override
                    public void onCompleted() {
                        Logger.i("卧槽，这是什么情况");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.e(e.toString());
                        mView.showMessage("请求失败，请检查您的网络");
                    }

                    @Override
                    public void onNext(CommonResp response) {
                        if (response == null || !response.isSuccess()) {
                            mView.showMessage("删除地址失败");
                        } else {
                            mView.deleteAddrCallback();
                        }
                    }
                }));
    }

    @Override
    public void createAddr(CreateAddrRequest request, String token) {
        // Unlike setAddrdefault and deleteAddr, the caller builds the whole request, and on
        // success the response data is forwarded to createAddrCallback.
        addSubscrebe(RetrofitService.createAddr(request, token)
                .subscribe(new Subscriber<CreateAddressResp>() {
                    @Override
                    public void onCompleted() {
                        Logger.i("卧槽，这是什么情况");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.e(e.toString());
                        mView.showMessage("请求失败，请检查您的网络");
                    }

                    @Override
                    public void onNext(CreateAddressResp response) {
                        if (response == null || !response.isSuccess()) {
                            mView.showMessage("创建订单失败");
                        } else {
                            mView.createAddrCallback(response.getData());
                        }
                    }
                }));
    }

    @Override
    public void getArea(GetAreaRequest request, final int type, String token) {
        // type is never sent with the request. It is captured by the anonymous Subscriber, which
        // is why it is declared final, and it comes back unchanged with the area data. A call with
        // type 2 therefore ends in getAreaCallback(data, 2), which lets the view match each
        // response to the request that produced it.
        addSubscrebe(RetrofitService.getArea(request, token)
                .subscribe(new Subscriber<GetAreaResponse>() {
                    @Override
                    public void onCompleted() {
                        Logger.i("卧槽，这是什么情况");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.e(e.toString());
                        mView.showMessage("请求失败，请检查您的网络");
                    }

                    @Override
                    public void onNext(GetAreaResponse response) {
                        // Null and unsuccessful responses are rejected before getData() is read,
                        // so getAreaCallback only ever receives data from a successful response.
                        if (response == null || !response.isSuccess()) {
                            mView.showMessage("创建订单失败");
                        } else {
                            mView.getAreaCallback(response.getData(), type);
                        }
                    }
                }));
    }
}
