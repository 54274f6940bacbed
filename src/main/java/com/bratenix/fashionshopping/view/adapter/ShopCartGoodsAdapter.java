/*
 * Binds one shop's goods rows in the cart, with quantity buttons, a per-item check toggle, and
 * price totals kept as BigDecimal. Each bind builds a ShopCartGoodsItem that mirrors the row's id,
 * goods id, price, quantity, total and check state. It registers that item with the
 * ShopCartGoodsBridge passed in by the parent adapter. Quantity changes and check changes ask the
 * bridge to refresh. Quantity changes are also reported to the hosting context through
 * ShopCartGoodsChangeNum.
 */
package com.bratenix.fashionshopping.view.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bratenix.fashionshopping.R;
import com.bratenix.fashionshopping.base.adapter.BaseRecyclerViewAdapter;
import com.bratenix.fashionshopping.base.adapter.RecyclerViewHolder;
import com.bratenix.fashionshopping.bean.ShopCartGoodsBridge;
import com.bratenix.fashionshopping.bean.ShopCartGoodsItem;
import com.bratenix.fashionshopping.http.response.shop.ShopCartBean;
import com.bratenix.fashionshopping.utils.GlideUtil;
import com.bratenix.fashionshopping.utils.StringUtil;

import java.math.BigDecimal;

public class ShopCartGoodsAdapter extends BaseRecyclerViewAdapter<ShopCartBean.GoodsInfo> {
    ShopCartGoodsBridge shopCartGoodsBridge;
    /**
     * Taken from the context only when the context implements ShopCartGoodsChangeNum; otherwise it
     * stays null.
     */
    ShopCartGoodsChangeNum shopCartGoodsChangeNum;

    public ShopCartGoodsAdapter(Context mContext, ShopCartGoodsBridge shopCartGoodsBridge) {
        super(mContext);
        this.shopCartGoodsBridge = shopCartGoodsBridge;
        if (mContext instanceof ShopCartGoodsChangeNum) {
            shopCartGoodsChangeNum = (ShopCartGoodsChangeNum) mContext;
        }
    }

    @Override
    protected void bindData(RecyclerViewHolder holder, ShopCartBean.GoodsInfo item) {
        // A new item model is built on every bind and starts unchecked. It is registered with the
        // bridge at the end of the method, after its views and listeners are set up.
        ShopCartGoodsItem shopCartGoodsItem = new ShopCartGoodsItem();
        shopCartGoodsItem.setId(item.getId());
        shopCartGoodsItem.setCheck(false);
        shopCartGoodsItem.setGoods_id(item.getGoods_id());
        // An empty price counts as 0.00 and a missing quantity as 0. For example, a price of
        // "12.50" with quantity 3 gives a total of 37.50.
        BigDecimal price = new BigDecimal(StringUtil.isEmpty(item.getPrice()) ? "0.00" : item.getPrice());
        shopCartGoodsItem.setPrice(price);
        shopCartGoodsItem.setQuantity(item.getQuantity());
        shopCartGoodsItem.setTotalPrice((price).multiply(new BigDecimal(item.getQuantity() != null ? item.getQuantity() : 0)));
        ImageView goodsImg = holder.getImageView(R.id.goods_img);
        TextView goodsName = holder.getTextView(R.id.goods_name);
        TextView goodsColor = holder.getTextView(R.id.goods_color);
        TextView goodsPrice = holder.getTextView(R.id.goods_price);
        GlideUtil.displayImage(mContext, item.getImg(), goodsImg, 0);
        goodsName.setText(item.getTitle());
        // The title is blanked only after it has been shown, so the view shows the raw value while
        // the bean holds "" from then on.
        if (StringUtil.isEmpty(item.getTitle())) item.setTitle("");
        goodsColor.setText("颜色：" + item.getColor());
        // Writes "0.00" back into the bean so the price label shows a number instead of an empty
        // price.
        if (StringUtil.isEmpty(item.getPrice())) item.setPrice("0.00");
        goodsPrice.setText("单价: " + item.getPrice() + "元");
        TextView tv_goods_num = holder.getTextView(R.id.goods_num);
        tv_goods_num.setText(item.getQuantity() != null ? (String.valueOf(item.getQuantity())) : "0");
        ImageView numberSubBtn = holder.getImageView(R.id.number_sub_btn);
        // The minus button stops at 1. For example, with 3 shown and a price of 12.50, one tap
        // shows 2 and sets the total to 25.00. It then refreshes the bridge and reports the goods
        // id with the new quantity.
        numberSubBtn.setOnClickListener(v -> {
            int numInt = getGoodsNum(tv_goods_num);
            if (numInt <= 1) return;
            tv_goods_num.setText(String.valueOf(--numInt));
            shopCartGoodsItem.setQuantity(numInt);
            shopCartGoodsItem.setTotalPrice((price).multiply(new BigDecimal(numInt)));
            shopCartGoodsBridge.refreshItem();
            shopCartGoodsChangeNum.changeNUm(shopCartGoodsItem.getGoods_id(), shopCartGoodsItem.getQuantity());
        });
        ImageView numberAddBtn = holder.getImageView(R.id.number_add_btn);
        numberAddBtn.setOnClickListener(v -> {
            int numInt = getGoodsNum(tv_goods_num);
            // The plus button stops at 5, so a shown 5 stays unchanged and nothing is reported.
            if (numInt >= 5) return;
            tv_goods_num.setText(String.valueOf(++numInt));
            shopCartGoodsItem.setQuantity(numInt);
            shopCartGoodsItem.setTotalPrice((price).multiply(new BigDecimal(numInt)));
            shopCartGoodsBridge.refreshItem();
            shopCartGoodsChangeNum.changeNUm(shopCartGoodsItem.getGoods_id(), shopCartGoodsItem.getQuantity());
        });
        View shopCartTitleChooseLl = holder.getView(R.id.shop_cart_title_choose_ll);
        ImageView shopCartTitleChoose = holder.getImageView(R.id.shop_cart_title_choose);
        shopCartGoodsItem.setShop_cart_title_choose(shopCartTitleChoose);
        // Toggles this item's check flag and icon, then asks the bridge to refresh.
        shopCartTitleChooseLl.setOnClickListener(v -> {
            if (shopCartGoodsItem.isCheck()) {
                shopCartGoodsItem.setCheck(false);
                shopCartTitleChoose.setImageResource(R.mipmap.shop_cart_unchoose_icon);
            } else {
                shopCartGoodsItem.setCheck(true);
                shopCartTitleChoose.setImageResource(R.mipmap.shop_cart_choose_icon);
            }
            shopCartGoodsBridge.refreshItem();
        });
        shopCartGoodsBridge.register(shopCartGoodsItem);
    }

    /**
     * 获取数量
     */
    private int getGoodsNum(TextView tvGoodsNum) {
        // Null or empty text reads as 1, and values below 1 are raised to 1. Non-numeric text
        // makes Integer.parseInt throw NumberFormatException.
        CharSequence numText = tvGoodsNum.getText();
        int numInt = 1;
        if (numText != null && !StringUtil.isEmpty(numText.toString())) {
            numInt = Integer.parseInt(numText.toString());
            if (numInt < 1) {
                numInt = 1;
            }
        }
        return numInt;
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.fragment_shopping_cart_goods_adapter;
    }

    /**
     * Implemented by the hosting context to receive a goods id and its new quantity after each
     * plus or minus tap.
     */
    public interface ShopCartGoodsChangeNum {
        void changeNUm(Integer goodsId, Integer num);
    }
}
