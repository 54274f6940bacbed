/*
 * Handles the shopping cart screen: loading the cart, changing an item's quantity and removing an
 * item. Every method sends one request through RetrofitService with the access token and registers
 * its Subscription through addSubscrebe. A reply counts only when it is non-null and isSuccess()
 * is true. Only the delete call drives a progress indicator, which is shown on subscribe and
 * hidden when the stream ends either way.
 */
package com.bratenix.fashionshopping.http.presenter;

import com.bratenix.fashionshopping.base.RxPresenter;
import com.bratenix.fashionshopping.http.api.RetrofitService;
import com.bratenix.fashionshopping.http.contract.ShopCartContract;
import com.bratenix.fashionshopping.http.request.cart.AddShopCartRequest;
import com.bratenix.fashionshopping.http.request.cart.ChangeShopCartGoodsNumRequest;
import com.bratenix.fashionshopping.http.response.CommonResp;
import com.bratenix.fashionshopping.http.response.shop.ShopCartBean;
import com.orhanobut.logger.Logger;

import rx.Subscriber;
import rx.Subscription;
import rx.functions.Action0;

public class ShopCartPresenter extends RxPresenter<ShopCartContract.View> implements ShopCartContract.Presenter {

    /**
     * On success only the reply's data goes to showShopCart. A null or unsuccessful reply shows
     * the cart-failure text.
     */
    @Override
    public void queryShopCartInfo(String accessToken) {
        Subscription rxSubscription = RetrofitService.shopCart(accessToken)
                .subscribe(new Subscriber<ShopCartBean>() {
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
                    public void onNext(ShopCartBean shopCartBean) {
                        if (shopCartBean != null && shopCartBean.isSuccess()) {
                            mView.showShopCart(shopCartBean.getData());
                        } else {
                            mView.showMessage("获取购物车信息失败");
                        }
                    }
                });
        addSubscrebe(rxSubscription);
    }

    /**
     * Both success and failure end in showMessage, and no other view callback is made. Any refresh
     * of the displayed cart is therefore left to the view.
     */
    @Override
    public void changeShopCartGoodsNum(Integer goodId, Integer quantity, String accessToken) {
        ChangeShopCartGoodsNumRequest request = new ChangeShopCartGoodsNumRequest();
        request.setGoodsId(goodId);
        request.setQuantity(quantity);
        Subscription rxSubscription = RetrofitService.editShopcarGoodsQuantity(request, accessToken)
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
                    public void onNext(CommonResp commonResp) {
                        if (commonResp != null && commonResp.isSuccess()) {
                            mView.showMessage("修改商品数量成功");
                        } else {
                            mView.showMessage("修改商品数量失败");
                        }
                    }
                });
        addSubscrebe(rxSubscription);
    }

    @Override
    public void deleteFormShopCart(Integer goodsId, Integer quantity, String accessToken) {
        // Removal reuses the add-to-cart bean, filled with goods id and quantity, instead of a
        // separate request type.
        AddShopCartRequest.AddCartBean bean = new AddShopCartRequest.AddCartBean();
        bean.setGoodsId(goodsId);
        bean.setQuantity(quantity);
        Subscription rxSubscription = RetrofitService.deleteFromShopcar(bean, accessToken)
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        mView.showProgress();
                    }
                })
                .subscribe(new Subscriber<CommonResp>() {
                    // RxJava ends a stream with exactly one of onCompleted or onError, so putting
                    // hideProgress in both runs it once per request. On success, onNext and
                    // therefore deleteCommoditySuccess run before this.
                    @Override
                    public void onCompleted() {
                        mView.hideProgress();
                        Logger.i("卧槽，这是什么情况");
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.hideProgress();
                        Logger.e(e.toString());
                        mView.showMessage("请求失败，请检查您的网络");
                    }

                    @Override
                    public void onNext(CommonResp commonResp) {
                        if (commonResp != null && commonResp.isSuccess()) {
                            mView.deleteCommoditySuccess();
                        } else {
                            mView.showMessage("删除商品失败");
                        }
                    }
                });
        addSubscrebe(rxSubscription);
    }
}
