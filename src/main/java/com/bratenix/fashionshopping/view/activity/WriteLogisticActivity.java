/*
 * Shows one order item decoded from the intent, lets the user pick a carrier from LogisticEnum's
 * names and type a waybill number, then submits both through the presenter. initDatas fills
 * goodsInfo, which commit later reads for og_id. optType picks the title when the screen opens
 * and, at submit, which request class and presenter call are used; both requests carry the same
 * three fields. When the presenter reports success, the activity returns RESULT_OK and closes.
 */
package com.bratenix.fashionshopping.view.activity;

import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bratenix.fashionshopping.R;
import com.bratenix.fashionshopping.base.BaseActivity;
import com.bratenix.fashionshopping.global.LogisticEnum;
import com.bratenix.fashionshopping.http.contract.WriteShippingNoContract;
import com.bratenix.fashionshopping.http.presenter.WriteShippingNoPresenter;
import com.bratenix.fashionshopping.http.request.user.WriteShippingByBossRequest;
import com.bratenix.fashionshopping.http.request.user.WriteShippingByCostomRequest;
import com.bratenix.fashionshopping.http.response.order.GoodsInfo;
import com.bratenix.fashionshopping.utils.CommonTitleUtil;
import com.bratenix.fashionshopping.utils.GlideUtil;
import com.bratenix.fashionshopping.utils.GsonHelper;
import com.bratenix.fashionshopping.utils.LoginUtil;
import com.bratenix.fashionshopping.utils.StringUtil;
import com.bratenix.fashionshopping.utils.Util;
import com.bratenix.fashionshopping.widget.TitleListWindow;

import java.util.List;

/**
 * Enters the carrier and waybill number of one order item, which arrives as JSON in the
 * "goodInfo" extra. "optType" 0: the buyer sends the goods back (customEnterReturnShippingNo);
 * 1: the shop ships them (orderShipped).
 */
public class WriteLogisticActivity extends BaseActivity<WriteShippingNoPresenter> implements WriteShippingNoContract.View {

    ImageView goodsImg;
    TextView goodsName;
    TextView goodsAttr;
    TextView goodsPrice;
    TextView goodsQuantity;
    TextView channelText;
    EditText shippingNoEdit;

    /**
     * Read once in initViews; any value other than 1 is treated as the buyer's return.
     */
    int optType = 0;
    /**
     * Null until initDatas parses the extra, and it stays null when the JSON is missing or cannot
     * be parsed.
     */
    GoodsInfo goodsInfo = null;

    @Override
    protected int getLayoutResId() {
        return R.layout.write_logistic_activity;
    }

    @Override
    protected void initInjector() {
        mPresenter = new WriteShippingNoPresenter();
    }

    @Override
    protected void initViews() {
        optType = getIntent().getIntExtra("optType", 0);
        // The title is 发货 for optType 1 and 填写退货物流 for every other value.
        CommonTitleUtil.initCommonTitle(this, optType == 1 ? "发货" : "填写退货物流", 0, false, true);

        goodsImg = findViewById(R.id.write_logistic_goods_img);
        goodsName = findViewById(R.id.write_logistic_goods_name);
        goodsAttr = findViewById(R.id.write_logistic_goods_attr);
        goodsPrice = findViewById(R.id.write_logistic_goods_price);
        goodsQuantity = findViewById(R.id.write_logistic_goods_quantity);
        channelText = findViewById(R.id.write_logistic_channel);
        shippingNoEdit = findViewById(R.id.write_logistic_no);
        // The whole carrier row opens the list, not only the text inside it.
        findViewById(R.id.write_logistic_channel_layout).setOnClickListener(v -> popChannelWindow());
        findViewById(R.id.write_logistic_commit).setOnClickListener(v -> commit());
    }

    @Override
    protected void initDatas() {
        goodsInfo = GsonHelper.convertEntity(getIntent().getStringExtra("goodInfo"), GoodsInfo.class);
        if (goodsInfo != null) {
            // An empty image address sets default_head directly and starts no load.
            if (StringUtil.isEmpty(goodsInfo.getImg())) {
                goodsImg.setImageResource(R.mipmap.default_head);
            } else {
                GlideUtil.displayImage(mContext, goodsInfo.getImg(), goodsImg, R.mipmap.default_head);
            }
            goodsName.setText(Util.checkNull(goodsInfo.getTitle()));
            goodsAttr.setText("颜色：" + Util.checkNull(goodsInfo.getColor()));
            goodsPrice.setText("¥" + Util.checkNull(goodsInfo.getPrice()));
            // A missing quantity is shown as x0.
            goodsQuantity.setText("x" + (goodsInfo.getQuantity() == null ? 0 : goodsInfo.getQuantity()));
        }
    }

    /**
     * 弹出- 选择物流公司
     */
    private void popChannelWindow() {
        // The same list instance feeds the window and the selection listener, so a chosen position
        // maps back to the name that was shown.
        final List<String> names = LogisticEnum.getNames();
        TitleListWindow listWindow = new TitleListWindow(WriteLogisticActivity.this, names);
        // The window is dimmed to 0.4 while the list is open, and any dismissal restores full
        // opacity.
        listWindow.setOnDismissListener(() -> backgroundAlpha(1.0f));
        listWindow.setOnMainTabListChange(position -> channelText.setText(names.get(position)));
        backgroundAlpha(0.4f);
        // Anchored below the carrier text and shifted 10 px further down.
        listWindow.showAsDropDown(channelText, 0, 10);
    }

    private void backgroundAlpha(float bgAlpha) {
        // alpha applies to the whole activity window, title bar included.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    private void commit() {
        String channel = channelText.getText().toString().trim();
        String shippingNo = shippingNoEdit.getText().toString().trim();
        // The carrier is checked first, so when both fields are empty only 请选择物流公司 appears.
        if (StringUtil.isEmpty(channel)) {
            showToast("请选择物流公司");
            return;
        }
        if (StringUtil.isEmpty(shippingNo)) {
            showToast("请输入物流单号");
            return;
        }
        hideSoftInputFromWindow(shippingNoEdit);
        String token = LoginUtil.getToken(mContext);
        if (optType == 1) {
            WriteShippingByBossRequest request = new WriteShippingByBossRequest();
            request.setOgId(goodsInfo.getOg_id());
            request.setShippingChannel(channel);
            request.setShippingNo(shippingNo);
            mPresenter.writeShippingNoByBoss(request, token);
        } else {
            WriteShippingByCostomRequest request = new WriteShippingByCostomRequest();
            request.setOgId(goodsInfo.getOg_id());
            request.setShippingChannel(channel);
            request.setShippingNo(shippingNo);
            mPresenter.writeShippingNoByCostom(request, token);
        }
    }

    @Override
    public void writeShippingNoCallback() {
        showToast("提交成功");
        // RESULT_OK is set before finish so the caller receives it and knows the waybill was
        // submitted.
        setResult(RESULT_OK);
        finish();
    }
}
