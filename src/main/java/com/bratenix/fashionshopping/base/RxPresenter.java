/*
 * Ties each request's Subscription to the presenter's life: the presenter collects them while a
 * view is attached, and drops them all in detachView.
 */
package com.bratenix.fashionshopping.base;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Keeps the view and the requests it started; detachView cancels them all and drops the view.
 */
public class RxPresenter<T extends BaseContract.BaseView> implements BaseContract.BasePresenter<T> {

    protected T mView;
    private CompositeSubscription mCompositeSubscription;

    /**
     * The container is created lazily. After unsubscribe, a CompositeSubscription unsubscribes
     * anything added later at once, so requests started after detachView are cancelled straight
     * away.
     */
    protected void addSubscrebe(Subscription subscription) {
        if (mCompositeSubscription == null) {
            mCompositeSubscription = new CompositeSubscription();
        }
        mCompositeSubscription.add(subscription);
    }

    @Override
    public void attachView(T view) {
        this.mView = view;
    }

    @Override
    public void detachView() {
        if (mCompositeSubscription != null) {
            mCompositeSubscription.unsubscribe();
        }
        this.mView = null;
    }
}
