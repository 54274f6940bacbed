/*
 * Builds a home feed card for one shop: show images sized from the screen width, the shop's avatar
 * and name, a follow button, body measurements, up to five mark chips and an optional defect note.
 * Image taps open GoodsDetailActivity and shop taps open ShopActivity. A follow tap goes to the
 * HomeInterface given at construction and is written back to the bean. Marks the user picked are
 * read from shared preferences under "user_choice_marks" on every bind and used to highlight
 * matching chips.
 */
package com.bratenix.fashionshopping.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bratenix.fashionshopping.R;
import com.bratenix.fashionshopping.base.adapter.BaseRecyclerViewAdapter;
import com.bratenix.fashionshopping.base.adapter.RecyclerViewHolder;
import com.bratenix.fashionshopping.global.GlobalVariable;
import com.bratenix.fashionshopping.http.response.HomePageBean;
import com.bratenix.fashionshopping.http.response.HomePageShowBean;
import com.bratenix.fashionshopping.http.response.other.AllMarksResp;
import com.bratenix.fashionshopping.interfaces.HomeInterface;
import com.bratenix.fashionshopping.utils.GlideUtil;
import com.bratenix.fashionshopping.utils.GsonHelper;
import com.bratenix.fashionshopping.utils.ListUtil;
import com.bratenix.fashionshopping.utils.SharedPreferencesUtil;
import com.bratenix.fashionshopping.utils.StringUtil;
import com.bratenix.fashionshopping.utils.Util;
import com.bratenix.fashionshopping.view.activity.GoodsDetailActivity;
import com.bratenix.fashionshopping.view.activity.ShopActivity;

import java.util.List;

public class HomeShopAdapter extends BaseRecyclerViewAdapter<HomePageShowBean> {
    private HomeInterface homeInterface;

    public HomeShopAdapter(Context context, HomeInterface homeInterface) {
        super(context);
        this.homeInterface = homeInterface;
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.fragment_home_adapter;
    }

