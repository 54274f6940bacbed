/*
 * Binds the "my orders" list, one row per OrderInfo. Each row has the shop header, a nested
 * non-scrolling RecyclerView of the order's goods, the goods count and total pay price, and one
 * action button. The button's label and click behaviour both come from the first entry of the
 * order's allowed-action list. Paying and reviewing open other activities. Cancelling and
 * confirming receipt first ask in a dialog, then call back into the OptOrder passed to the
 * constructor.
 */
package com.bratenix.fashionshopping.view.adapter;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bratenix.fashionshopping.R;
import com.bratenix.fashionshopping.base.adapter.BaseRecyclerViewAdapter;
import com.bratenix.fashionshopping.base.adapter.RecyclerViewHolder;
import com.bratenix.fashionshopping.global.ActionEnum;
import com.bratenix.fashionshopping.http.request.shop.ShopCartGood;
import com.bratenix.fashionshopping.http.response.order.GoodsInfo;
import com.bratenix.fashionshopping.http.response.order.OrderInfo;
import com.bratenix.fashionshopping.utils.GlideUtil;
import com.bratenix.fashionshopping.utils.GsonHelper;
import com.bratenix.fashionshopping.utils.ListUtil;
import com.bratenix.fashionshopping.utils.StringUtil;
import com.bratenix.fashionshopping.view.activity.OrderDiscussActivity;
import com.bratenix.fashionshopping.view.activity.ShopActivity;
import com.bratenix.fashionshopping.view.activity.ShopCartMakeMessageActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的订单加载的数据
 */

public class OrderListAdapter extends BaseRecyclerViewAdapter<OrderInfo> {
    /**
     * This field is reassigned on every bind, so it only refers to the goods adapter of the row
     * bound most recently.
     */
    OrderListGoodsAdapter adapter;
    /**
     * The callback that performs cancel and confirm-receipt requests. It is supplied by the owner
     * of the list.
     */
    OptOrder optOrder;
    public OrderListAdapter(Context mContext, OptOrder optOrder) {
        super(mContext);
        this.optOrder = optOrder;
    }

    @Override
    @SuppressLint("SetTextI18n")
    protected void bindData(RecyclerViewHolder holder, final OrderInfo bean) {
        ImageView order_image = holder.getImageView(R.id.shop_info_image);
        TextView order_title = holder.getTextView(R.id.shop_name);
        TextView deal_flag = holder.getTextView(R.id.deal_flag);
        RecyclerView loadMainLayout = (RecyclerView) holder.getView(R.id.load_main_layout);
        // The deal flag is hidden on every bind, so a recycled row never shows it.
        deal_flag.setVisibility(View.GONE);
        //判断图片地址是否存在
        if (StringUtil.isNotEmpty(bean.getShop().getAvatar())) {
            GlideUtil.displayImage(mContext, bean.getShop().getAvatar(), order_image, 0);
        } else {
            order_image.setImageResource(R.mipmap.default_head);
        }
        //设置标题
        order_title.setText(bean.getShop().getNickname());
        // Tapping either the avatar or the shop name opens that shop's page. The shop id and
        // nickname are passed as extras.
        order_image.setOnClickListener((view) -> {
            Intent intent = new Intent(mContext, ShopActivity.class);
            intent.putExtra("shopId", bean.getShop().getShop_id());  //商店的ID
            intent.putExtra("shopName", bean.getShop().getNickname());
            mContext.startActivity(intent);
        });
        order_title.setOnClickListener((View view) -> {
            Intent intent = new Intent(mContext, ShopActivity.class);
            intent.putExtra("shopId", bean.getShop().getShop_id());  //商店的ID
            intent.putExtra("shopName", bean.getShop().getNickname());
            mContext.startActivity(intent);
        });
        //设置item列表内容
        loadMainLayout.setLayoutManager(new LinearLayoutManager(this.mContext) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        });
        // A new goods adapter is created for each bound row and given this order's goods.
        adapter = new OrderListGoodsAdapter(mContext);
        loadMainLayout.setAdapter(adapter);
        adapter.setList(bean.getGoods());

        //设置共计的商品数量
        TextView orderNum = holder.getTextView(R.id.order_label);
        TextView totalPrice = holder.getTextView(R.id.order_price);

