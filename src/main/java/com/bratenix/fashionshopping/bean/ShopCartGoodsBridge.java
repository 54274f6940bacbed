package com.bratenix.fashionshopping.bean;

import android.widget.ImageView;

import com.bratenix.fashionshopping.R;
import com.bratenix.fashionshopping.interfaces.ShopCartInterface;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Links one shop row of the cart to the lines bound under it. It keeps the shop's "choose all" icon
 * in step with the lines (ticked only when every line is checked), ticks or clears all lines at
 * once, sums the checked lines, and tells the cart screen to recompute its total whenever a check
 * mark or a line total changes.
 */
public class ShopCartGoodsBridge {

    private int bridgeId;
    private ImageView shop_cart_title_choose;
    private ShopCartInterface shopCartInterface;
    private boolean needCheck;
    private final List<ShopCartGoodsItem> shopCartGoodsItems = new ArrayList<>();

    public void setBridgeId(int bridgeId) {
        this.bridgeId = bridgeId;
    }

    public void setShop_cart_title_choose(ImageView shop_cart_title_choose) {
        this.shop_cart_title_choose = shop_cart_title_choose;
    }

    public void setShopCartInterface(ShopCartInterface shopCartInterface) {
        this.shopCartInterface = shopCartInterface;
    }

    public boolean isNeedCheck() {
        return needCheck;
    }

    public void setNeedCheck(boolean needCheck) {
        this.needCheck = needCheck;
    }

    public List<ShopCartGoodsItem> getShopCartGoodsItems() {
        return shopCartGoodsItems;
    }

    /**
     * Adds the item of a freshly bound line. A line bound again (same id) replaces its old item, so
     * each line is counted once. The item's icon is set to its check state, then the shop icon and
     * the cart total are refreshed.
     */
    public void register(ShopCartGoodsItem item) {
        boolean replaced = false;
        for (int i = 0; i < shopCartGoodsItems.size(); i++) {
            if (shopCartGoodsItems.get(i).getId() == item.getId()) {
                shopCartGoodsItems.set(i, item);
                replaced = true;
                break;
            }
        }
        if (!replaced) {
            shopCartGoodsItems.add(item);
        }
        showCheck(item.getShop_cart_title_choose(), item.isCheck());
        refreshItem();
    }

    /**
     * Called after a line's check mark or quantity changed: refreshes the shop icon, then asks the
     * cart screen to recompute the total.
     */
    public void refreshItem() {
        refreshNeedCheck();
        if (shopCartInterface != null) {
            shopCartInterface.updateAmount();
        }
    }

    /**
     * needCheck becomes true only when the shop has lines and all of them are checked; the shop
     * icon follows it.
     */
    public void refreshNeedCheck() {
        boolean allChecked = !shopCartGoodsItems.isEmpty();
        for (ShopCartGoodsItem item : shopCartGoodsItems) {
            if (!item.isCheck()) {
                allChecked = false;
                break;
            }
        }
        needCheck = allChecked;
        showCheck(shop_cart_title_choose, needCheck);
    }

    public void makeAllItemChecked() {
        checkAll(true);
    }

    public void cancelAllItemChecked() {
        checkAll(false);
    }

    /**
     * The sum of the line totals of the checked lines; 0 when none is checked.
     */
    public BigDecimal getTotalPrice() {
        BigDecimal total = BigDecimal.ZERO;
        for (ShopCartGoodsItem item : shopCartGoodsItems) {
            if (item.isCheck() && item.getTotalPrice() != null) {
                total = total.add(item.getTotalPrice());
            }
        }
        return total;
    }

    private void checkAll(boolean check) {
        for (ShopCartGoodsItem item : shopCartGoodsItems) {
            item.setCheck(check);
            showCheck(item.getShop_cart_title_choose(), check);
        }
        refreshItem();
    }

    private static void showCheck(ImageView icon, boolean check) {
        if (icon != null) {
            icon.setImageResource(check ? R.mipmap.shop_cart_choose_icon : R.mipmap.shop_cart_unchoose_icon);
        }
    }
}
