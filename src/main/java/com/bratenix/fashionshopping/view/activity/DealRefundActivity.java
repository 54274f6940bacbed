/*
 * Shows one ordered item's refund or return request, read from the Gson-encoded "goodInfo" extra,
 * and lets the user agree to it. The "optType" extra picks the mode. With 0, the return address
 * block is shown and the commit button sends an AgreeReturnRequest carrying the chosen address id.
 * With any other value, the block is hidden and an AgreeRefundRequest is sent. initDatas asks the
 * presenter for the default return address, and its callback fills the address views and
 * chooseAddrId; picking another address in AddressChooseActivity overwrites both through
 * onActivityResult. The presenter's agree callback closes the screen.
 */
package com.bratenix.fashionshopping.view.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bratenix.fashionshopping.R;
import com.bratenix.fashionshopping.base.BaseActivity;
import com.bratenix.fashionshopping.http.contract.DealRefundContract;
import com.bratenix.fashionshopping.http.presenter.DealRefundPresenter;
import com.bratenix.fashionshopping.http.request.shop.AgreeRefundRequest;
import com.bratenix.fashionshopping.http.request.shop.AgreeReturnRequest;
import com.bratenix.fashionshopping.http.response.order.GoodsInfo;
import com.bratenix.fashionshopping.http.response.user.AddressInfo;
import com.bratenix.fashionshopping.http.response.user.GetAddressListResp;
import com.bratenix.fashionshopping.utils.CommonTitleUtil;
import com.bratenix.fashionshopping.utils.GlideUtil;
import com.bratenix.fashionshopping.utils.GsonHelper;
import com.bratenix.fashionshopping.utils.LoginUtil;
import com.bratenix.fashionshopping.utils.StringUtil;

public class DealRefundActivity extends BaseActivity<DealRefundPresenter> implements DealRefundContract.View {

    @BindView(R.id.addr_layout) View addr_layout;
    @BindView(R.id.item_goods_img) ImageView item_goods_img;
    @BindView(R.id.item_goods_name) TextView item_goods_name;
    @BindView(R.id.item_goods_price) TextView item_goods_price;
    @BindView(R.id.item_goods_quantity) TextView item_goods_quantity;
    @BindView(R.id.item_goods_attr) TextView item_goods_attr;

    @BindView(R.id.refund_reason) TextView refund_reason;
    @BindView(R.id.refund_amount) TextView refund_amount;
    @BindView(R.id.refund_desc) TextView refund_desc;

    @BindView(R.id.user_name) TextView user_name;
    @BindView(R.id.user_iphone) TextView user_iphone;
    @BindView(R.id.user_addr) TextView user_addr;

    /**
     * Address id sent with a return request; it stays 0 until the default-address callback or a
     * chosen address sets it.
     */
    int chooseAddrId = 0;
    /**
     * Stays null when convertEntity yields nothing, and then the goods and refund views keep their
     * layout content.
     */
    GoodsInfo goodsInfo = null;
    int optType = 0; //0退货地址处理，1退款处理
    /**
     * Matched in onActivityResult to recognise the result coming back from AddressChooseActivity.
     */
    int requestCodeForAddr = 999;

    @Override
    protected int getLayoutResId() { return R.layout.deal_refund_activity; }

