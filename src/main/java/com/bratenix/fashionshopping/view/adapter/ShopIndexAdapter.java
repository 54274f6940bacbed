/*
 * Shows each shop showcase entry as a single image tile. Tapping a tile opens GoodsDetailActivity,
 * passing the entry's show id as the extra "showId".
 */
package com.bratenix.fashionshopping.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.bratenix.fashionshopping.R;
import com.bratenix.fashionshopping.base.adapter.BaseRecyclerViewAdapter;
import com.bratenix.fashionshopping.base.adapter.RecyclerViewHolder;
import com.bratenix.fashionshopping.http.response.shop.ShopShowBean;
import com.bratenix.fashionshopping.utils.GlideUtil;
import com.bratenix.fashionshopping.view.activity.GoodsDetailActivity;

public class ShopIndexAdapter extends BaseRecyclerViewAdapter<ShopShowBean.ShopShowData> {

    public ShopIndexAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    protected void bindData(RecyclerViewHolder holder, ShopShowBean.ShopShowData item) {
        ImageView shop_image = holder.getImageView(R.id.shop_image1);
        GlideUtil.displayImage(mContext, item.getMain_img(), shop_image, 0);
        // The listener captures the item from this bind, so a tap opens the show that was bound to
        // the tile when it was set.
        shop_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, GoodsDetailActivity.class);
                intent.putExtra("showId", item.getShow_id());
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.shop_image_adapter;
    }
}
