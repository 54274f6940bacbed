/*
 * Dialog that lists reward description strings. Each string from the constructor's list becomes
 * one row in a vertical RecyclerView, and the dismiss button closes the dialog. initViews runs on
 * the first show, so the list is handed to the adapter at that point.
 */
package com.bratenix.fashionshopping.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.bratenix.fashionshopping.R;
import com.bratenix.fashionshopping.base.adapter.BaseRecyclerViewAdapter;
import com.bratenix.fashionshopping.base.adapter.RecyclerViewHolder;

import java.util.ArrayList;

public class RewardExplainDialog extends BaseDialog {

    private ArrayList<String> rewardList;

    public RewardExplainDialog(Context context, ArrayList<String> rewardList) {
        super(context, R.layout.dialog_reward_explain);
        this.rewardList = rewardList;
    }

    @Override
    protected void initViews() {
        RecyclerView recyclerView = findViewById(R.id.dialog_reward_explain_rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Uses the context stored by BaseDialog; the list is passed to the adapter as it is.
        recyclerView.setAdapter(new RewardAdapter(mContext,rewardList));
    }

    @Override
    protected void bindListener() {
        View dismissBtn = findViewById(R.id.dialog_reward_dismiss_btn);
        dismissBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    private class RewardAdapter extends BaseRecyclerViewAdapter<String> {

        private RewardAdapter(Context context, ArrayList<String> mDataList) {
            super(mDataList, context);
        }

        @Override
        protected void bindData(RecyclerViewHolder holder, String data) {
            // Each row's TextView shows the string bound to that row.
            TextView textView = holder.getTextView(R.id.item_sale_reward_text);
            textView.setText(data);
        }

        @Override
        protected int getItemLayoutId(int i) {
            // Every row uses the same layout, whatever the position i.
            return R.layout.item_recyc_sale_reward;
        }
    }
}