        // For example, an order with 3 goods reads "共3件商品 合计：". A null goods list would throw
        // here.
        orderNum.setText("共" + bean.getGoods().size() + "件商品" + " 合计：");
        totalPrice.setText(bean.getPay_price());
        // The button is made visible first because an earlier bind of this recycled row may have
        // hidden it.
        Button orderOpt = holder.getButton(R.id.order_opt);
        orderOpt.setVisibility(View.VISIBLE);
        if (!ListUtil.isEmpty(bean.getAllow_action_list())) {
            // Only the first allowed action is used; any later entries in the list are ignored.
            String action = bean.getAllow_action_list().get(0);
            if (ActionEnum.ACTION_PAY_NOW.getAction().equals(action)) {
                orderOpt.setText("立即支付");
            } else if (ActionEnum.ACTION_CANCEL.getAction().equals(action)) {
                orderOpt.setText("取  消");
            }else if (ActionEnum.ACTION_SIGN.getAction().equals(action)) {
                orderOpt.setText("确认收货");
            }else if (ActionEnum.ACTION_EVALUATE.getAction().equals(action)) {
                orderOpt.setText("评  论");
            }
            else{
                orderOpt.setVisibility(View.GONE);
            }
            // The listener captures this row's bean and action, so each click acts on the order
            // shown when the row was last bound.
            orderOpt.setOnClickListener((view) -> {
                if (ActionEnum.ACTION_PAY_NOW.getAction().equals(action)) {
                    // Each order good is rebuilt as a goods id and quantity pair. The list is
                    // passed as a JSON string to the order-confirmation screen to pay again.
                    List<ShopCartGood> goodsInfoList = new ArrayList<>();
                    for (GoodsInfo good : bean.getGoods()) {
                        ShopCartGood goodsInfo = new ShopCartGood();
                        goodsInfo.setGoodsId(good.getGoods_id());
                        goodsInfo.setQuantity(good.getQuantity());
                        goodsInfoList.add(goodsInfo);
                    }
                    Intent intent = new Intent(mContext, ShopCartMakeMessageActivity.class);
                    intent.putExtra("shopCartGoodsInfoList", GsonHelper.list2JsonStr(goodsInfoList));
                    mContext.startActivity(intent);
                }else if (ActionEnum.ACTION_CANCEL.getAction().equals(action)) {
                    new AlertDialog.Builder(mContext)
                            .setTitle("确认取消")
                            .setMessage("确认是否取消当前订单？")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() { // 确定按钮响应事件

                                public void onClick(DialogInterface dialog,
                                                    int whichButton) {
                                    // Cancelling only takes place after the user confirms. The
                                    // callback receives the order id.
                                    optOrder.cancelOrder(bean.getOrder_id());
                                }
                            })
                            .setNegativeButton("取消", new DialogInterface.OnClickListener() { // 取消按钮响应事件
                                public void onClick(DialogInterface d, int i) {
                                    // The negative button only closes the dialog; nothing is sent.
                                    d.cancel();
                                }
                            }).create().show();
                }else if (ActionEnum.ACTION_SIGN.getAction().equals(action)) {
                    new AlertDialog.Builder(mContext)
                            .setTitle("确认收货")
                            .setMessage("确认收货")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() { // 确定按钮响应事件

                                public void onClick(DialogInterface dialog,
                                                    int whichButton) {
                                    // The shipping number is taken from the first good only. This
                                    // assumes the order has at least one good.
                                    optOrder.signOrder(bean.getOrder_id(),bean.getGoods().get(0).getShipping_no());
                                }
                            })
                            .setNegativeButton("取消", new DialogInterface.OnClickListener() { // 取消按钮响应事件
                                public void onClick(DialogInterface d, int i) {
                                    d.cancel();
                                }
                            }).create().show();
                }else if (ActionEnum.ACTION_EVALUATE.getAction().equals(action)) {
                    // Reviewing opens the order discussion screen with the shop name, shop avatar
                    // and order id.
                    Intent orderDiscussIntent = new Intent(mContext, OrderDiscussActivity.class);
                    //评论
                    orderDiscussIntent.putExtra("shopName", bean.getShop().getNickname());  //商店的名称
                    orderDiscussIntent.putExtra("shopImage", bean.getShop().getAvatar());
                    orderDiscussIntent.putExtra("orderId", bean.getOrder_id());
                    mContext.startActivity(orderDiscussIntent);
                }
            });
        }else{
            orderOpt.setVisibility(View.GONE);
        }

    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.order_list_adapter;
    }

    /**
     * Implemented by the list's owner to carry out order changes that need a server request. The
     * adapter calls these methods only after the user confirms in a dialog.
     */
    public interface OptOrder {
        void cancelOrder(Integer orderId);
        void signOrder(Integer orderId, String shipping_no);
    }
}
