/*
 * Binds an order confirmation, one row per shop. Each row shows the shop's avatar and name, and
 * its goods total and discount rounded to two decimals. It also holds a nested ListView of that
 * shop's goods, served by a fresh ShopCartMakeMessageItem. Because that ListView sits inside a
 * scrolling row, bindData measures one goods row and sets the ListView's height to cover the whole
 * goods list.
 */
package com.bratenix.fashionshopping.view.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bratenix.fashionshopping.R;
import com.bratenix.fashionshopping.base.adapter.BaseRecyclerViewAdapter;
import com.bratenix.fashionshopping.base.adapter.RecyclerViewHolder;
import com.bratenix.fashionshopping.http.response.shop.ConfirmOrderInfo;
import com.bratenix.fashionshopping.utils.GlideUtil;
import com.bratenix.fashionshopping.utils.StringUtil;

import java.math.BigDecimal;

/**
 * 店铺商品订单
 */


public class OrderGoodsInfoAdapter extends BaseRecyclerViewAdapter<ConfirmOrderInfo.ArrOrderInfo> {

    /**
     * This adapter keeps its own copy of the context passed in. It is used for image loading and
     * for creating the goods adapter. setmContext replaces it for any later binds.
     */
    private Context mContext;

    public OrderGoodsInfoAdapter(Context context) {
        super(context);
        this.mContext = context;
    }

    public Context getmContext() {
        return mContext;
    }

    public void setmContext(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    protected void bindData(RecyclerViewHolder holder, ConfirmOrderInfo.ArrOrderInfo bean) {
        //店铺头像和店铺标题
        ImageView shopImage = holder.getImageView(R.id.shop_info_image);
        TextView shopTitle = holder.getTextView(R.id.shop_name);
        //判断图片地址是否存在
        if (StringUtil.isNotEmpty(bean.getShopAvatar())) {
            // When an avatar URL exists it is loaded with 0 as GlideUtil's resource argument.
            // Otherwise the default head image is set directly.
            GlideUtil.displayImage(this.mContext, bean.getShopAvatar(), shopImage, 0);
        } else {
            shopImage.setImageResource(R.mipmap.default_head);
        }
        //设置标题
        shopTitle.setText(bean.getShopName());
        //设置店铺--购物商品合计
        String totalPrice = bean.getTotalPrice().setScale(2, BigDecimal.ROUND_HALF_UP).toString();
        TextView shopTotalPrice = holder.getTextView(R.id.total_amount);
        shopTotalPrice.setText("￥" + totalPrice);

        //设置顾客优惠券
        TextView allBuyDiscountTextView = holder.getTextView(R.id.goods_coupon);
        // The discount is rounded the same way, so 3.5 shows as ￥3.50.
        String allBuyDiscountValue = bean.getAllBuyDiscount().setScale(2, BigDecimal.ROUND_HALF_UP).toString();
        allBuyDiscountTextView.setText("￥" + allBuyDiscountValue);

        //判断是否有商品
        if (bean != null && bean.getGoods() != null && bean.getGoods().size() > 0) {
            ListView orderGoodsList = (ListView) holder.getView(R.id.order_goods_info_list);
            //设置商品信息
            ShopCartMakeMessageItem shopCartMessageItem = new ShopCartMakeMessageItem(this.mContext);

            shopCartMessageItem.setmList(bean.getGoods());
            orderGoodsList.setAdapter(shopCartMessageItem);
            // A ListView inside a list row is measured to its first row only, so it is given the
            // height of all the shop's goods rows (the rows are all of one height).
            View row = shopCartMessageItem.getView(0, null, orderGoodsList);
            // The value 0 is MeasureSpec.UNSPECIFIED with size 0, so the row reports its natural
            // height without any parent constraint.
            row.measure(0, 0);
            int n = bean.getGoods().size();
            // The height is the row height times the count, plus one divider between each pair of
            // rows. For example, 120 px rows, a 2 px divider and 3 goods give 120*3 + 2*2 = 364
            // px.
            orderGoodsList.getLayoutParams().height = row.getMeasuredHeight() * n + orderGoodsList.getDividerHeight() * (n - 1);
        }
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.order_goods_info_adapter;
    }
}
