/*
 * Order detail screen. initDatas sends the order id from the launching intent to
 * OrderDetailPresenter, and queryOrderDetailCallback fills the address, goods list, shipping, shop
 * and price views from the returned OrderInfo. The deliver button later passes the shipping code
 * and tracking number kept by that callback to LogisticActivity. They are empty strings if it is
 * tapped before the data arrives or when the order has no goods. The goods list is fixed, with
 * pull-refresh and load-more both off.
 */
package com.bratenix.fashionshopping.view.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.xrecyclerview.XRecyclerView;
import com.bratenix.fashionshopping.R;
import com.bratenix.fashionshopping.base.BaseActivity;
import com.bratenix.fashionshopping.global.LogisticEnum;
import com.bratenix.fashionshopping.http.contract.OrderDetailContract;
import com.bratenix.fashionshopping.http.presenter.OrderDetailPresenter;
import com.bratenix.fashionshopping.http.request.order.OrderDetailRequest;
import com.bratenix.fashionshopping.http.response.order.GoodsInfo;
import com.bratenix.fashionshopping.http.response.order.OrderInfo;
import com.bratenix.fashionshopping.http.response.user.AddressInfo;
import com.bratenix.fashionshopping.utils.CommonTitleUtil;
import com.bratenix.fashionshopping.utils.GlideUtil;
import com.bratenix.fashionshopping.utils.LoginUtil;
import com.bratenix.fashionshopping.utils.StringUtil;
import com.bratenix.fashionshopping.view.adapter.OrderListGoodsAdapter;

import java.util.List;

/**
 * 订单详情
 */
public class OrderDetailActivity extends BaseActivity<OrderDetailPresenter> implements OrderDetailContract.View {

    @BindView(R.id.order_goods_list)
    XRecyclerView xRecyclerView;

    @BindView(R.id.user_name)
    TextView user_name;
    @BindView(R.id.user_iphone)
    TextView user_iphone;
    @BindView(R.id.user_addr)
    TextView user_addr;
    @BindView(R.id.shipping_channel)
    TextView shipping_channel;
    @BindView(R.id.shipping_no)
    TextView shipping_no;
    /**
     * Goods adapter, created in initViews and filled with the order's goods in the callback.
     */
    OrderListGoodsAdapter adapter;
    @BindView(R.id.shop_info_image)
    ImageView shop_info_image;
    @BindView(R.id.shop_name)
    TextView shop_name;
    @BindView(R.id.goods_total_price)
    TextView goods_total_price;
    @BindView(R.id.deliver_price)
    TextView deliver_price;
    @BindView(R.id.discount_price)
    TextView discount_price;
    @BindView(R.id.pay_price)
    TextView pay_price;
    @BindView(R.id.order_code)
    TextView order_code;
    @BindView(R.id.order_time)
    TextView order_time;

    /**
     * LogisticEnum code derived from the first goods item's shipping channel; empty until the
     * detail loads.
     */
    String shipCompany = "";
    /**
     * Tracking number of the first goods item; empty until the detail loads.
     */
    String shippingNo = "";

    @Override
    protected void initViews() {
        CommonTitleUtil.initCommonTitle(OrderDetailActivity.this, "订单详情",
                0, false, true);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, OrientationHelper.VERTICAL, false);
        xRecyclerView.setLayoutManager(linearLayoutManager);
        xRecyclerView.setPullRefreshEnabled(false);
        xRecyclerView.setLoadingMoreEnabled(false);
        xRecyclerView.setLayoutManager(new LinearLayoutManager(
                mContext));

