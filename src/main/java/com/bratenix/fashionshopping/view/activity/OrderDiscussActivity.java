/*
 * Review screen for one order. initViews reads the shop name, shop image and order id from the
 * launching intent, and the submit button sends the typed text with that order id to
 * OrderDiscussPresenter. The screen closes when the presenter calls disscussCallback; initDatas
 * loads nothing.
 */
package com.bratenix.fashionshopping.view.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bratenix.fashionshopping.R;
import com.bratenix.fashionshopping.base.BaseActivity;
import com.bratenix.fashionshopping.http.contract.OrderDiscussContract;
import com.bratenix.fashionshopping.http.presenter.OrderDiscussPresenter;
import com.bratenix.fashionshopping.http.request.order.DiscussOrderRequest;
import com.bratenix.fashionshopping.utils.CommonTitleUtil;
import com.bratenix.fashionshopping.utils.GlideUtil;
import com.bratenix.fashionshopping.utils.LoginUtil;
import com.bratenix.fashionshopping.utils.StringUtil;

/**
 * 评价
 */
public class OrderDiscussActivity extends BaseActivity<OrderDiscussPresenter> implements OrderDiscussContract.View {

    @BindView(R.id.discuss_content)
    EditText discuss_content;

    @BindView(R.id.shop_info_image)
    ImageView shop_info_image;
    @BindView(R.id.shop_name)
    TextView shop_name;

    /**
     * Stays 0 if the intent has no orderId extra, and that 0 is then sent with the review.
     */
    int orderId = 0;

    @Override
    protected void initViews() {
        CommonTitleUtil.initCommonTitle(OrderDiscussActivity.this, "订单评论",
                0, false, true);

        Intent intent = getIntent();
        String shopName = intent.getStringExtra("shopName");
        String shopImage = intent.getStringExtra("shopImage");
        orderId = intent.getIntExtra("orderId", 0);

        // An empty or absent image URL shows the default head picture instead.
        if (StringUtil.isNotEmpty(shopImage)) {
            GlideUtil.displayImage(mContext, shopImage, shop_info_image, 0);
        } else {
            shop_info_image.setImageResource(R.mipmap.default_head);
        }

        shop_name.setText(shopName);
    }

    @Override
    protected void initDatas() {

    }

    @Override
    protected void initInjector() {
        mPresenter = new OrderDiscussPresenter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.order_discuss_activity;
    }

    @OnClick(R.id.discuss_btn)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.discuss_btn:
                DiscussOrderRequest discussOrderRequest = new DiscussOrderRequest();
                // The text is sent exactly as typed, an empty string included, together with the
                // current login token.
                discussOrderRequest.setContent(discuss_content.getText().toString());
                discussOrderRequest.setOrderId(orderId);
                mPresenter.disscuss(discussOrderRequest, LoginUtil.getToken(mContext));
                break;
        }
    }

    @Override
    public void disscussCallback() {
        // Finishes the screen when the presenter calls back; no result is returned to the caller.
        finish();
    }
}
