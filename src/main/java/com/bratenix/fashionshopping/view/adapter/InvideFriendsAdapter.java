/*
 * Lists invitations the user has sent, one row each, showing the invited phone number passed
 * through Util.dealPhoneNumber, the creation time and a coloured status. The money view in the row
 * layout is always hidden here.
 */
package com.bratenix.fashionshopping.view.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bratenix.fashionshopping.R;
import com.bratenix.fashionshopping.base.adapter.BaseRecyclerViewAdapter;
import com.bratenix.fashionshopping.base.adapter.RecyclerViewHolder;
import com.bratenix.fashionshopping.http.response.user.InviteResponse;
import com.bratenix.fashionshopping.utils.Util;

public class InvideFriendsAdapter extends BaseRecyclerViewAdapter<InviteResponse.InvideInfo> {
    public InvideFriendsAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.invite_friends_item;
    }

    @Override
    protected void bindData(RecyclerViewHolder holder, InviteResponse.InvideInfo invideInfo) {
        TextView itemMyIncomeContent = holder.getTextView(R.id.item_my_income_content);
        TextView itemMyIncomeTime = holder.getTextView(R.id.item_my_income_time);
        TextView itemMyIncomeType = holder.getTextView(R.id.item_my_income_type);
        TextView itemMyIncomeMoney = holder.getTextView(R.id.item_my_income_money);
        itemMyIncomeContent.setText("邀请 " + Util.dealPhoneNumber(invideInfo.getTelephone()));
        itemMyIncomeTime.setText(invideInfo.getCreated_at());
        // 0 shows "等待注册" in yellow, 1 shows "成功注册" in green, and any other value shows "邀请失败" in
        // grey. Text and colour are set in every branch, so recycled rows never mix states.
        if (invideInfo.getIs_success() == 0) {
            itemMyIncomeType.setText("等待注册");
            itemMyIncomeType.setTextColor(mContext.getResources().getColor(R.color.yellow_FF9623_color));
        } else if (invideInfo.getIs_success() == 1) {
            itemMyIncomeType.setText("成功注册");
            itemMyIncomeType.setTextColor(mContext.getResources().getColor(R.color.green_5AC146_color));
        } else {
            itemMyIncomeType.setText("邀请失败");
            itemMyIncomeType.setTextColor(mContext.getResources().getColor(R.color.gray_999999_color));
        }
        // Hidden on every bind, since this list has no amount to show.
        itemMyIncomeMoney.setVisibility(View.GONE);
    }
}
