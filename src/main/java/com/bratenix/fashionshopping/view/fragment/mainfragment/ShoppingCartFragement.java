/*
 * Shows the logged-in user's shopping cart in a pull-to-refresh list, keeps a running total of the
 * selected goods, and sends the checked goods on to checkout. The presenter loads the cart with
 * the login token and answers through showShopCart, which numbers each shop entry and hands both
 * lists to the adapter. updateAmount is part of the ShopCartInterface this fragment passes to the
 * adapter, and it re-sums the bridge list into the total view. A long press stores the item for
 * the delete dialog, and a successful delete reloads the cart. The settle button checks the shown
 * total, then gathers the checked items into the checkout request.
 */
package com.bratenix.fashionshopping.view.fragment.mainfragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.xrecyclerview.XRecyclerView;
import com.bratenix.fashionshopping.R;
import com.bratenix.fashionshopping.base.BaseFragment;
import com.bratenix.fashionshopping.bean.ShopCartGoodsBridge;
import com.bratenix.fashionshopping.bean.ShopCartGoodsItem;
import com.bratenix.fashionshopping.http.contract.ShopCartContract;
import com.bratenix.fashionshopping.http.presenter.ShopCartPresenter;
import com.bratenix.fashionshopping.http.request.shop.ShopCartGood;
import com.bratenix.fashionshopping.http.response.shop.ShopCartBean;
import com.bratenix.fashionshopping.interfaces.ShopCartInterface;
import com.bratenix.fashionshopping.utils.CommonTitleUtil;
import com.bratenix.fashionshopping.utils.GsonHelper;
import com.bratenix.fashionshopping.utils.LoginUtil;
import com.bratenix.fashionshopping.view.activity.GoodsDetailActivity;
import com.bratenix.fashionshopping.view.activity.ShopCartMakeMessageActivity;
import com.bratenix.fashionshopping.view.adapter.ShopCartAdapter;
import com.bratenix.fashionshopping.widget.CommonDialog;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class ShoppingCartFragement extends BaseFragment<ShopCartPresenter> implements ShopCartContract.View, ShopCartInterface {
    @BindView(R.id.shop_cart_xrecyc)
    XRecyclerView xRecyclerView;
    @BindView(R.id.total_amount)
    TextView total_amount;
    ShopCartAdapter adapter;
    private int shopPosition;
    private ShopCartBean.GoodsInfo goodsInfo;
    private CommonDialog deleteDialog;
    /**
     * Shop entries from the last load; showShopCart clears and refills this same list, so the
     * adapter is always given one list object.
     */
    List<ShopCartBean.ShopCartInfo> cartInfos= new ArrayList<>();
    /**
     * Per-shop selection totals read by updateAmount and by the settle button; this fragment only
     * clears this list and passes it to the adapter, and nothing here adds to it.
     */
    List<ShopCartGoodsBridge> shopCartGoodsBridgeList=new ArrayList<>();

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_shopping_cart;
    }

    @Override
    protected void initInjector() {
        mPresenter = new ShopCartPresenter();
    }

    @Override
    protected void initViews() {
        CommonTitleUtil.initFragmentTitle(mRootView, "购物车", 0, 0, null, null, true, true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        xRecyclerView.setLayoutManager(layoutManager);
        // Only pull-to-refresh is used; the cart query takes no page argument, so onLoadMore stays
        // empty.
        xRecyclerView.setLoadingMoreEnabled(false);
        xRecyclerView.setPullRefreshEnabled(true);
        xRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                mPresenter.queryShopCartInfo(LoginUtil.getToken(mContext));
            }

            @Override
            public void onLoadMore() {

            }
        });
        adapter = new ShopCartAdapter(mContext, this, new ShopCartAdapter.OnItemLongClickListener() {
            @Override
            public void onItemLongClick(int position, ShopCartBean.GoodsInfo info) {
                if (info != null) {
                    // Position and item are kept in fields because the dialog's confirm callback
                    // runs later and reads goodsInfo from there.
                    shopPosition = position;
                    goodsInfo = info;
                    showDeleteDialog();
                }
            }

            @Override
            public void onItemClick(ShopCartBean.GoodsInfo info) {
                if (info != null) {
                    Intent intent = new Intent(mContext,GoodsDetailActivity.class);
                    intent.putExtra("showId",info.getShow_id());
                    mContext.startActivity(intent);
                }
            }
        });
        xRecyclerView.setAdapter(adapter);
        mPresenter.queryShopCartInfo(LoginUtil.getToken(mContext));
        // Set at the end of view setup, so onResume only queries the cart once the list and
        // adapter exist.
        flag = true;
    }

    private boolean flag = false;

    @Override
    public void onResume() {
        super.onResume();
        if (flag) {
            mPresenter.queryShopCartInfo(LoginUtil.getToken(mContext));
        }
    }

    @Override
    public void showShopCart(List<ShopCartBean.ShopCartInfo> list) {
        // Stops the refresh indicator whether the reload came from a pull, from onResume or from a
        // delete.
        xRecyclerView.refreshComplete();
        cartInfos.clear();
        shopCartGoodsBridgeList.clear();
        if (list!=null) {
            // Numbers the shops from 1 in list order; for example, three shops get bridge ids 1, 2
            // and 3. A null list leaves the cart empty.
            int bridgeNo=1;
            for (ShopCartBean.ShopCartInfo info:list) {
                info.setBridgeId(bridgeNo);
                bridgeNo++;
            }
            cartInfos.addAll(list);
        }
        // The bridge list was cleared above, so every reload drops earlier selections, and the
        // total is reset to "0" to match.
        adapter.setShopCartGoodsBridgeList(shopCartGoodsBridgeList);
        adapter.setList(cartInfos);
        total_amount.setText("0");
    }

    @Override
    public void deleteCommoditySuccess() {
        showToast("删除商品成功");
        mPresenter.queryShopCartInfo(LoginUtil.getToken(mContext));
        total_amount.setText("0");
    }

    @Override
    public void showProgress() {
        showProgressDialog();
    }

    @Override
    public void hideProgress() {
        dismissProgressDialog();
    }

    @Override
    public void updateAmount() {
        // Example: bridges with totals 12.50 and 3.00 give 15.50; an empty bridge list shows "0",
        // which the settle button treats as nothing selected.
        BigDecimal totalAmount = BigDecimal.ZERO;
        for (ShopCartGoodsBridge bridge:shopCartGoodsBridgeList){
            totalAmount=totalAmount.add(bridge.getTotalPrice());
        }
        total_amount.setText(totalAmount.toString());
    }

    /**
     * 长按item 删除购物车商品
     */
    public void showDeleteDialog() {
        deleteDialog = new CommonDialog(mContext, "是否从购物车中移除当前商品？", new CommonDialog.OnButtonClickListener() {
            @Override
            public void onConfirmClick(){
                deleteDialog.dismiss();
                // Asks to remove the stored quantity of the long-pressed goods; on success the
                // presenter calls deleteCommoditySuccess, which reloads the cart.
                mPresenter.deleteFormShopCart(goodsInfo.getGoods_id(),goodsInfo.getQuantity(),LoginUtil.getToken(mContext));
            }

            @Override
            public void onCancelClick() {

            }
        });
        // A new dialog is built on every long press, so this check only guards the instance just
        // created.
        if (!deleteDialog.isShowing()) {
            deleteDialog.showMiddleDialog();
        }
    }

    @OnClick({R.id.settle_btn})
    public void click(View view){
        switch (view.getId()){
            case R.id.settle_btn:
                String totalAmount = total_amount.getText().toString();
               // Relies on the text last written by updateAmount or by a reload; it rejects an
               // empty total or exactly "0".
               if (TextUtils.isEmpty(totalAmount)||"0".equals(totalAmount)){
                   showToast("请选择至少一件商品");
                   return;
               }
               List<ShopCartGood> shopCartGoodList=new ArrayList<>();
                // Each checked item in each shop becomes one request entry with its goods id and
                // quantity.
                for (ShopCartGoodsBridge bridge:shopCartGoodsBridgeList) {
                    for (ShopCartGoodsItem item:bridge.getShopCartGoodsItems()) {
                        if (item.isCheck()){
                            ShopCartGood shopCartGood=new ShopCartGood();
                            shopCartGood.setGoodsId(item.getGoods_id());
                            shopCartGood.setQuantity(item.getQuantity());
                            shopCartGoodList.add(shopCartGood);
                        }
                    }
                }
                Intent intent=new Intent(mContext, ShopCartMakeMessageActivity.class);
                Bundle bundle=new Bundle();
                // The checkout screen receives the list as one JSON string under this key, not as
                // parcelable objects.
                bundle.putString("shopCartGoodsInfoList", GsonHelper.list2JsonStr(shopCartGoodList));
                intent.putExtras(bundle);
                startActivity(intent);
                break;

            default:
                break;
        }
    }

}
