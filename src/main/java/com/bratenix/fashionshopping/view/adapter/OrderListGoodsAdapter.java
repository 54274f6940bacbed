/*
 * Binds the goods rows shown inside each order, one row per GoodsInfo. The row shows the image,
 * title, colour, price and quantity. An optional action label is set from the first allowed
 * action, and the row click opens a screen chosen by that action. Return, shipping-info, ship,
 * agree-return and agree-refund actions each open their own screen with the good serialised as
 * JSON. Any other action, or none at all, opens the order detail screen.
 */
package com.bratenix.fashionshopping.view.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bratenix.fashionshopping.R;
import com.bratenix.fashionshopping.base.adapter.BaseRecyclerViewAdapter;
import com.bratenix.fashionshopping.base.adapter.RecyclerViewHolder;
import com.bratenix.fashionshopping.global.ActionEnum;
import com.bratenix.fashionshopping.http.response.order.GoodsInfo;
import com.bratenix.fashionshopping.utils.GlideUtil;
import com.bratenix.fashionshopping.utils.GsonHelper;
import com.bratenix.fashionshopping.utils.ListUtil;
import com.bratenix.fashionshopping.utils.StringUtil;
import com.bratenix.fashionshopping.view.activity.ApplyRefundActivity;
import com.bratenix.fashionshopping.view.activity.DealRefundActivity;
import com.bratenix.fashionshopping.view.activity.OrderDetailActivity;
import com.bratenix.fashionshopping.view.activity.WriteLogisticActivity;

/**
 * 商品订单的详细列表
 */

public class OrderListGoodsAdapter extends BaseRecyclerViewAdapter<GoodsInfo> {

    public OrderListGoodsAdapter(Context context) {
        super(context);
    }

    @Override
    @SuppressLint("SetTextI18n")
    protected void bindData(RecyclerViewHolder holder, GoodsInfo bean) {
        ImageView imageView = holder.getImageView(R.id.order_img);
        TextView orderGoodsTitle = holder.getTextView(R.id.order_goods_title);
        TextView orderGoodsAttr = holder.getTextView(R.id.order_goods_attr);
        TextView orderGoodsPrice = holder.getTextView(R.id.order_goods_price);
        TextView orderGoodsNum = holder.getTextView(R.id.order_goods_num);
        TextView orderFunc = holder.getTextView(R.id.order_func);
        // When the image URL is empty the default head image is set directly. Otherwise the image
        // is loaded through GlideUtil.
        if (StringUtil.isEmpty(bean.getImg())) {
            imageView.setImageResource(R.mipmap.default_head);
        } else {
            GlideUtil.displayImage(mContext, bean.getImg(), imageView, 0);
        }
        orderGoodsTitle.setText(bean.getTitle());
        // For example, a colour value of red shows as "颜色：red".
        orderGoodsAttr.setText("颜色：" + bean.getColor());
        orderGoodsPrice.setText(bean.getPrice());
        orderGoodsNum.setText(String.valueOf(bean.getQuantity()));
        // The label starts hidden on every bind. It becomes visible only for one of the four
        // labelled actions below, so a recycled row never keeps an old label.
        orderFunc.setVisibility(View.GONE); // 如果操作动作不存在,则隐藏

        if (!ListUtil.isEmpty(bean.getAllow_action_list())) {
            // As in the order list, only the first allowed action decides the label and the click
            // target.
            String action = bean.getAllow_action_list().get(0);

            // Only four actions get a visible label. The shipping-info action gets no label but
            // still has its own click branch.
            if (ActionEnum.ACTION_RETURN.getAction().equals(action)) {
                orderFunc.setVisibility(View.VISIBLE);
                orderFunc.setText("退货");
            } else if (ActionEnum.ACTION_SHIP.getAction().equals(action)) {
                orderFunc.setVisibility(View.VISIBLE);
                orderFunc.setText("发货");
            } else if (action.equals(ActionEnum.ACTION_AGREE_RETURN.getAction())) {
                orderFunc.setVisibility(View.VISIBLE);
                orderFunc.setText("同意退货");
            } else if (action.equals(ActionEnum.ACTION_AGREE_REFUND.getAction())) {
                orderFunc.setVisibility(View.VISIBLE);
                orderFunc.setText("同意退款");
            }
            // The whole row is clickable, not just the action label, and it routes by the same
            // first action.
            holder.itemView.setOnClickListener((view) -> {
                if (ActionEnum.ACTION_RETURN.getAction().equals(action)) {
                    Intent intent = new Intent(mContext, ApplyRefundActivity.class);
                    intent.putExtra("goodInfo", GsonHelper.object2JsonStr(bean));
                    mContext.startActivity(intent);
                } else if (action.equals(ActionEnum.ACTION_ENTER_SHIPPING_INFO.getAction())) {
                    Intent intent = new Intent(mContext, WriteLogisticActivity.class);
                    // optType tells WriteLogisticActivity which case it is handling: 0 for
                    // entering shipping info and 1 for shipping, set in the next branch.
                    intent.putExtra("optType", 0);
                    intent.putExtra("goodInfo", GsonHelper.object2JsonStr(bean));
                    mContext.startActivity(intent); //物流信息
                } else if (action.equals(ActionEnum.ACTION_SHIP.getAction())) {
                    Intent intent = new Intent(mContext, WriteLogisticActivity.class);
                    intent.putExtra("optType", 1);
                    intent.putExtra("goodInfo", GsonHelper.object2JsonStr(bean));
                    mContext.startActivity(intent); //物流信息
                } else if (action.equals(ActionEnum.ACTION_AGREE_RETURN.getAction())) {
                    Intent intent = new Intent(mContext, DealRefundActivity.class);
                    intent.putExtra("goodInfo", GsonHelper.object2JsonStr(bean));
                    // DealRefundActivity receives optType 0 for agreeing to a return and 1 for
                    // agreeing to a refund.
                    intent.putExtra("optType", 0);
                    mContext.startActivity(intent);
                } else if (action.equals(ActionEnum.ACTION_AGREE_REFUND.getAction())) {
                    Intent intent = new Intent(mContext, DealRefundActivity.class);
                    intent.putExtra("goodInfo", GsonHelper.object2JsonStr(bean));
                    intent.putExtra("optType", 1);
                    mContext.startActivity(intent);
                } else {
                    // Unrecognised actions open the order detail screen, passing the action along
                    // with the order id.
                    Intent intent = new Intent(mContext, OrderDetailActivity.class);
                    intent.putExtra("orderId", bean.getOrder_id());
                    intent.putExtra("action", action);
                    mContext.startActivity(intent);
                }
            });
        } else {
            // With no allowed actions the row still opens the order detail screen, but without an
            // action extra.
            holder.itemView.setOnClickListener(view -> {
                Intent intent = new Intent(mContext, OrderDetailActivity.class);
                intent.putExtra("orderId", bean.getOrder_id());
                mContext.startActivity(intent);
            });

        }
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.order_list_adapter_item;
    }
}
