/*
 * Shows a parcel's tracking history, one row per Trace, with the station text in logistic_text and
 * its time in logistic_time, in the order the list supplies them.
 */
package com.bratenix.fashionshopping.view.adapter;

import android.content.Context;
import android.widget.TextView;

import com.bratenix.fashionshopping.R;
import com.bratenix.fashionshopping.base.adapter.BaseRecyclerViewAdapter;
import com.bratenix.fashionshopping.base.adapter.RecyclerViewHolder;
import com.bratenix.fashionshopping.http.response.order.LogisticResponse;

public class LogisticInfoAdapter extends BaseRecyclerViewAdapter<LogisticResponse.Trace> {
    public LogisticInfoAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.logistic_info_adapter;
    }

    @Override
    protected void bindData(RecyclerViewHolder holder, LogisticResponse.Trace trace) {
        TextView textView = holder.getTextView(R.id.logistic_text);
        TextView textTime = holder.getTextView(R.id.logistic_time);
        // Both values are set on each bind with no branching, so a recycled row always shows the
        // current trace.
        textView.setText(trace.getAcceptStation());
        textTime.setText(trace.getAcceptTime());
    }
}
