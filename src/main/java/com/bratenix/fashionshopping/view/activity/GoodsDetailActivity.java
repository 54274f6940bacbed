/*
 * Shows a show's detail page, with its image column, comment, collect and sale counts, a shop
 * link, a comment dialog and an add-to-cart flow. initDatas sends two requests for the "showId"
 * extra. showShowDetail fills the views and records showId and uId, which the comment and collect
 * requests use. showGoodsList fills the goods list, which the add-to-cart button checks and
 * GoodsDetailDialog receives. The success callbacks adjust the cached goodsDetailInfo counts and
 * the matching views locally instead of reloading the detail.
 */
package com.bratenix.fashionshopping.view.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bratenix.fashionshopping.R;
import com.bratenix.fashionshopping.base.BaseActivity;
import com.bratenix.fashionshopping.bean.GoodsBean;
import com.bratenix.fashionshopping.http.contract.GoodsDetailContract;
import com.bratenix.fashionshopping.http.presenter.GoodsDetailPresenter;
import com.bratenix.fashionshopping.http.request.cart.AddShopCartRequest;
import com.bratenix.fashionshopping.http.request.user.SendMessageRequest;
import com.bratenix.fashionshopping.http.response.GoodsDetailBean;
import com.bratenix.fashionshopping.interfaces.CommentCallback;
import com.bratenix.fashionshopping.utils.GlideUtil;
import com.bratenix.fashionshopping.utils.ListUtil;
import com.bratenix.fashionshopping.utils.LoginUtil;
import com.bratenix.fashionshopping.utils.StringUtil;
import com.bratenix.fashionshopping.view.dialog.CommentDialog;
import com.bratenix.fashionshopping.view.dialog.GoodsDetailDialog;

import java.util.ArrayList;
import java.util.List;

public class GoodsDetailActivity extends BaseActivity<GoodsDetailPresenter> implements GoodsDetailContract.View, CommentCallback {


    /**
     * Created on the first add-to-cart click that finds goods, then reused.
     */
    private GoodsDetailDialog detailDialog;

    /**
     * The title view belongs to the common title bar and is found with findViewById, not bound.
     */
    private TextView tvTitle;

    @BindView(R.id.img_content)
    LinearLayout img_content;

    @BindView(R.id.ping_lun)
    ImageView ping_lun;

    @BindView(R.id.comment_num)
    TextView comment_num;

    @BindView(R.id.collect_status)
    ImageView collect_status;

    @BindView(R.id.collect_num)
    TextView collect_num;

    @BindView(R.id.sale_num)
    TextView sale_num;

    @BindView(R.id.add_shop_cart)
    Button add_shop_cart;

    /**
     * Null until showShowDetail runs; the success callbacks change its counts and collect flag in
     * place.
     */
    private GoodsDetailBean.GoodsDetailInfo goodsDetailInfo;

    /**
     * Set only when the show detail arrives. Comment requests sent before then pass null; collect
     * waits for the detail.
     */
    private Integer showId;
    /**
     * Sent as the comment's recipient id; it is set together with showId in showShowDetail.
     */
    private Integer uId;

    /**
     * Replaced by a new dialog on each comment click.
     */
    CommentDialog commentDialog = null;

    /**
     * Cleared and refilled by showGoodsList rather than reassigned; addToCart reads each item's
     * quantity from it.
     */
    private ArrayList<GoodsBean> goods = new ArrayList<>();

    @Override
    protected int getLayoutResId() {
        return R.layout.goods_activity;
    }

    @Override
    protected void initViews() {
        tvTitle = findViewById(R.id.common_title_center_text);
        findViewById(R.id.common_title_left).setOnClickListener(v -> finish());

        findViewById(R.id.goods_detail_shop_cart_iv).setOnClickListener(v -> {
            Intent intent = new Intent(this, MainActivity.class);
            // NEW_TASK with CLEAR_TOP brings a running MainActivity forward and closes the
            // activities above it; the "toCart" extra asks it for the cart, and this page then
            // finishes.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("toCart", true);
            startActivity(intent);
            finish();
        });

        findViewById(R.id.goods_detail_share_iv).setOnClickListener(v -> {
        });
    }

