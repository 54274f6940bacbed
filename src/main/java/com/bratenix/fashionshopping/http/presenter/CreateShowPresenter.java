/*
 * Handles the network side of publishing a show. getShowGoodsByShowId loads the goods attached to
 * a show, createShow uploads a title, a cover image and extra images as multipart form data, and
 * editCommodity sends one goods item's fields for a show, with or without an image. Each call
 * reads the token from LoginUtil using the Context given to the constructor, registers its
 * subscription via addSubscrebe, and reports through mView. createShowSuccess hands back the new
 * show id, which is the kind of id getShowGoodsByShowId and editCommodity take as input.
 */
package com.bratenix.fashionshopping.http.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.bratenix.fashionshopping.base.RxPresenter;
import com.bratenix.fashionshopping.bean.GoodsBean;
import com.bratenix.fashionshopping.bean.ShowBean;
import com.bratenix.fashionshopping.http.api.RetrofitService;
import com.bratenix.fashionshopping.http.contract.CreateShowContract;
import com.bratenix.fashionshopping.http.response.CommonResponse;
import com.bratenix.fashionshopping.utils.LoginUtil;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;
import rx.Subscriber;

/**
 * 我要晒单的presenter实现类
 */
public class CreateShowPresenter extends RxPresenter<CreateShowContract.View> implements CreateShowContract.Presenter {

    /**
     * Used only to look up the login token at the time of each request, and held for the
     * presenter's whole lifetime.
     */
    private Context mContext;

    public CreateShowPresenter(Context context) {
        mContext = context;
    }

    @Override
    public void getShowGoodsByShowId(int showId) {
        // Progress appears on subscribe and is hidden in both onCompleted and onError.
        addSubscrebe(RetrofitService.getGoodsByShowId(showId, LoginUtil.getToken(mContext))
                .doOnSubscribe(() -> mView.showProgress())
                .subscribe(new Subscriber<CommonResponse<ArrayList<GoodsBean>>>() {
                    @Override
                    public void onCompleted() {
                        mView.hideProgress();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.hideProgress();
                        Logger.e(e.toString());
                    }

                    @Override
                    public void onNext(CommonResponse<ArrayList<GoodsBean>> response) {
                        // On success, the public data field goes straight to showGoodsList.
                        // Otherwise, progress is hidden and the server's message is passed to
                        // requestFail.
                        if (response.isSuccess()) {
                            mView.showGoodsList(response.data);
                        } else {
                            mView.hideProgress();
                            mView.requestFail(response.getMsg());
                        }
                    }
                }));
    }

    /**
     * 创建晒单网络请求的具体实现
     *
     * @param title     晒单标题
     * @param coverPath 晒单封面图片地址
     * @param list      晒单图片地址的集合
     */
    @Override
    public void createShow(String title, String coverPath, ArrayList<String> list) {
        // new File only wraps the path, and OkHttp reads a file body when it writes the request.
        // An unreadable cover therefore fails during the call, not on this line.
        File coverFile = new File(coverPath);
        RequestBody requestFile =
                RequestBody.create(MediaType.parse("multipart/form-data"), coverFile);
        // The builder collects only the extra images; the cover travels separately as requestFile.
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        for (int i = 0; i < list.size(); i++) {
            String path = list.get(i);
            File imageFile = new File(path);
            RequestBody imageFileBody =
                    RequestBody.create(MediaType.parse("multipart/form-data"), imageFile);
            // Parts are numbered from 1 in list order, and each uses the file's own name as its
            // filename. For example, the paths a/x.jpg and b/y.png give img1 (x.jpg) and img2
            // (y.png).
            builder.addFormDataPart("img" + (i + 1), imageFile.getName(), imageFileBody);
        }
        // build() is called only to get the parts list. OkHttp's MultipartBody.Builder.build()
        // throws IllegalStateException when no part was added, so an empty image list fails here
        // before any request is sent.
        addSubscrebe(RetrofitService.createShopShow(title, requestFile, builder.build().parts(), LoginUtil.getToken(mContext))
                .doOnSubscribe(() -> mView.showProgress())
                .subscribe(new Subscriber<CommonResponse<ShowBean>>() {
                    // Nothing happens on completion, so on success this subscriber does not hide
                    // progress; only the error and failed-response branches call hideProgress.
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.hideProgress();
                        mView.requestFail("创建达人秀失败，请检查您的网络");
                        Logger.e(e.toString());
                    }

                    @Override
                    public void onNext(CommonResponse<ShowBean> response) {
                        // Both a success flag and non-null data are required before show_id is
                        // read; any other response hides progress and passes on the server's
                        // message.
                        if (response.isSuccess() && response.data != null) {
                            mView.createShowSuccess(response.data.show_id);
                        } else {
                            mView.hideProgress();
                            mView.requestFail(response.getMsg());
                        }
                    }
                }));
    }

    @Override
    public void editCommodity(int showId, GoodsBean bean, String allBuyDiscount) {
        Observable<CommonResponse> observable;
        // TextUtils.isEmpty is true for both null and "", so a goods item without an image path
        // takes the createShowCommodity overload that sends no file part.
        if (!TextUtils.isEmpty(bean.img)) {
            File file = new File(bean.img);
            RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            observable = RetrofitService.createShowCommodity(LoginUtil.getToken(mContext), showId, allBuyDiscount, bean.goods_id, bean.title, bean.color, bean.size, bean.price,
                    requestFile);
        } else {
            observable = RetrofitService.createShowCommodity(LoginUtil.getToken(mContext), showId, allBuyDiscount, bean.goods_id, bean.title, bean.color, bean.size, bean.price);
        }

        // There is no doOnSubscribe here, so this call does not show progress itself, yet its
        // error and failure branches still call hideProgress.
        addSubscrebe(observable
                .subscribe(new Subscriber<CommonResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.hideProgress();
                        mView.requestFail("创建达人秀商品失败，请检查您的网络");
                        Logger.e(e.toString());
                    }

                    @Override
                    public void onNext(CommonResponse response) {
                        if (response.isSuccess()) {
                            // Success carries no data; the view is told only that the goods item
                            // was accepted.
                            mView.editShowGoodsSuccess();
                        } else {
                            mView.requestFail(response.getMsg());
                            mView.hideProgress();
                        }
                    }
                }));
    }

}
