/*
 * Fragment that shows total commission income and its flow records, backed by MyIncomePresenter
 * built with 2. After loadData, the presenter answers through showIncomeBean, which styles the
 * total and refills the list, or through requestFail, which toasts the message. showSaleInputList
 * and the date chooser's click handler have empty bodies.
 */
package com.bratenix.fashionshopping.view.fragment;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;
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
import com.bratenix.fashionshopping.view.adapter.MyCommissionAdapter;

import java.util.ArrayList;

public class MyCommissionFragment extends BaseFragment<MyIncomePresenter>
        implements MyIncomeContract.View {
    @BindView(R.id.my_income_commission_year)
    TextView tvYear;
    @BindView(R.id.my_income_commission_month)
    TextView tvMonth;
    @BindView(R.id.my_income_commission_choose_date)
    ImageView ivChoose;
    @BindView(R.id.my_income_commission_total)
    TextView tvTotal;
    @BindView(R.id.load_main_layout)
    RecyclerView recyclerView;

    private MyCommissionAdapter mAdapter;
    /**
     * One list instance is reused on every load: cleared and refilled, never replaced.
     */
    private ArrayList<IncomeBean.FlowBean> mList = new ArrayList<>();

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_my_income_commission;
    }

    @Override
    protected void initInjector() {
        mPresenter = new MyIncomePresenter(mContext, 2);

    }

    @Override
    protected void initViews() {
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new MyCommissionAdapter(mContext);
        recyclerView.setAdapter(mAdapter);

        // The adapter holds the shared list before any data arrives.
        mAdapter.setList(mList);
    }

    @Override
    protected void loadData() {
        super.loadData();
        if (mPresenter != null) {
            mPresenter.getData();
        }
    }

    @OnClick(R.id.my_income_commission_choose_date)
    public void onClick() {
    }

    @Override
    public void showSaleInputList(OrderSaleInputBean inputBean) {

    }

    @Override
    public void showIncomeBean(IncomeBean bean) {
        if (bean != null) {
            // The text is a three-character prefix, then the total, then one unit character, so
            // the number starts at index 3. For example, inputTotal 128.5 gives a 9-character
            // string, and String.valueOf has length 5, so both spans cover [3, 8), exactly the
            // number.
            SpannableString spannableString = new SpannableString("总收入" + bean.inputTotal + "元");
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextCompat.getColor(mContext
                    , R.color.red_d9390f_color));
            // Concatenation and String.valueOf format the total the same way, so the end index
            // lines up. EXCLUSIVE_EXCLUSIVE keeps the span from growing at either edge.
            spannableString.setSpan(colorSpan, 3, String.valueOf(bean.inputTotal).length() + 3
                    , Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // With dip set to true, 20 means density-independent pixels, not raw pixels.
            AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(20, true);
            spannableString.setSpan(absoluteSizeSpan, 3, String.valueOf(bean.inputTotal).length() + 3
                    , Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvTotal.setText(spannableString);

            mList.clear();
            // If ListUtil.isEmpty reports allRecords empty, the list stays cleared, so no old rows
            // remain.
            if (!ListUtil.isEmpty(bean.allRecords)) {
                mList.addAll(bean.allRecords);

            }
            mAdapter.setList(mList);
        }
    }

    @Override
    public void requestFail(String msg) {
        showToast(msg);
    }
}
