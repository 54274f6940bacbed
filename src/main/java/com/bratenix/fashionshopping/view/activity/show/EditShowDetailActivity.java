/*
 * Collects the goods of a show, each edited in a ShowCommodityView held in a SparseArray under an
 * int tag, plus an optional whole-set discount, and saves them through CreateShowPresenter. With
 * showId 0 it first creates the show from the title and images passed in; createShowSuccess then
 * stores the new id and starts saving goods. With an existing showId it loads the goods through
 * getShowGoodsByShowId and, on finish, saves them directly. Goods are sent one per request: each
 * editShowGoodsSuccess moves position on and sends the next. After the last one it opens
 * GoodsDetailActivity and finishes with RESULT_OK.
 */
package com.bratenix.fashionshopping.view.activity.show;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bratenix.fashionshopping.R;
import com.bratenix.fashionshopping.base.BaseActivity;
import com.bratenix.fashionshopping.bean.GoodsBean;
import com.bratenix.fashionshopping.http.contract.CreateShowContract;
import com.bratenix.fashionshopping.http.presenter.CreateShowPresenter;
import com.bratenix.fashionshopping.utils.CommonTitleUtil;
import com.bratenix.fashionshopping.utils.ListUtil;
import com.bratenix.fashionshopping.view.ShowCommodityView;
import com.bratenix.fashionshopping.view.activity.GoodsDetailActivity;

import java.io.File;
import java.util.ArrayList;

/**
 * 设置商品价格
 */

