/*
 * Fragment that shows the current balance and its detail list, backed by MyIncomePresenter.
 * loadData asks the presenter for data, and the presenter answers through the
 * MyIncomeContract.View callbacks. showSaleInputList fills the balance text and the list,
 * requestFail toasts the message, and showIncomeBean has an empty body here. The cached balance
 * decides whether the button opens PullOutActivity.
 */
package com.bratenix.fashionshopping.view.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bratenix.fashionshopping.R;
import com.bratenix.fashionshopping.base.BaseFragment;
import com.bratenix.fashionshopping.bean.IncomeBean;
import com.bratenix.fashionshopping.bean.OrderSaleInputBean;
import com.bratenix.fashionshopping.http.contract.MyIncomeContract;
import com.bratenix.fashionshopping.http.presenter.MyIncomePresenter;
import com.bratenix.fashionshopping.utils.ListUtil;
import com.bratenix.fashionshopping.view.activity.PullOutActivity;
import com.bratenix.fashionshopping.view.adapter.BalanceDetailAdapter;

import java.util.ArrayList;

public class MyBalanceFragment extends BaseFragment<MyIncomePresenter>
        implements MyIncomeContract.View {

    @BindView(R.id.my_income_balance)
    TextView tvBalance;
    @BindView(R.id.my_income_balance_detail)
    RecyclerView recyclerView;

    private BalanceDetailAdapter mAdapter;
    /**
     * One list instance serves every refresh; it is cleared and refilled, never replaced.
     */
    private ArrayList<OrderSaleInputBean> mList = new ArrayList<>();
    /**
     * Stays 0 until the first non-null result arrives, so the button refuses before data has
     * loaded.
     */
    private double balance;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_my_income_balance;
    }

    @Override
    protected void initInjector() {
        // Built with 1, where the commission fragment passes 2 to the same presenter.
        mPresenter = new MyIncomePresenter(mContext, 1);
    }

    @Override
    protected void initViews() {
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new BalanceDetailAdapter(mContext);
        recyclerView.setAdapter(mAdapter);

        // The adapter gets the still-empty shared list up front, before any data arrives.
        mAdapter.setList(mList);
    }

    @Override
    protected void loadData() {
        super.loadData();
        // Skips the request if initInjector left no presenter.
        if (mPresenter != null) {
            mPresenter.getData();
        }
    }

    @OnClick(R.id.my_income_go_pull_out)
    public void onClick() {
        // Zero or a negative balance shows a toast and returns; any positive value opens
        // PullOutActivity.
        if (balance <= 0) {
            showToast("当前余额为0，无法提现");
            return;
        }

        startActivity(new Intent(mContext, PullOutActivity.class));
    }

    @Override
    public void showSaleInputList(OrderSaleInputBean bean) {
        // A null bean leaves the previous balance and rows on screen.
        if (bean != null) {
            balance = bean.leftTakeoutMoney;
            tvBalance.setText(String.valueOf(bean.leftTakeoutMoney));
            mList.clear();
            // If ListUtil.isEmpty reports allList empty, the list stays cleared rather than
            // keeping old rows.
            if (!ListUtil.isEmpty(bean.allList)) {
                mList.addAll(bean.allList);
            }
            mAdapter.setList(mList);
        }
    }

    @Override
    public void showIncomeBean(IncomeBean bean) {

    }

    @Override
    public void requestFail(String msg) {
        showToast(msg);
    }
}