    @Override
    protected void initViews() {
        Intent intent = getIntent();
        this.goodsInfo = GsonHelper.convertEntity(intent.getStringExtra("goodInfo"), GoodsInfo.class);
        if (this.goodsInfo != null) {
            // An empty image URL falls back to the default_head placeholder instead of going to
            // Glide.
            if (StringUtil.isEmpty(this.goodsInfo.getImg())) {
                this.item_goods_img.setImageResource(R.mipmap.default_head);
            } else {
                GlideUtil.displayImage(mContext, this.goodsInfo.getImg(), item_goods_img, 0);
            }

            this.item_goods_name.setText(this.goodsInfo.getTitle());
            this.item_goods_attr.setText("颜色：" + this.goodsInfo.getColor());
            this.item_goods_price.setText(this.goodsInfo.getPrice());
            this.item_goods_quantity.setText(String.valueOf(this.goodsInfo.getQuantity()));

            // A missing reason shows a fallback text, and a missing return price shows "¥ 0.00",
            // so neither view is left blank.
            if (StringUtil.isNotEmpty(this.goodsInfo.getReason_type())) {
                this.refund_reason .setText(this.goodsInfo.getReason_type());
            } else {
                this.refund_reason .setText("其他原因");
            }
            if (StringUtil.isNotEmpty(this.goodsInfo.getReturn_price())) {
                this.refund_amount.setText("¥ " + this.goodsInfo.getReturn_price());
            } else {
                this.refund_amount.setText("¥ " + "0.00");
            }
        }

        // A missing extra yields 0, so the screen then opens in return mode with the address block
        // visible.
        optType = intent.getIntExtra("optType", 0);
        if (optType == 0) {
            CommonTitleUtil.initCommonTitle(this, "退货处理", 0, false, true);
            addr_layout.setVisibility(View.VISIBLE);
        } else {
            CommonTitleUtil.initCommonTitle(this, "退款处理", 0, false, true);
            addr_layout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initInjector() { mPresenter = new DealRefundPresenter(); }

    @Override
    protected void initDatas() {
        // Sent in both modes, although in refund mode the address views are hidden and
        // chooseAddrId is not sent.
        mPresenter.getReturnDefaultAddr(LoginUtil.getToken(mContext));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a RESULT_OK reply to the address request is handled; a cancelled choice keeps the
        // address shown before.
        if (requestCode == requestCodeForAddr && resultCode == RESULT_OK) {
            GetAddressListResp.Address entity = GsonHelper.convertEntity(data.getStringExtra("chooseAddr"), GetAddressListResp.Address.class);
            chooseAddrId = entity.getAddr_id();
            user_name.setText(entity.getName());
            user_iphone.setText(entity.getTelephone());
            // Joins the parts with single spaces in the order province, city, county, detail, the
            // same format as getReturnDefaultAddrCallback.
            String addrStr = entity.getProvince() + " " + entity.getCity() + " " + entity.getCounty() + " " + entity.getDetail();
            user_addr.setText(addrStr);
        }
    }

    @Override
    public void getReturnDefaultAddrCallback(AddressInfo data) {
        // A null reply leaves chooseAddrId and the address views as they were.
        if (data ==  null)
            return;

        chooseAddrId = data.getAddr_id();
        user_name.setText(data.getName());
        user_iphone.setText(data.getTelephone());
        String addrStr = data.getProvince() + " " + data.getCity() + " " + data.getCounty() + " " + data.getDetail();
        user_addr.setText(addrStr);
    }

    @Override
    public void agree() {
        finish();
    }

    @OnClick({R.id.user_addr_edit, R.id.refund_deal_commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.user_addr_edit:
                Intent intent = new Intent(mContext, AddressChooseActivity.class);
                // needChoose 1 is the manage mode (choose icons hidden), so 0 asks for choosing.
                intent.putExtra("needChoose", 0);
                startActivityForResult(intent, requestCodeForAddr);
                break;
            case R.id.refund_deal_commit:
                // A return needs both the address id and the order-goods id; a refund sends only
                // the order-goods id.
                if (optType == 0) { //退货申请
                    AgreeReturnRequest request = new AgreeReturnRequest();
                    request.setAddrId(chooseAddrId);
                    request.setOgId(goodsInfo.getOg_id());
                    mPresenter.agreeReturn(request, LoginUtil.getToken(mContext));
                } else {
                    AgreeRefundRequest request = new AgreeRefundRequest();
                    request.setOgId(goodsInfo.getOg_id());
                    mPresenter.agreeRefund(request, LoginUtil.getToken(mContext));
                }
                break;
            default:break;
        }
    }
}