    @Override
    protected void bindData(RecyclerViewHolder holder, HomePageShowBean homePageShowBean) {
        ImageView firstImage = holder.getImageView(R.id.iamge1);
        ImageView imageView2 = holder.getImageView(R.id.iamge2);
        ImageView imageView3 = holder.getImageView(R.id.iamge3);
        ImageView imageView4 = holder.getImageView(R.id.iamge4);

        // Every image is resized on each bind from the current GlobalVariable.screenWidth, so all
        // four get the same box.
        initImageParams(firstImage);
        initImageParams(imageView2);
        initImageParams(imageView3);
        initImageParams(imageView4);

        View imgLinear = holder.getView(R.id.img_linear2);


        List<HomePageBean.Show> showList = homePageShowBean.getShowList();
        // The first show is read unconditionally, so the list must hold at least one element when
        // a row is bound.
        GlideUtil.displayImage(mContext, showList.get(0).getMain_img(), firstImage, 0);
        firstImage.setOnClickListener((view) -> {
            Intent intent = new Intent(mContext, GoodsDetailActivity.class);
            intent.putExtra("showId", showList.get(0).getShow_id());
            mContext.startActivity(intent);
        });

        // The second block is all-or-nothing: with one to three shows only the first image
        // appears, and from four shows up the first four are shown. For example, three shows hide
        // the second image and img_linear2, and shows two and three go undisplayed.
        if (showList.size() < 4) {
            imageView2.setVisibility(View.GONE);
            imgLinear.setVisibility(View.GONE);
        } else {
            imageView2.setVisibility(View.VISIBLE);
            imgLinear.setVisibility(View.VISIBLE);
            GlideUtil.displayImage(mContext, showList.get(1).getMain_img(), imageView2, 0);
            GlideUtil.displayImage(mContext, showList.get(2).getMain_img(), imageView3, 0);
            GlideUtil.displayImage(mContext, showList.get(3).getMain_img(), imageView4, 0);

            imageView2.setOnClickListener((view) -> {
                Intent intent = new Intent(mContext, GoodsDetailActivity.class);
                intent.putExtra("showId", showList.get(1).getShow_id());
                mContext.startActivity(intent);
            });
            imageView3.setOnClickListener((view) -> {
                Intent intent = new Intent(mContext, GoodsDetailActivity.class);
                intent.putExtra("showId", showList.get(2).getShow_id());
                mContext.startActivity(intent);
            });
            imageView4.setOnClickListener((view) -> {
                Intent intent = new Intent(mContext, GoodsDetailActivity.class);
                intent.putExtra("showId", showList.get(3).getShow_id());
                mContext.startActivity(intent);
            });
        }

        ImageView headImg = holder.getImageView(R.id.head_image);
        // An empty shop image shows the default head, not the avatar a recycled row showed before.
        if (StringUtil.isNotEmpty(homePageShowBean.getShopImg())) {
            GlideUtil.displayImage(mContext, homePageShowBean.getShopImg(), headImg, 0);
        } else {
            GlideUtil.displayImage(mContext, null, headImg, R.mipmap.default_head);
        }
        holder.getTextView(R.id.shopping_name).setText(homePageShowBean.getShopName());

        TextView guanzhu = holder.getTextView(R.id.guanzhu);
        // A one-element array lets the lambda change the flag. A follow is written back to the
        // bean too, so a rebind keeps it.
        final boolean[] isFollowed = {homePageShowBean.isFollow()};
        // The label is set from the bean's flag, so a recycled row does not show the previous
        // shop's state.
        initGuanzhu(guanzhu, isFollowed[0]);
        guanzhu.setOnClickListener(view -> {
            switch (view.getId()) {
                case R.id.guanzhu:
                    // The tap only ever follows: once the flag is true, further taps do nothing,
                    // and this adapter has no unfollow path. The label changes at once, without
                    // waiting for followShop to report back.
                    if (!isFollowed[0]) {
                        homeInterface.followShop(String.valueOf(homePageShowBean.getShopId()));
                        guanzhu.setText("已关注");
                        isFollowed[0] = true;
                        homePageShowBean.setFollow(true);
                    }
                    break;
            }
        });


        holder.getTextView(R.id.home_follow_num).setText(homePageShowBean.getFollowNum());
        holder.getTextView(R.id.height).setText(homePageShowBean.getHeight());
        holder.getTextView(R.id.weight).setText(homePageShowBean.getWeight());
        holder.getTextView(R.id.waistline).setText(homePageShowBean.getWaistline());

        //商品标签
        LinearLayout markContent = (LinearLayout) holder.getView(R.id.marks_content);
        List<AllMarksResp.Mark> userMarks = null;
        // The saved choices are read and parsed from JSON on every bind. An empty stored string
        // skips the parse and leaves userMarks null.
        String shareMarks = SharedPreferencesUtil.getSharedPreferences(mContext, "user_choice_marks", "");
        if (!TextUtils.isEmpty(shareMarks)) {
            userMarks = GsonHelper.convertEntities(shareMarks, AllMarksResp.Mark.class);
        }
        if (ListUtil.isNotEmpty(homePageShowBean.getMarks())) {
            markContent.setVisibility(View.VISIBLE);
            // Old chips are removed first because the row is recycled; without this, chips from
            // earlier binds would pile up.
            markContent.removeAllViews();
            TextView textView;
            // One LayoutParams object is shared by all chips and gives each a 10-pixel right
            // margin, so a change to it affects every chip in the row.
            LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            linearParams.rightMargin = 10;
            for (int j = 0; j < homePageShowBean.getMarks().size(); j++) {
                textView = new TextView(mContext);
                textView.setLayoutParams(linearParams);
                textView.setText(homePageShowBean.getMarks().get(j));
                textView.setRight(10);
                textView.setTextSize(12);
                textView.setPadding(15, 2, 15, 1);
                textView.setBackgroundResource(R.drawable.common_mark_bg);
                textView.setTextColor(mContext.getResources().getColor(R.color.colorAccent));
                // A chip turns to the red background with white text when its text equals the
                // content of any saved mark; the inner loop stops at the first match.
                if (!ListUtil.isEmpty(userMarks)) {
                    for (int i = 0; i < userMarks.size(); i++) {
                        if (userMarks.get(i).getContent().equals(homePageShowBean.getMarks().get(j))) {
                            textView.setBackgroundResource(R.drawable.common_marks_red_none_padding);
                            textView.setTextColor(mContext.getResources().getColor(R.color.white));
                            break;
                        }
                    }
                }
                markContent.addView(textView);
                // The break comes after the add, so at most five chips appear: with seven marks, j
                // runs from 0 to 4 and the last two are dropped.
                if (j == 4) {
                    break;
                }
            }
        } else {
            markContent.setVisibility(View.GONE);
        }
        LinearLayout defectContent = (LinearLayout) holder.getView(R.id.defect_content);
        // The defect box shows only for a non-empty defect string and is hidden otherwise, so a
        // recycled row doesn't keep an old note.
        if (StringUtil.isNotEmpty(homePageShowBean.getDefect())) {
            defectContent.setVisibility(View.VISIBLE);
            holder.getTextView(R.id.defect_text).setText(homePageShowBean.getDefect());
        } else {
            defectContent.setVisibility(View.GONE);
        }

        // Both the shop_touch area and the avatar open ShopActivity with "shopId" and "shopName"
        // for this row's shop.
        holder.getView(R.id.shop_touch).setOnClickListener(v -> {
            Intent intent = new Intent(mContext, ShopActivity.class);
            intent.putExtra("shopId", homePageShowBean.getShopId());
            intent.putExtra("shopName", homePageShowBean.getShopName());
            mContext.startActivity(intent);
        });
        headImg.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, ShopActivity.class);
            intent.putExtra("shopId", homePageShowBean.getShopId());
            intent.putExtra("shopName", homePageShowBean.getShopName());
            mContext.startActivity(intent);
        });
    }

    private void initGuanzhu(TextView guanzhu, boolean isFollowed) {
        if (isFollowed) {
            guanzhu.setText("已关注");
        } else {
            guanzhu.setText("+关注");
        }
    }

    /**
     * 设置图片的宽高
     */
    private void initImageParams(ImageView imageView) {
        // Two images fit side by side once 25dp of spacing is removed. If dpToPixel returns 75 on
        // a 1080-pixel screen, the width is (1080 - 75) / 2 = 502 after integer division, and the
        // height is 502 * 4 / 3 = 669, a 3:4 portrait box.
        int width = (GlobalVariable.screenWidth - Util.dpToPixel(mContext, 25)) / 2;
        int height = width * 4 / 3;

        // The cast requires each image's parent to be a LinearLayout; the params object is changed
        // in place and set again so the new size is applied.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        imageView.setLayoutParams(layoutParams);
    }
}
