/*
 * Renders each followed shop as a card: an avatar and nickname that open ShopActivity, a follower
 * count, an unfollow button, weight and height, and up to four show thumbnails that each open
 * GoodsDetailActivity. The FollowInterface passed in at construction receives unfollow taps; the
 * adapter itself never removes the row. Every listener is a lambda capturing the bean bound at
 * that moment, so recycled holders are rewired on each bindData call.
 */
package com.bratenix.fashionshopping.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bratenix.fashionshopping.R;
import com.bratenix.fashionshopping.base.adapter.BaseRecyclerViewAdapter;
import com.bratenix.fashionshopping.base.adapter.RecyclerViewHolder;
import com.bratenix.fashionshopping.http.response.FollowListBean;
import com.bratenix.fashionshopping.interfaces.FollowInterface;
import com.bratenix.fashionshopping.utils.GlideUtil;
import com.bratenix.fashionshopping.utils.ListUtil;
import com.bratenix.fashionshopping.utils.NumberUtil;
import com.bratenix.fashionshopping.view.activity.GoodsDetailActivity;
import com.bratenix.fashionshopping.view.activity.ShopActivity;

import java.util.List;

public class FollowAdapter extends BaseRecyclerViewAdapter<FollowListBean.FollowInfoBean> {
    private FollowInterface followInterface;

    public FollowAdapter(Context context, FollowInterface followInterface) {
        super(context);
        this.followInterface = followInterface;
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.fragment_follow_adapter;
    }

    @Override
    protected void bindData(RecyclerViewHolder holder, FollowListBean.FollowInfoBean followInfoBean) {
        ImageView headImage = holder.getImageView(R.id.head_image);
        GlideUtil.displayImage(mContext, followInfoBean.getAvatar(), headImage, 0);
        // Avatar and name open the same screen with the same two extras, "shopId" and "shopName",
        // so either tap lands on this shop.
        headImage.setOnClickListener((view) -> {
            Intent intent = new Intent(mContext, ShopActivity.class);
            intent.putExtra("shopId",followInfoBean.getShop_id());
            intent.putExtra("shopName", followInfoBean.getNickname());
            mContext.startActivity(intent);
        });
        TextView shoppingName = holder.getTextView(R.id.shopping_name);
        shoppingName.setText(followInfoBean.getNickname());
        shoppingName.setOnClickListener(view -> {
            Intent intent = new Intent(mContext, ShopActivity.class);
            intent.putExtra("shopId",followInfoBean.getShop_id());
            intent.putExtra("shopName", followInfoBean.getNickname());
            mContext.startActivity(intent);
        });
        TextView followNum = holder.getTextView(R.id.home_follow_num);
        // A null count shows the fixed placeholder "暂无"; any other value is formatted by
        // NumberUtil.getFollowNum before display.
        if (followInfoBean.getFollow_num() != null) {
            followNum.setText(NumberUtil.getFollowNum(followInfoBean.getFollow_num()));
        } else {
            followNum.setText("暂无");
        }

        holder.getTextView(R.id.guanzhu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is attached only to the guanzhu view, so the switch always takes
                // this case. The shop id is turned into a String for cancelFollowShop.
                switch (view.getId()) {
                    case R.id.guanzhu:
                        followInterface.cancelFollowShop(String.valueOf(followInfoBean.getShop_id()));
                        break;
                }
            }
        });

        // Weight gets the suffix "斤" appended, while height is shown as its bare value.
        holder.getTextView(R.id.weight).setText(followInfoBean.getWeight() + "斤");
        holder.getTextView(R.id.height).setText(String.valueOf(followInfoBean.getHeight()));
        ImageView followImage1 = holder.getImageView(R.id.follow_img1);
        ImageView followImage2 = holder.getImageView(R.id.follow_img2);
        ImageView followImage3 = holder.getImageView(R.id.follow_img3);
        ImageView followImage4 = holder.getImageView(R.id.follow_img4);
        View followLinear = holder.getView(R.id.follow_linear);
        List<FollowListBean.Show> shows = followInfoBean.getShows();
        // Clearing all four listeners first stops a recycled card from keeping the click targets
        // of the shop it showed before, for example when the new shop has fewer shows.
        followImage1.setOnClickListener(null);
        followImage2.setOnClickListener(null);
        followImage3.setOnClickListener(null);
        followImage4.setOnClickListener(null);
        // With no shows, as ListUtil.isEmpty judges it, the whole thumbnail strip is hidden and no
        // image is loaded.
        if (ListUtil.isEmpty(shows)) {
            followLinear.setVisibility(View.GONE);
        } else {
            followLinear.setVisibility(View.VISIBLE);
            GlideUtil.displayImage(mContext, shows.get(0).getMain_img(), followImage1, 0);
            followImage1.setOnClickListener(v -> {
                Intent intent = new Intent(mContext, GoodsDetailActivity.class);
                // Each thumbnail's lambda reads a fixed index from the captured list, so the first
                // image always opens the first show of this shop.
                intent.putExtra("showId", shows.get(0).getShow_id());
                mContext.startActivity(intent);
            });
            // Thumbnails two to four are hidden before the size checks, so only as many appear as
            // there are shows. With two shows, images 1 and 2 are visible, and 3 and 4 stay gone
            // without listeners. Shows beyond the fourth are never displayed.
            followImage2.setVisibility(View.GONE);
            followImage3.setVisibility(View.GONE);
            followImage4.setVisibility(View.GONE);
            if (shows.size() >= 2) {
                followImage2.setVisibility(View.VISIBLE);
                GlideUtil.displayImage(mContext, shows.get(1).getMain_img(), followImage2, 0);
                followImage2.setOnClickListener(v -> {
                    Intent intent = new Intent(mContext, GoodsDetailActivity.class);
                    intent.putExtra("showId", shows.get(1).getShow_id());
                    mContext.startActivity(intent);
                });
            }

            if (shows.size() >= 3) {
                followImage3.setVisibility(View.VISIBLE);
                GlideUtil.displayImage(mContext, shows.get(2).getMain_img(), followImage3, 0);
                followImage3.setOnClickListener(v -> {
                    Intent intent = new Intent(mContext, GoodsDetailActivity.class);
                    intent.putExtra("showId", shows.get(2).getShow_id());
                    mContext.startActivity(intent);
                });
            }

            if (shows.size() >= 4) {
                followImage4.setVisibility(View.VISIBLE);
                GlideUtil.displayImage(mContext, shows.get(3).getMain_img(), followImage4, 0);
                followImage4.setOnClickListener(v -> {
                    Intent intent = new Intent(mContext, GoodsDetailActivity.class);
                    intent.putExtra("showId", shows.get(3).getShow_id());
                    mContext.startActivity(intent);
                });
            }
        }
    }
}
