/*
 * Shows one ordered item passed in as JSON. The user picks a refund reason from a drop-down and
 * adds details, and the activity then sends a return request through ApplyRefundPresenter. Reasons
 * are requested when data loads and arrive in returnReasonListCallback, which fills reasonList,
 * the same list the popup reads. A successful submission closes the screen through
 * applyReturnGoodsSuccess.
 */
package com.bratenix.fashionshopping.view.activity;

import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bratenix.fashionshopping.R;
import com.bratenix.fashionshopping.base.BaseActivity;
import com.bratenix.fashionshopping.http.contract.ApplyRefundContract;
import com.bratenix.fashionshopping.http.presenter.ApplyRefundPresenter;
import com.bratenix.fashionshopping.http.request.order.ApplyReturnRequest;
import com.bratenix.fashionshopping.http.response.order.GoodsInfo;
import com.bratenix.fashionshopping.utils.CommonTitleUtil;
import com.bratenix.fashionshopping.utils.GlideUtil;
import com.bratenix.fashionshopping.utils.GsonHelper;
import com.bratenix.fashionshopping.utils.LoginUtil;
import com.bratenix.fashionshopping.utils.StringUtil;
import com.bratenix.fashionshopping.widget.OnMainTabListChange;
import com.bratenix.fashionshopping.widget.TitleListWindow;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class ApplyRefundActivity extends BaseActivity<ApplyRefundPresenter> implements ApplyRefundContract.View {

    @BindView(R.id.item_goods_img)
    ImageView item_goods_img;
    @BindView(R.id.item_goods_name)
    TextView item_goods_name;
    @BindView(R.id.item_goods_price)
    TextView item_goods_price;
    @BindView(R.id.item_goods_attr)
    TextView item_goods_attr;
    @BindView(R.id.item_goods_quantity)
    TextView item_goods_quantity;

    @BindView(R.id.refund_reason)
    TextView refund_reason;
    @BindView(R.id.refund_detail)
    EditText refund_detail;

    /**
     * Reason choices for the popup, filled by the server callback; it gets a single fallback entry
     * if it is still empty when the user opens the chooser.
     */
    List<String> reasonList = new ArrayList<>();

    /**
     * Item parsed from the intent; while it is null, submitting shows a failure toast instead of
     * sending a request.
     */
    GoodsInfo goodsInfo = null;

    @Override
    protected int getLayoutResId() {
        return R.layout.apply_refund_activity;
    }

    @Override
    protected void initViews() {
        CommonTitleUtil.initCommonTitle(this, "申请退款", 0, false, true);

        // The item arrives as a JSON string under the key goodInfo and is turned back into a
        // GoodsInfo; if that gives null, the item views keep their layout contents.
        String goodsInfoString = getIntent().getStringExtra("goodInfo");
        goodsInfo = GsonHelper.convertEntity(goodsInfoString, GoodsInfo.class);
        if (goodsInfo != null) {
            // An empty image URL shows the default placeholder instead of loading through
            // GlideUtil.
            if (StringUtil.isEmpty(goodsInfo.getImg())) {
                item_goods_img.setImageResource(R.mipmap.default_head);
            } else {
                GlideUtil.displayImage(mContext, goodsInfo.getImg(), item_goods_img, 0);
            }
            item_goods_name.setText(goodsInfo.getTitle());
            item_goods_attr.setText("颜色：" + goodsInfo.getColor());
            item_goods_price.setText(goodsInfo.getPrice());
            item_goods_quantity.setText(String.valueOf(goodsInfo.getQuantity()));
        }
    }

    @Override
    protected void initDatas() {
        // Uses mPresenter, which initInjector must already have set; the reasons come back through
        // returnReasonListCallback.
        mPresenter.returnReasonList(LoginUtil.getToken(mContext));
    }

    @Override
    protected void initInjector() {
        mPresenter = new ApplyRefundPresenter();
    }

    @OnClick({R.id.refund_reason_layout,R.id.refund_commit})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.refund_reason_layout:
                // Gives the popup at least one row when no reasons have arrived yet.
                if (reasonList.size() == 0) {
                    reasonList.add("不想要了");
                }
                popSeleteWindow(reasonList, refund_reason, R.id.refund_reason_img);
                break;
            case R.id.refund_commit:
                if (goodsInfo != null) {
                    ApplyReturnRequest request = new ApplyReturnRequest();
                    request.setOgId(String.valueOf(goodsInfo.getOg_id()));
                    request.setPrice(new BigDecimal(goodsInfo.getPrice()));
                    // The reason sent is whatever text the reason view shows at this moment, so
                    // without a choice it is the view's initial text.
                    request.setReasonType(refund_reason.getText().toString());
                    request.setReasonDetail(refund_detail.getText().toString());
                    mPresenter.applyReturnGoods(request,LoginUtil.getToken(mContext));
                } else {
                    showToast("申请退货失败");
                }
                break;
            default:
                break;
        }
    }

    /**
     * 弹出- 选择退款原因
     *
     * @param reasons    数据源
     * @param reasonView title
     */
    private void popSeleteWindow(final List<String> reasons, final TextView reasonView, final int imageId) {
        final TitleListWindow listWindow = new TitleListWindow(ApplyRefundActivity.this, reasons);
        // The window is dimmed to 40% opacity before the popup shows, and this listener restores
        // full opacity however the popup closes.
        listWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1.0f);
            }
        });
        listWindow.setOnMainTabListChange(new OnMainTabListChange() {
            @Override
            public void mainListViewTabChange(int position) {
                // Choosing row n writes reasons[n] into the reason view; with only the fallback
                // entry, position 0 shows that entry.
                reasonView.setText(reasons.get(position));
            }
        });
        backgroundAlpha(0.4f);
        listWindow.showAsDropDown(reasonView, 0, 10);
    }

    public void backgroundAlpha(float bgAlpha) {
        // The attributes are read, changed and written back, and setAttributes is what applies the
        // new alpha to the window.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    @Override
    public void returnReasonListCallback(List<String> list) {
        // A non-null list replaces the current reasons; a null one keeps the existing entries and
        // appends the fallback reason.
        if (list != null) {
            reasonList.clear();
            reasonList.addAll(list);
        } else {
            reasonList.add("不想要了");
        }
    }

    @Override
    public void applyReturnGoodsSuccess() {
        finish();
    }
}