public class EditShowDetailActivity extends BaseActivity<CreateShowPresenter> implements
        CreateShowContract.View {

    /**
     * Key for the next commodity view. Views are only ever added, so the keys stay 0..n-1 and each
     * key equals the view's index.
     */
    private int tag = 0;
    /**
     * Tag of the view that last started an activity for a result; its callback sets this, and
     * onActivityResult forwards to it.
     */
    private int curTag;
    private int showId = 0;
    /**
     * Index of the goods currently being saved in the one-by-one chain.
     */
    private int position;
    @BindView(R.id.edit_show_detail_content_layout)
    LinearLayout mContainer;
    @BindView(R.id.show_detail_discount_num)
    EditText mDiscountEdit;
    @BindView(R.id.show_detail_discount_box)
    CheckBox mDiscountBox;
    private String discount;    //优惠金额
    private ArrayList<String> showImageList;
    private String showMainPath;
    private String showTitle;

    private SparseArray<ShowCommodityView> commodityViews = new SparseArray<>();

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_show_detail_edit;
    }

    @Override
    protected void initInjector() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // CreateShowActivity sends no "showId", so it stays 0 and the create path is used.
            showId = bundle.getInt("showId");
            discount = bundle.getString("discount");
            showImageList = (ArrayList<String>) bundle.getSerializable("details");
            showMainPath = bundle.getString("mainPath");
            showTitle = bundle.getString("showTitle");
        }
        mPresenter = new CreateShowPresenter(mContext);
    }

    @Override
    protected void initViews() {
        CommonTitleUtil.initCommonTitle(this, "设置价格", R.mipmap.icon_back_home, "", false,
                false, (view) -> {
                    // The title's back action returns RESULT_OK, so CreateShowActivity, waiting on
                    // request 5000, closes as well.
                    setResult(Activity.RESULT_OK);
                    finish();
                });
        mDiscountEdit.clearFocus();
        hideSoftInputFromWindow(mDiscountEdit);

        mContainer.removeAllViews();
        if (!TextUtils.isEmpty(discount)) {
            mDiscountEdit.setText(discount);
            // The box is ticked only when the text parses to more than zero. For example, "5.5"
            // ticks it, while "0" or unparseable text leaves it unticked.
            double d = 0;
            try {
                d = Double.parseDouble(discount);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (d > 0) {
                mDiscountBox.setChecked(true);
            } else {
                mDiscountBox.setChecked(false);
            }
        }
        // A new show starts with one empty goods view; an existing show waits for showGoodsList to
        // build its views.
        if (showId == 0) {
            addCommodityView();
        }
    }

    private void addCommodityView() {
        // The view reports its own tag back when it needs a result, so the reply can be routed to
        // it.
        ShowCommodityView commodityView = new ShowCommodityView(mContext, null, tag, tag -> {
            curTag = tag;
        });
        commodityViews.put(tag, commodityView);
        mContainer.addView(commodityView);
    }

    @Override
    protected void initDatas() {
        if (showId != 0) {
            mPresenter.getShowGoodsByShowId(showId);
        }
    }

    @OnClick({R.id.edit_show_detail_add_commodity, R.id.edit_show_detail_previous_btn,
            R.id.edit_show_detail_finish_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.edit_show_detail_add_commodity:
                // tag is set to the count of views, so the new view's key follows the last one, also
                // when an existing show has no goods yet.
                tag = commodityViews.size();
                addCommodityView();
                break;

            case R.id.edit_show_detail_previous_btn:
                finish();
                break;

            case R.id.edit_show_detail_finish_btn:
                int commoditySize = commodityViews.size();
                if (commoditySize == 0) {
                    showToast("请添加商品");
                    return;
                }
                ShowCommodityView view1;
                GoodsBean bean;
                // Each goods entry needs an image (unless it links to existing goods through
                // goods_id), a title and a price. The first gap found stops with a toast.
                for (int i = 0; i < commoditySize; i++) {
                    view1 = commodityViews.valueAt(i);
                    bean = view1.getContent();
                    if (bean.goods_id == 0 && TextUtils.isEmpty(bean.img)) {
                        showToast("请选择商品图片");
                        return;
                    }
                    if (TextUtils.isEmpty(bean.title)) {
                        showToast("请输入商品名称");
                        return;
                    }
                    if (TextUtils.isEmpty(bean.price)) {
                        showToast("请输入商品单价");
                        return;
                    }
                }
                discount = mDiscountEdit.getText().toString().trim();
                // An unticked box sends "0"; a ticked box requires a non-empty amount.
                if (mDiscountBox.isChecked()) {
                    if (TextUtils.isEmpty(discount)) {
                        showToast("您勾选了整套购买优惠，请填写具体金额");
                        return;
                    }
                } else {
                    discount = "0";
                }
                // After a successful create, showId is non-zero. A retry after a failed goods save
                // therefore re-sends from the first goods under the same show instead of creating
                // another one.
                if (showId == 0) {
                    mPresenter.createShow(showTitle, showMainPath, showImageList);
                } else {
                    showProgress();
                    position = 0;
                    // Starts the chain at index 0; editShowGoodsSuccess sends the rest.
                    ShowCommodityView commodityView = commodityViews.valueAt(position);
                    mPresenter.editCommodity(showId, commodityView.getContent(), discount);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to the view that last asked; nothing happens if no view is stored
        // under curTag.
        if (commodityViews.get(curTag) != null) {
            commodityViews.get(curTag).onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The system may end the app while the camera is open; the camera's file and the view it
        // is for come back before the camera's result.
        if (ShowCommodityView.PHOTO_FILE != null) {
            outState.putString("photoFile", ShowCommodityView.PHOTO_FILE.getAbsolutePath());
        }
        outState.putInt("curTag", curTag);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState.getString("photoFile") != null) {
            ShowCommodityView.PHOTO_FILE = new File(savedInstanceState.getString("photoFile"));
        }
        curTag = savedInstanceState.getInt("curTag");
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
    public void createShowSuccess(int showId) {
        // Keeps the new id so that the later goods saves and the retry path use it.
        this.showId = showId;
        position = 0;
        ShowCommodityView commodityView = commodityViews.valueAt(position);
        mPresenter.editCommodity(this.showId, commodityView.getContent(), discount);
    }

    /**
     * A failure stops the chain where it is; position is reset only when finish is pressed again.
     */
    @Override
    public void requestFail(String msg) {
        showToast(msg);
        dismissProgressDialog();
    }

    @Override
    public void editShowGoodsSuccess() {
        // With three goods, saves go 0, 1 and 2; the third success makes position 3, which equals
        // the size, so the screen completes.
        position++;
        if (position == commodityViews.size()) {
            dismissProgressDialog();
            showToast("设置成功");
            Intent i = new Intent(mContext, GoodsDetailActivity.class);
            i.putExtra("showId", showId);
            startActivity(i);
            setResult(Activity.RESULT_OK);
            finish();
        } else {
            // get by key gives the same view as valueAt here, because the keys are 0..n-1.
            ShowCommodityView commodityView = commodityViews.get(position);
            mPresenter.editCommodity(showId, commodityView.getContent(), discount);
        }
    }

    @Override
    public void showGoodsList(ArrayList<GoodsBean> goodsList) {
        // Rebuilds the views with tags 0..n-1; put replaces any entry stored under the same key.
        // An empty list leaves the container unchanged.
        if (!ListUtil.isEmpty(goodsList)) {
            mContainer.removeAllViews();
            GoodsBean goodsBean;
            for (int i = 0; i < goodsList.size(); i++) {
                goodsBean = goodsList.get(i);
                tag = i;
                ShowCommodityView commodityView = new ShowCommodityView(mContext, goodsBean, tag, tag -> {
                    curTag = tag;
                });
                commodityViews.put(tag, commodityView);
                mContainer.addView(commodityView);
            }
        }
    }
}