        adapter = new OrderListGoodsAdapter(mContext);
        xRecyclerView.setAdapter(adapter);


    }

    @Override
    protected void initDatas() {
        // A missing orderId extra falls back to 0, and that 0 is still sent.
        int order_id = getIntent().getIntExtra("orderId", 0);

        OrderDetailRequest orderDetailRequest = new OrderDetailRequest();
        orderDetailRequest.setOrderId(order_id);
        // The token is read at call time, and the presenter replies through
        // queryOrderDetailCallback.
        mPresenter.queryOrderDetail(orderDetailRequest, LoginUtil.getToken(mContext));
    }

    @Override
    protected void onResume() {
        super.onResume();


    }

    @Override
    protected void initInjector() {
        mPresenter = new OrderDetailPresenter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.order_detail_activity;
    }

    @OnClick({R.id.deliver_btn, R.id.connect_kefu})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.deliver_btn:
                // Forwards the address views' current text: whatever the callback last set, or the
                // layout's own text if it has not run yet.
                Intent intent = new Intent(mContext, LogisticActivity.class);
                intent.putExtra("user_name", user_name.getText());
                intent.putExtra("user_iphone", user_iphone.getText());
                intent.putExtra("user_addr", user_addr.getText());

                // shipCompany carries the LogisticEnum code, not the channel text shown on screen.
                intent.putExtra("shipCompany", shipCompany);
                intent.putExtra("shippingNo", shippingNo);

                startActivity(intent);
                break;
            case R.id.connect_kefu:
                // The app has no customer service to reach yet, so the user is told so.
                showToast("暂未开通客服");
                break;
        }
    }

    @Override
    public void queryOrderDetailCallback(OrderInfo orderInfo) {
        xRecyclerView.refreshComplete();
        //地址相关信息
        AddressInfo addressInfo = orderInfo.getAddress();

        // With no address, the whole address block is hidden instead of being left with its
        // default text.
        if (null != addressInfo) {
            user_name.setText(addressInfo.getName());
            user_iphone.setText(addressInfo.getTelephone());

            // Joins the four parts with single spaces, so province A, city B, county C and detail
            // D give "A B C D".
            String addr = addressInfo.getProvince() + " " + addressInfo.getCity()
                    + " " + addressInfo.getCounty() + " " + addressInfo.getDetail();
            user_addr.setText(addr);
        } else {
            findViewById(R.id.user_address_info).setVisibility(View.GONE);
        }

        List<GoodsInfo> goodinfoList = orderInfo.getGoods();
        // The adapter receives the list even when it is null or empty; the shipping section below
        // reads only the first item.
        adapter.setList(goodinfoList);

        if (null != goodinfoList && goodinfoList.size() > 0) {
            // Only the first goods item supplies the displayed shipping channel and number; later
            // items' values are not read.
            shipping_channel.setText(goodinfoList.get(0).getShipping_channel());

            shipping_no.setText(goodinfoList.get(0).getShipping_no());

            shipCompany = LogisticEnum.getCode(goodinfoList.get(0).getShipping_channel());
            shippingNo = goodinfoList.get(0).getShipping_no();
        } else {
            // With no goods, the delivery block is hidden and shipCompany and shippingNo keep
            // their empty defaults.
            findViewById(R.id.deliver_info).setVisibility(View.GONE);
        }

        OrderInfo.Shop shop = orderInfo.getShop();

        shop_name.setText(shop.getNickname());
        // An empty avatar URL falls back to the bundled default head image.
        if (StringUtil.isNotEmpty(shop.getAvatar())) {
            GlideUtil.displayImage(mContext, shop.getAvatar(), shop_info_image, 0);
        } else {
            shop_info_image.setImageResource(R.mipmap.default_head);
        }

        //合计金额
        goods_total_price.setText(orderInfo.getTotal_price());
        //配送费
        deliver_price.setText(orderInfo.getShip_price());
        //优惠
        discount_price.setText(orderInfo.getAll_buy_discount());
        //实付金额
        pay_price.setText(orderInfo.getPay_price());
        //订单号
        order_code.setText(String.valueOf(orderInfo.getOrder_id()));
        //生成时间
        order_time.setText(orderInfo.getCreated_at());
    }
}