    @Override
    protected void initDatas() {
        Intent intent = getIntent();
        // A missing extra yields 0, which is still sent to both requests.
        Integer requestedShowId = intent.getIntExtra("showId", 0);
        mPresenter.getShowDetailByShowId(requestedShowId, LoginUtil.getToken(mContext));
        mPresenter.getGoodsByShowId(requestedShowId, LoginUtil.getToken(mContext));
    }

    @Override
    protected void initInjector() {
        mPresenter = new GoodsDetailPresenter(mContext);
    }

    @Override
    public void commit(String text) {
        SendMessageRequest request = new SendMessageRequest();
        request.setContent(text);
        request.setShowId(showId);
        request.setToUid(uId);
        mPresenter.sendMessage(request, LoginUtil.getToken(mContext));
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    public void showShowDetail(GoodsDetailBean.GoodsDetailInfo showDetail) {
        if (showDetail ==  null)
            return;

        goodsDetailInfo = showDetail;

        // An empty show title falls back to a fixed detail-page title.
        tvTitle.setText(TextUtils.isEmpty(showDetail.getShow_title()) ? "商品详情" : showDetail.getShow_title());

        // The main image goes first, then one view per extra image, each full width with wrapped
        // height, appended to img_content.
        ImageView mainImgView = new ImageView(this);
        GlideUtil.displayBigImage(mContext, showDetail.getMain_img(), mainImgView, 0);
        mainImgView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        img_content.addView(mainImgView);

        String imgs = showDetail.getImgs();
        if (StringUtil.isNotEmpty(imgs)) {
            // For example, "a.jpg,b.jpg" adds two views below the main image.
            String[] imgArr = imgs.split(",");
            for (String imgItem : imgArr) {
                ImageView imgItemView = new ImageView(this);
                GlideUtil.displayBigImage(mContext, imgItem, imgItemView, 0);
                imgItemView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                img_content.addView(imgItemView);
            }
        }

        comment_num.setText(String.valueOf(showDetail.getComment_num()));

        // Only 1 counts as collected and shows the red heart; any other value shows the hollow
        // one.
        if (showDetail.getIsCollect() == 1) {
            collect_status.setImageResource(R.mipmap.heart_red);
        } else {
            collect_status.setImageResource(R.mipmap.heart_hollow);
        }
        collect_num.setText(String.valueOf(showDetail.getCollect_num()));

        // A null sale count is shown as "0" rather than "null".
        if (showDetail.getSalt_num() == null) {
            sale_num.setText("0");
        } else {
            sale_num.setText(String.valueOf(showDetail.getSalt_num()));
        }

        // These are set only after the views are filled, and the comment and collect requests read
        // them.
        showId = showDetail.getShow_id();
        uId = showDetail.getUid();
    }

    @Override
    public void showGoodsList(ArrayList<GoodsBean> goodList) {
        // Clearing first makes a repeated callback replace the items instead of adding to them; an
        // empty list greys the button, and a click then only shows a toast.
        goods.clear();
        if (ListUtil.isEmpty(goodList)) {
            add_shop_cart.setBackgroundResource(R.color.gray_686868_color);
        }else {
            goods.addAll(goodList);
            add_shop_cart.setBackgroundResource(R.color.yellow_E49839_color);
        }
    }

    @Override
    public void addToShopCartCallBack() {
        showToast("加入购物车成功");
        finish();
    }

    @Override
    public void sendMessageSucess() {
        showMessage("评论成功");
        // Bumps the cached count locally, for example 5 becomes 6, without fetching the detail
        // again.
        goodsDetailInfo.setComment_num(goodsDetailInfo.getComment_num()+1);
        comment_num.setText(String.valueOf(goodsDetailInfo.getComment_num()));
        // Each comment click builds a new dialog, so this one is dismissed, not kept.
        commentDialog.dismiss();
    }

    @Override
    public void collecSuccess() {
        showToast("收藏成功");
        // Set the flag and adjust the count together, for example 10 becomes 11; cancelSuccess
        // undoes it, so the next toggle click picks the other request.
        goodsDetailInfo.setIsCollect(1);
        goodsDetailInfo.setCollect_num(goodsDetailInfo.getCollect_num()+1);
        collect_status.setImageResource(R.mipmap.heart_red);
        collect_num.setText(String.valueOf(goodsDetailInfo.getCollect_num()));
    }

    @Override
    public void cancelSuccess() {
        showToast("取消收藏成功");
        goodsDetailInfo.setIsCollect(0);
        goodsDetailInfo.setCollect_num(goodsDetailInfo.getCollect_num()-1);
        collect_status.setImageResource(R.mipmap.heart_hollow);
        collect_num.setText(String.valueOf(goodsDetailInfo.getCollect_num()));
    }

    @Override
    public void showLoading() {
        showProgressDialog();
    }

    @Override
    public void showContent() {
        dismissProgressDialog();
    }

    @OnClick({R.id.add_shop_cart, R.id.ping_lun_label, R.id.shop_link_label, R.id.shou_cang_label})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.ping_lun_label:
                // Passes this activity as the CommentCallback, so the entered text comes back
                // through commit.
                commentDialog = new CommentDialog(mContext, this);
                commentDialog.show();
                break;
            case R.id.shop_link_label:
                // Before the detail has come there is no shop id to open.
                if (goodsDetailInfo == null)
                    break;
                Intent intent = new Intent(mContext, ShopActivity.class);
                intent.putExtra("shopId", goodsDetailInfo.getShop_id());
                startActivity(intent);
                break;
            case R.id.add_shop_cart:
                // Checked on each click, because showGoodsList may leave the list empty.
                if (ListUtil.isEmpty(goods)) {
                    showToast("抱歉，当前秀下暂无商品");
                } else {
                    showGoodsDetailDialog();
                }
                break;
            case R.id.shou_cang_label:
                // Toggles on the cached flag, which collecSuccess and cancelSuccess keep in step.
                // Before the detail has come there is no flag, and nothing is sent.
                if (goodsDetailInfo == null)
                    break;
                if (goodsDetailInfo.getIsCollect() == 1) {
                    mPresenter.cancelCollect(showId, LoginUtil.getToken(mContext));
                } else {
                    mPresenter.collectShow(showId, LoginUtil.getToken(mContext));
                }
                break;
            default:
                break;
        }
    }

    private void showGoodsDetailDialog() {
        // Built once with the goods list and addToCart as its confirm action; a dialog that is
        // already showing is not shown again.
        if (detailDialog == null) {
            detailDialog = new GoodsDetailDialog(mContext, goods, () -> addToCart());
        }
        if (!detailDialog.isShowing()) {
            detailDialog.showDialog();
        }
    }

    private void addToCart() {
        List<AddShopCartRequest.AddCartBean> addCartgoods = new ArrayList<>();
        for (GoodsBean goodsBean : goods) {
            // Only items with a positive quantity are sent; quantities 0, 2 and 1 give two cart
            // entries.
            if (goodsBean.quantity > 0) {
                AddShopCartRequest.AddCartBean addCartBean = new AddShopCartRequest.AddCartBean();
                addCartBean.setGoodsId(goodsBean.goods_id);
                addCartBean.setQuantity(goodsBean.quantity);
                addCartgoods.add(addCartBean);
            }
        }
        // With nothing selected, a toast asks for at least one item and the dialog stays open.
        if (ListUtil.isEmpty(addCartgoods)) {
            showToast("请至少选择一件商品");
            return;
        }
        // The dialog closes before the request goes out; addToCartCallBack then shows a toast and
        // finishes the page.
        detailDialog.dismiss();
        AddShopCartRequest addShopCart = new AddShopCartRequest();
        addShopCart.setGoods(addCartgoods);
        mPresenter.addToshopCart(addShopCart, LoginUtil.getToken(mContext));
    }
}
