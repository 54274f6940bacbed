/*
 * Bottom dialog that lists goods in a RecyclerView and lets the user change each item's quantity
 * before submitting. The constructor only stores the goods and the callback; initView builds the
 * adapter from those goods. The +/- buttons write quantity straight into the GoodsBean items the
 * adapter binds, so edits live on the beans rather than in view state. Close dismisses the dialog;
 * submit only notifies the callback and leaves dismissal to it.
 */
package com.bratenix.fashionshopping.view.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bratenix.fashionshopping.R;
import com.bratenix.fashionshopping.base.adapter.BaseRecyclerViewAdapter;
import com.bratenix.fashionshopping.base.adapter.RecyclerViewHolder;
import com.bratenix.fashionshopping.bean.GoodsBean;
import com.bratenix.fashionshopping.utils.GlideUtil;
import com.bratenix.fashionshopping.widget.BaseBottomDialog;

import java.util.ArrayList;
import java.util.List;

public class GoodsDetailDialog extends BaseBottomDialog implements View.OnClickListener {
    private ImageView close;
    private TextView tvSubmit;
    private RecyclerView recyclerView;
    private GoodsDetailCallback callback;
    /**
     * Held only until initView builds the adapter from it.
     */
    private ArrayList<GoodsBean> goods;
    private GoodsDetailAdapter mAdapter;

    public GoodsDetailDialog(Context context, ArrayList<GoodsBean> goods, GoodsDetailCallback callback) {
        super(context, R.layout.dialog_commodity_detail);

        this.goods = goods;
        this.callback = callback;
    }

    @Override
    protected void initView() {
        close = findViewById(R.id.dialog_commodity_dismiss);
        recyclerView = findViewById(R.id.dialog_commodity_recyclerView);
        // Without a layout manager the RecyclerView lays out no rows.
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        mAdapter = new GoodsDetailAdapter(goods, context);
        recyclerView.setAdapter(mAdapter);
        tvSubmit = findViewById(R.id.dialog_commodity_submit);
    }

    @Override
    protected void bindListener() {
        close.setOnClickListener(this);
        tvSubmit.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        // Both buttons share this listener, so the view id picks the action; any other id falls
        // through and does nothing.
        switch (v.getId()) {
            case R.id.dialog_commodity_dismiss:
                dismiss();
                break;
            case R.id.dialog_commodity_submit:
                // A null callback makes submit a no-op.
                if (callback != null) {
                    callback.submit();
                }
                break;
        }
    }

    private class GoodsDetailAdapter extends BaseRecyclerViewAdapter<GoodsBean> {
        public GoodsDetailAdapter(List<GoodsBean> list, Context context) {
            super(list, context);
        }


        @Override
        @SuppressLint("SetTextI18n")
        protected void bindData(RecyclerViewHolder holder, GoodsBean item) {
            GlideUtil.displayBigImage(GoodsDetailDialog.this.context, item.img, holder.getImageView(R.id.dialog_commodity_cover_iv), R.mipmap.app_logo);
            holder.getTextView(R.id.dialog_commodity_title).setText(item.title);
            holder.getTextView(R.id.dialog_commodity_color).setText("颜色：" + item.color);
            holder.getTextView(R.id.dialog_commodity_size).setText("尺码：" + item.size);
            holder.getTextView(R.id.dialog_commodity_price).setText("价格：" + item.price + "元");
            // This view is captured by both click lambdas, so each press refreshes the count it
            // shows.
            TextView textView = holder.getTextView(R.id.goods_num);
            textView.setText(String.valueOf(item.quantity));
            ImageView reduce = holder.getImageView(R.id.number_sub_btn);
            // Listeners are set again on every bind, replacing earlier ones, so a recycled row
            // always edits the item it currently shows. Quantity is held to 0..5: from 1, reduce
            // gives 0 and a second press returns early; from 5, add returns early.
            reduce.setOnClickListener(v -> {
                if (item.quantity <= 0) {
                    return;
                }
                item.quantity--;
                textView.setText(String.valueOf(item.quantity));
            });
            ImageView add = holder.getImageView(R.id.number_add_btn);
            add.setOnClickListener(v -> {
                if (item.quantity >= 5) {
                    return;
                }
                item.quantity++;
                textView.setText(String.valueOf(item.quantity));
            });
        }

        @Override
        protected int getItemLayoutId(int viewType) {
            return R.layout.item_commodity_detail;
        }
    }

    /**
     * submit carries no data, so the receiver must read any changed quantities back from the
     * GoodsBean items.
     */
    public interface GoodsDetailCallback {
        void submit();
    }
}
