/*
 * Fills one row of the personal-centre message list for each MessageBean. The base adapter
 * supplies the view holder and calls bindData with each item. This class copies the avatar, sender
 * nickname, creation time and message text into the views of one shared row layout.
 */
package com.bratenix.fashionshopping.view.adapter;

import android.content.Context;

import com.bratenix.fashionshopping.R;
import com.bratenix.fashionshopping.base.adapter.BaseRecyclerViewAdapter;
import com.bratenix.fashionshopping.base.adapter.RecyclerViewHolder;
import com.bratenix.fashionshopping.bean.MessageBean;
import com.bratenix.fashionshopping.utils.GlideUtil;

/**
 * 个人中心--我的消息
 */

public class MessageAdapter extends BaseRecyclerViewAdapter<MessageBean> {
    public MessageAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bindData(RecyclerViewHolder holder, MessageBean bean) {
        // GlideUtil receives the system-message icon as its resource argument. No empty-avatar
        // check is made first, so whatever GlideUtil does with a blank URL applies here.
        GlideUtil.displayImage(mContext, bean.avatar, holder.getImageView(R.id.item_msg_type_iv),
                R.mipmap.icon_msg_system);
        holder.getTextView(R.id.item_msg_name).setText(bean.nickname);
        holder.getTextView(R.id.item_msg_time).setText(bean.create_at);
        holder.getTextView(R.id.item_msg_content).setText(bean.content);
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_recyc_msg;
    }
}
