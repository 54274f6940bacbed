/*
 * Fragments set up in onCreateView the same way screens do: inflate, bind, hook up the optional
 * LoadDataLayout, create and attach the presenter, then initViews. Loading is separate from
 * creation. loadData runs from three places, and mRootView tells whether a view exists yet:
 * onViewCreated, a visible user hint, and being shown again after hide. A fragment that is hidden
 * and shown repeatedly therefore loads each time. onDestroyView clears the binding and mRootView,
 * detaches the presenter, and the next onCreateView builds all of them again.
 */
package com.bratenix.fashionshopping.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.bratenix.fashionshopping.R;
import com.bratenix.fashionshopping.widget.LoadDataLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of every fragment: inflates the layout, binds the views, attaches the presenter that
 * initInjector makes and runs initViews. loadData runs whenever the fragment becomes visible with
 * its view made: in a ViewPager through the user-visible hint, among shown and hidden fragments
 * when it is shown again.
 */
public abstract class BaseFragment<T extends BaseContract.BasePresenter> extends Fragment implements BaseContract.BaseView {

    protected T mPresenter;
    protected Context mContext;
    protected View mRootView;
    private Unbinder unbinder;
    private ProgressDialog mProgressDialog;
    private LoadDataLayout mLoadDataLayout;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept so that toasts and the progress dialog can use the host context. showToast checks
        // it for null first.
        mContext = context;
    }

    @Nullable
    @Override
    @SuppressWarnings("unchecked")
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(getLayoutResId(), container, false);
        // Views are bound against the inflated root, which is not yet attached to the fragment.
        unbinder = ButterKnife.bind(this, mRootView);
        mLoadDataLayout = mRootView.findViewById(R.id.load_data_layout);
        if (mLoadDataLayout != null) {
            mLoadDataLayout.setMainLayout(mRootView.findViewById(R.id.load_main_layout));
            mLoadDataLayout.setOnLoadFailedRefreshClickListener(this::onRefresh);
        }
        // initInjector must set mPresenter here. If it stays null, the fragment runs without a
        // presenter.
        initInjector();
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
        initViews();
        return mRootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This covers the case where the hint was set true before any view existed. That earlier
        // setUserVisibleHint call skipped loadData because mRootView was null, so the load happens
        // now instead.
        if (getUserVisibleHint()) {
            loadData();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A ViewPager may call this before onCreateView. The mRootView check defers that load to
        // onViewCreated.
        if (isVisibleToUser && mRootView != null) {
            loadData();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // A fragment switched from hidden to shown loads again. A fragment being hidden, or one
        // without a view, does not.
        if (!hidden && mRootView != null) {
            loadData();
        }
    }

    protected abstract int getLayoutResId();

    protected abstract void initInjector();

    protected abstract void initViews();

    /**
     * The default does nothing. Subclasses that fetch data override it.
     */
    protected void loadData() {
    }

    /**
     * Called by a tap on the failed-load view.
     */
    protected void onRefresh() {
        showLoading();
        loadData();
    }

    public void showToast(String msg) {
        // Between onAttach calls mContext may be null, for example on a fragment that was never
        // attached. Then no toast is shown.
        if (mContext != null) {
            Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
        }
    }

    public void showMessage(String msg) {
        showToast(msg);
    }

    public void showProgressDialog() {
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(mContext);
            mProgressDialog.setMessage("加载中...");
        }
        // isAdded keeps the dialog from showing once the fragment is no longer in its activity.
        if (!mProgressDialog.isShowing() && isAdded()) {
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

    @Override
    public void onDestroyView() {
        dismissProgressDialog();
        if (unbinder != null) {
            unbinder.unbind();
            // The reference is cleared because the generated binding throws IllegalStateException
            // when unbind is called a second time.
            unbinder = null;
        }
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        // With no view left, later hint or hidden changes no longer trigger loadData until a new
        // view is made.
        mRootView = null;
        super.onDestroyView();
    }
}
