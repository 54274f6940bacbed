/*
 * Shows the commission income flow, one row per IncomeBean.FlowBean, using a single row layout.
 * Each row holds the entry time, a title whose first two characters are tinted with a colour
 * resource, and the amount with a plus sign in front.
 */
package com.bratenix.fashionshopping.view.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import com.bratenix.fashionshopping.R;
import com.bratenix.fashionshopping.base.adapter.BaseRecyclerViewAdapter;
import com.bratenix.fashionshopping.base.adapter.RecyclerViewHolder;
import com.bratenix.fashionshopping.bean.IncomeBean;

/**
 * 我的佣金
 */

public class MyCommissionAdapter extends BaseRecyclerViewAdapter<IncomeBean.FlowBean> {

    public MyCommissionAdapter(Context context) {
        super(context);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void bindData(RecyclerViewHolder holder, IncomeBean.FlowBean bean) {
        holder.getTextView(R.id.item_my_income_time).setText(bean.created_at);
        // A SpannableString is needed because a colour span can only be attached to spannable
        // text, not to a plain String.
        SpannableString spannableString = new SpannableString(bean.title);
        // The span covers indices 0 to 2 (end exclusive), so only the first two characters are
        // tinted. A title shorter than two characters makes setSpan throw an
        // IndexOutOfBoundsException. INCLUSIVE_EXCLUSIVE means text inserted at the start takes
        // the colour and text inserted at the end does not.
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.login_66666_color)),
                0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        holder.getTextView(R.id.item_my_income_type).setText(spannableString);
        // The amount is not reformatted; "+" is simply prepended to the money value's string form.
        // For example, a value printing as 8.50 shows as +8.50.
        holder.getTextView(R.id.item_my_income_money).setText("+" + bean.money);
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_recyc_my_income;
    }
}
