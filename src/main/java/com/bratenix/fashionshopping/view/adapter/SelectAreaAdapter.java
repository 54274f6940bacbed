/*
 * Lists the provinces, cities or districts to choose from when setting a delivery address. Each
 * GetAreaResponse.Area becomes one row showing its name.
 */
package com.bratenix.fashionshopping.view.adapter;

import android.content.Context;
import android.widget.TextView;

import com.bratenix.fashionshopping.R;
import com.bratenix.fashionshopping.base.adapter.BaseRecyclerViewAdapter;
import com.bratenix.fashionshopping.base.adapter.RecyclerViewHolder;
import com.bratenix.fashionshopping.http.response.user.GetAreaResponse;

/**
 * 设置--收货地址--省市区选择adapter
 */

public class SelectAreaAdapter extends BaseRecyclerViewAdapter<GetAreaResponse.Area> {

    public SelectAreaAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    protected void bindData(RecyclerViewHolder holder, GetAreaResponse.Area bean) {
        TextView mTextView = holder.getTextView(R.id.tv_name);
        mTextView.setText(bean.getName());
        // Every bound row is reset to unselected. A recycled view therefore never keeps the
        // selected state from an earlier item, and any highlight has to be applied after binding.
        mTextView.setSelected(false);
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_select_address_layout;
    }
}
