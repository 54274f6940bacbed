package com.bratenix.fashionshopping.base;

/**
 * The MVP contract every screen's contract extends: the base activity and fragment attach their
 * presenter to themselves and detach it when they go.
 */
public interface BaseContract {

    interface BasePresenter<T extends BaseView> {

        void attachView(T view);

        void detachView();
    }

    interface BaseView {

        void showLoading();

        void showContent();

        void showError();
    }
}
