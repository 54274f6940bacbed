/*
 * Edits one existing show, chosen by the id given at construction. It fetches the show's details,
 * updates the title with an optional new cover, saves a new order of detail images, deletes a
 * detail image, and uploads a batch of new detail images. Each request uses the login token read
 * through LoginUtil from the stored Context and is registered with addSubscrebe. The batch upload
 * is the one path with state: addNewImgs stores the path list and resets curIndex, then addNewImg
 * uploads one file at a time and starts the next only after the previous one succeeds. Results
 * reach mView as requestSuccess codes 1 to 4 or as requestFail messages.
 */
package com.bratenix.fashionshopping.http.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.bratenix.fashionshopping.base.RxPresenter;
import com.bratenix.fashionshopping.bean.ShowBean;
import com.bratenix.fashionshopping.http.api.RetrofitService;
import com.bratenix.fashionshopping.http.contract.ShowModifyContract;
import com.bratenix.fashionshopping.http.request.show.ShowBody;
import com.bratenix.fashionshopping.http.response.CommonResponse;
import com.bratenix.fashionshopping.utils.LoginUtil;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action0;

public class ShowModifyPresenter extends RxPresenter<ShowModifyContract.View> implements ShowModifyContract.Presenter {
    /**
     * Id of the show being edited; every request carries it.
     */
    private int showId;
    private Context mContext;
    /**
     * Index into images of the upload in flight; it equals images.size() once every upload has
     * succeeded.
     */
    private int curIndex = 0;
    /**
     * Local file paths of the current batch; each addNewImgs call replaces the list.
     */
    private ArrayList<String> images;

    public ShowModifyPresenter(int showId, Context context) {
        this.showId = showId;
        mContext = context;
    }


    /**
     * A successful response with null data calls neither showShowDetail nor requestFail; only the
     * progress indicator is hidden, on completion.
     */
    @Override
    public void getShowDetail() {
        addSubscrebe(RetrofitService.getShowDetail(new ShowBody(showId), LoginUtil.getToken(mContext))
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        mView.showProgress();
                    }
                })
                .subscribe(new Subscriber<CommonResponse<ShowBean>>() {
                    @Override
                    public void onCompleted() {
                        mView.hideProgress();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.hideProgress();
                        Logger.e(e.toString());
                        mView.requestFail("获取秀详情失败，请检查您的网络");
                    }

                    @Override
                    public void onNext(CommonResponse<ShowBean> response) {
                        if (response.isSuccess() && response.data != null) {
                            mView.showShowDetail(response.data);
                        } else if (!response.isSuccess()) {
                            mView.requestFail(response.getMsg());
                        }
                    }
                }));
    }

    /**
     * With a non-empty coverPath, the file goes as a multipart body through the cover-taking call.
     * A null or empty path (TextUtils.isEmpty treats both alike) uses the title-only call.
     */
    @Override
    public void updateShowInfo(String title, String coverPath) {
        Observable<CommonResponse> observable;
        if (!TextUtils.isEmpty(coverPath)) {
            File file = new File(coverPath);
            // This only wraps the file; OkHttp reads it when the request body is written, so a
            // missing or unreadable file shows up as a failed request, not here.
            RequestBody coverBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            observable = RetrofitService.updateShowInfo(showId, title, coverBody, LoginUtil.getToken(mContext));
        } else {
            observable = RetrofitService.updateShowInfo(showId, title, LoginUtil.getToken(mContext));
        }
        // Progress is shown on subscribe but hidden only in onError and in the failure branch of
        // onNext; after requestSuccess(3) this method does not hide it.
        addSubscrebe(observable
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        mView.showProgress();
                    }
                })
                .subscribe(new Subscriber<CommonResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.hideProgress();
                        Logger.e(e.toString());
                        mView.requestFail("更新秀失败，请检查您的网络");
                    }

                    @Override
                    public void onNext(CommonResponse response) {
                        if (response.isSuccess()) {
                            mView.requestSuccess(3);
                        } else {
                            mView.requestFail(response.getMsg());
                            mView.hideProgress();
                        }
                    }
                }));
    }


    /**
     * The new order is sent as the single string detailImgs, unchanged. No progress is shown at
     * the start, although failures call hideProgress. Success reports code 4.
     */
    @Override
    public void updateDetailSort(String detailImgs) {
        addSubscrebe(RetrofitService.updateShowDetailSort(showId, detailImgs, LoginUtil.getToken(mContext))
                .subscribe(new Subscriber<CommonResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.hideProgress();
                        Logger.e(e.toString());
                        mView.requestFail("更新图片失败，请检查您的网络");
                    }

                    @Override
                    public void onNext(CommonResponse response) {
                        if (response.isSuccess()) {
                            mView.requestSuccess(4);
                        } else {
                            mView.requestFail(response.getMsg());
                            mView.hideProgress();
                        }
                    }
                }));
    }

    /**
     * The list must be non-empty: with an empty list, get(0) throws before any request is made.
     * Example: for three paths, uploads run for indices 0, 1 and 2, and requestSuccess(2) is sent
     * once, after the third succeeds.
     */
    @Override
    public void addNewImgs(ArrayList<String> images) {
        this.images = images;
        // uploads run one after another, starting from the first image of the new list
        curIndex = 0;
        addNewImg(images.get(curIndex));
    }


    /**
     * The image is identified by its URL together with the show id; success reports code 1.
     */
    @Override
    public void deleteImg(String imgUrl) {
        addSubscrebe(RetrofitService.deleteShowDetailImg(new ShowBody(showId, imgUrl), LoginUtil.getToken(mContext))
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        mView.showProgress();
                    }
                })
                .subscribe(new Subscriber<CommonResponse>() {
                    @Override
                    public void onCompleted() {
                        mView.hideProgress();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.hideProgress();
                        Logger.e(e.toString());
                        mView.requestFail("删除秀详情图片失败，请检查您的网络");
                    }

                    @Override
                    public void onNext(CommonResponse response) {
                        if (response.isSuccess()) {
                            mView.requestSuccess(1);
                        } else {
                            mView.requestFail(response.getMsg());
                        }
                    }
                }));
    }

    /**
     * Uploads one file and, on success, calls itself for the next path, so the responses drive the
     * chain and one upload runs at a time. Any failure, from the network or the server, stops the
     * chain. curIndex stays on the failed image, later paths are not sent, and images already
     * uploaded stay uploaded.
     */
    private void addNewImg(String imgPath) {
        File file = new File(imgPath);
        RequestBody req_body = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        addSubscrebe(RetrofitService.addShowDetailImg(showId, req_body, LoginUtil.getToken(mContext))
                .subscribe(new Subscriber<CommonResponse<ShowBean>>() {
                    @Override
                    public void onCompleted() {

                    }


                    @Override
                    public void onError(Throwable e) {
                        mView.hideProgress();
                        Logger.e(e.toString());
                        mView.requestFail("添加秀详情图片失败，请检查您的网络");
                    }

                    @Override
                    public void onNext(CommonResponse<ShowBean> response) {
                        if (response.isSuccess()) {
                            // Counting before the comparison is what ends the batch. With two
                            // images, the first success makes curIndex 1 and sends the second; the
                            // second success makes it 2, which equals the size.
                            curIndex++;
                            if (curIndex == images.size()) {
                                mView.requestSuccess(2);
                            } else {
                                addNewImg(images.get(curIndex));
                            }
                        } else {
                            mView.requestFail(response.getMsg());
                        }
                    }
                }));
    }

}
