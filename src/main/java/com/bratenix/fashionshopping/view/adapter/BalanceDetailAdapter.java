/*
 * Shows one balance entry per row of item_recyc_my_balance_detail, copying the bean's title, date
 * and amount fields straight into three text views with no formatting or branching.
 */
package com.bratenix.fashionshopping.view.adapter;

import android.content.Context;

import com.bratenix.fashionshopping.R;
import com.bratenix.fashionshopping.base.adapter.BaseRecyclerViewAdapter;
import com.bratenix.fashionshopping.base.adapter.RecyclerViewHolder;
import com.bratenix.fashionshopping.bean.OrderSaleInputBean;

public class BalanceDetailAdapter extends BaseRecyclerViewAdapter<OrderSaleInputBean> {

    public BalanceDetailAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_recyc_my_balance_detail;
    }

    @Override
    protected void bindData(RecyclerViewHolder holder, OrderSaleInputBean bean) {
        // Fields are read directly rather than through getters, so the text is whatever the bean
        // holds at bind time.
        holder.getTextView(R.id.item_balance_detail_type).setText(bean.title);
        holder.getTextView(R.id.item_balance_detail_time).setText(bean.date);
        holder.getTextView(R.id.item_balance_detail_money).setText(bean.amount);
    }
}
