/*
 * Shows a shopping cart as one row per shop, each row holding a nested, non-scrolling list of that
 * shop's goods. For each bound shop, onBindViewHolder creates a ShopCartGoodsBridge. The bridge
 * ties the shop header's check icon and the cart interface to the goods items that
 * ShopCartGoodsAdapter registers with it. The bridge is appended to the list supplied through
 * setShopCartGoodsBridgeList. Taps on the shop avatar or name open ShopActivity. Clicks and
 * long-clicks on goods are passed up through OnItemLongClickListener.
 */
package com.bratenix.fashionshopping.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bratenix.fashionshopping.R;
import com.bratenix.fashionshopping.base.adapter.BaseRecyclerViewAdapter;
import com.bratenix.fashionshopping.base.adapter.RecyclerViewHolder;
import com.bratenix.fashionshopping.bean.ShopCartGoodsBridge;
import com.bratenix.fashionshopping.http.response.shop.ShopCartBean;
import com.bratenix.fashionshopping.interfaces.ShopCartInterface;
import com.bratenix.fashionshopping.utils.GlideUtil;
import com.bratenix.fashionshopping.utils.ListUtil;
import com.bratenix.fashionshopping.utils.StringUtil;
import com.bratenix.fashionshopping.view.activity.ShopActivity;

import java.util.List;

public class ShopCartAdapter extends BaseRecyclerViewAdapter<ShopCartBean.ShopCartInfo> {
    /**
     * Holds only the goods adapter built by the most recent bind, because each bind replaces it.
     */
    ShopCartGoodsAdapter adapter;
    ShopCartInterface shopCartInterface;
    /**
     * Receives one bridge per bound shop row. It must be set before the first bind, because
     * onBindViewHolder adds to it without a null check.
     */
    private List<ShopCartGoodsBridge> shopCartGoodsBridgeList;
    private OnItemLongClickListener clickListener;

    public ShopCartAdapter(Context mContext, ShopCartInterface shopCartInterface, OnItemLongClickListener onItemLongClickListener) {
        super(mContext);
        this.shopCartInterface = shopCartInterface;
        this.clickListener = onItemLongClickListener;
    }

    public void setShopCartGoodsBridgeList(List<ShopCartGoodsBridge> shopCartGoodsBridgeList) {
        this.shopCartGoodsBridgeList = shopCartGoodsBridgeList;
    }

    @Override
    protected void bindData(RecyclerViewHolder holder, ShopCartBean.ShopCartInfo item) {
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.fragment_shopping_cart_adapter;
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int pos) {
        ShopCartBean.ShopCartInfo item = mList.get(pos);
        // Rows without shop data are left unbound past this point.
        if (item.getShop() == null) {
            return;
        }
        ImageView shopInfoImage = holder.getImageView(R.id.shop_info_image);
        TextView shopName = holder.getTextView(R.id.shop_name);
        // An empty avatar falls back to the default head image instead of loading through Glide.
        if (StringUtil.isNotEmpty(item.getShop().getAvatar())) {
            GlideUtil.displayImage(mContext, item.getShop().getAvatar(), shopInfoImage, 0);
        } else {
            shopInfoImage.setImageResource(R.mipmap.default_head);
        }
        shopName.setText(item.getShop().getNickname());
        // The avatar and the name both open ShopActivity with the shop's id and nickname as the
        // extras "shopId" and "shopName".
        shopInfoImage.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, ShopActivity.class);
            intent.putExtra("shopId", item.getShop().getShop_id());
            intent.putExtra("shopName", item.getShop().getNickname());
            mContext.startActivity(intent);
        });
        shopName.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, ShopActivity.class);
            intent.putExtra("shopId", item.getShop().getShop_id());
            intent.putExtra("shopName", item.getShop().getNickname());
            mContext.startActivity(intent);
        });
        // A fresh bridge is made on each bind to link this row's header check icon and the cart
        // interface with the goods items that the child adapter registers.
        ShopCartGoodsBridge shopCartGoodsBridge = new ShopCartGoodsBridge();
        shopCartGoodsBridge.setBridgeId(item.getBridgeId());
        ImageView shopCartTitleChoose = holder.getImageView(R.id.shop_cart_title_choose);
        shopCartGoodsBridge.setShop_cart_title_choose(shopCartTitleChoose);
        shopCartGoodsBridge.setShopCartInterface(shopCartInterface);
        shopCartGoodsBridgeList.add(shopCartGoodsBridge);
        // Goods ids are rewritten to 1..n in list order on every bind. For example, three goods
        // get ids 1, 2 and 3, which ShopCartGoodsAdapter copies into its items.
        int i = 1;
        for (ShopCartBean.GoodsInfo temp : item.getGoods()) {
            temp.setId(i++);
        }
        RecyclerView loadMainLayout = (RecyclerView) holder.getView(R.id.load_main_layout);
        // Both scroll directions are turned off, so the nested goods list never scrolls on its own
        // and scrolling stays with the outer list.
        loadMainLayout.setLayoutManager(new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }

            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        adapter = new ShopCartGoodsAdapter(mContext, shopCartGoodsBridge);
        // Reports the outer shop row position pos together with the long-pressed goods. A child
        // position po that is past the end of the goods list, or an empty list, is ignored.
        adapter.setOnItemLongClickListener((v, po) -> {
            if (clickListener != null) {
                if (ListUtil.isEmpty(item.getGoods()) || item.getGoods().size() <= po) {
                    return;
                }
                clickListener.onItemLongClick(pos, item.getGoods().get(po));
            }
        });
        // A plain click reports only the goods, using the same range guard as the long-click.
        adapter.setOnItemClickListener((v, data, po) -> {
            if (clickListener != null) {
                if (ListUtil.isEmpty(item.getGoods()) || item.getGoods().size() <= po) {
                    return;
                }
                clickListener.onItemClick(item.getGoods().get(po));
            }
        });
        adapter.setList(item.getGoods());
        loadMainLayout.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        shopCartGoodsBridge.refreshNeedCheck();
        // Tapping the header flips the bridge's needCheck flag and swaps the icon. It then checks
        // or unchecks every goods item through the bridge.
        shopCartTitleChoose.setOnClickListener(v -> {
            if (shopCartGoodsBridge.isNeedCheck()) {
                shopCartGoodsBridge.setNeedCheck(false);
                shopCartTitleChoose.setImageResource(R.mipmap.shop_cart_unchoose_icon);
                shopCartGoodsBridge.cancelAllItemChecked();
            } else {
                shopCartGoodsBridge.setNeedCheck(true);
                shopCartTitleChoose.setImageResource(R.mipmap.shop_cart_choose_icon);
                shopCartGoodsBridge.makeAllItemChecked();
            }
        });
    }

    /**
     * Receives both kinds of goods events from the nested lists: plain clicks carry only the
     * goods, and long clicks also carry the shop row position.
     */
    public interface OnItemLongClickListener {
        void onItemClick(ShopCartBean.GoodsInfo recyclerData);

        void onItemLongClick(int position, ShopCartBean.GoodsInfo recyclerData);
    }
}
