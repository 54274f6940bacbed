/*
 * Every screen goes through one fixed order in onCreate: set the layout, bind the views, hook up
 * the optional load-state wrapper, let the subclass create its presenter, attach it, then run
 * initViews and initDatas. Because of this order, both hooks can use the bound views and an
 * attached presenter. showLoading, showContent and showError switch the LoadDataLayout when the
 * layout has one; otherwise they do nothing. onDestroy undoes the setup in reverse: it closes the
 * dialog, unbinds the views, then detaches the presenter.
 */
package com.bratenix.fashionshopping.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.bratenix.fashionshopping.R;
import com.bratenix.fashionshopping.widget.LoadDataLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of every screen: sets the layout, binds the views, attaches the presenter that
 * initInjector makes, then runs initViews and initDatas. A layout that holds a LoadDataLayout
 * (id load_data_layout) shows the loading, failed and content states through it.
 */
public abstract class BaseActivity<T extends BaseContract.BasePresenter> extends AppCompatActivity implements BaseContract.BaseView {

    /**
     * Assigned by the subclass in initInjector. If it stays null, no attach or detach happens.
     */
    protected T mPresenter;
    protected Context mContext;
    private Unbinder unbinder;
    private ProgressDialog mProgressDialog;
    private LoadDataLayout mLoadDataLayout;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be in place before ButterKnife.bind and findViewById, which both search
        // it for views.
        setContentView(getLayoutResId());
        mContext = this;
        unbinder = ButterKnife.bind(this);
        mLoadDataLayout = findViewById(R.id.load_data_layout);
        if (mLoadDataLayout != null) {
            mLoadDataLayout.setMainLayout(findViewById(R.id.load_main_layout));
            // A tap on the failed state calls onRefresh, which shows the loading state and runs
            // initDatas again.
            mLoadDataLayout.setOnLoadFailedRefreshClickListener(this::onRefresh);
        }
        // initInjector must set mPresenter before the next check, or the presenter is never given
        // this view.
        initInjector();
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
        initViews();
        initDatas();
    }

    protected abstract int getLayoutResId();

    protected abstract void initInjector();

    protected abstract void initViews();

    protected abstract void initDatas();

    /**
     * Called by a tap on the failed-load view: loads again.
     */
    protected void onRefresh() {
        // The loading state is shown first so the failed view disappears while initDatas requests
        // again.
        showLoading();
        initDatas();
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void showMessage(String msg) {
        showToast(msg);
    }

    public void showProgressDialog() {
        // Built once on first use and reused for every later call, with a fixed message.
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
            mProgressDialog.setMessage("加载中...");
        }
        // Skipped when the dialog is already up or the activity is finishing, so repeated calls
        // show one dialog.
        if (!mProgressDialog.isShowing() && !isFinishing()) {
            mProgressDialog.show();
        }
    }

    public void dismissProgressDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    public void showLoading() {
        if (mLoadDataLayout != null) {
            mLoadDataLayout.showLayoutByLoadDataState(LoadDataLayout.STATE_LOAD_DATA);
        }
    }

    @Override
    public void showContent() {
        if (mLoadDataLayout != null) {
            mLoadDataLayout.showLayoutByLoadDataState(LoadDataLayout.STATE_LOAD_DATA_SUCCESS);
        }
    }

    @Override
    public void showError() {
        if (mLoadDataLayout != null) {
            mLoadDataLayout.showLayoutByLoadDataState(LoadDataLayout.STATE_LOAD_DATA_FAILED);
        }
    }

    protected void showSoftInputFromWindow() {
        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    protected void hideSoftInputFromWindow(View view) {
        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    @Override
    protected void onDestroy() {
        // The dialog is closed before the views are unbound, so none stays attached to the window
        // being destroyed.
        dismissProgressDialog();
        if (unbinder != null) {
            unbinder.unbind();
        }
        if (mPresenter != null) {
            // For an RxPresenter this also cancels the requests it started, so no result reaches
            // this destroyed screen.
            mPresenter.detachView();
        }
        super.onDestroy();
    }
}
