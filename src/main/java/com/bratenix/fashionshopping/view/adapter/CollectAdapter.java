/*
 * Lists collected items and also serves the swipe and drag helper through ItemTouchActionCallback.
 * bindData fills the image, title and nickname, and wires the delete view to the CollectCallback,
 * which must be set with setCollectCallback before the first delete tap. The helper asks
 * getContentView and getMenuWidth for the sliding part of a row and the width it may reveal.
 * onMove reorders mList as items are dragged.
 */
package com.bratenix.fashionshopping.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.bratenix.fashionshopping.R;
import com.bratenix.fashionshopping.base.adapter.BaseRecyclerViewAdapter;
import com.bratenix.fashionshopping.base.adapter.RecyclerViewHolder;
import com.bratenix.fashionshopping.http.response.user.CollectListResp;
import com.bratenix.fashionshopping.interfaces.CollectCallback;
import com.bratenix.fashionshopping.utils.GlideUtil;
import com.bratenix.fashionshopping.view.itemtouchhelper.ItemTouchActionCallback;

import java.util.Collections;

public class CollectAdapter extends BaseRecyclerViewAdapter<CollectListResp.CollectBean> implements ItemTouchActionCallback{
    private CollectCallback collectCallback;
    public CollectAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_collect_adapter;
    }

    @Override
    protected void bindData(RecyclerViewHolder holder, CollectListResp.CollectBean collectBean) {
        GlideUtil.displayCircleImage(mContext, collectBean.getMain_img(), holder.getImageView(R.id.item_goods_img), R.mipmap.icon_head);
        // An empty or null show title falls back to the fixed text "试穿", so the name view never
        // keeps a recycled row's title.
        if (TextUtils.isEmpty(collectBean.getShow_title())){
            holder.getTextView(R.id.item_goods_name).setText("试穿");
        }else {
            holder.getTextView(R.id.item_goods_name).setText(collectBean.getShow_title());
        }
        holder.getTextView(R.id.item_goods_attr).setText(collectBean.getNickname());

        holder.getView(R.id.delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The callback receives only the show id; removing the row from the list is left
                // to the callback's owner.
                collectCallback.deleteCallect(collectBean.getShow_id());
            }
        });
    }


    @Override
    public View getContentView(RecyclerView.ViewHolder holder) {
        return ((RecyclerViewHolder)holder).getView(R.id.ll_friend_to);

    }

    @Override
    public int getMenuWidth(RecyclerView.ViewHolder holder) {
        // getWidth is the measured width, so it is 0 until the row has been laid out.
        return ((RecyclerViewHolder)holder).getView(R.id.delete).getWidth();
    }

    @Override
    public void onMove(int fromPosition, int toPosition) {
        // Swapping keeps mList in step with the on-screen order, and notifyItemMoved then animates
        // just this pair instead of rebinding the whole list.
        Collections.swap(mList, fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);

    }

    @Override
    public void onMoved(int fromPosition, int toPosition) {

    }

    public CollectCallback getCollectCallback() {
        return collectCallback;
    }

    public void setCollectCallback(CollectCallback collectCallback) {
        this.collectCallback = collectCallback;
    }
}
