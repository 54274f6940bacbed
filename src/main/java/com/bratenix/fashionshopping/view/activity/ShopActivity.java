/*
 * Shows one shop: the owner's profile, a follow button, and a two-column grid of show images
 * loaded page by page. initViews reads shopId from the intent, asks the presenter for shop info
 * and the first page, and sets up pull-to-refresh and load-more. showShopInfo fills the profile
 * views and wires up the follow button. showShowImage either replaces or extends imageList and
 * moves pageNum forward. followShopCallBack marks the shop as followed. isFollow is shared between
 * the follow button's listener and that callback.
 */
package com.bratenix.fashionshopping.view.activity;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.example.xrecyclerview.XRecyclerView;
import com.bratenix.fashionshopping.R;
import com.bratenix.fashionshopping.base.BaseActivity;
import com.bratenix.fashionshopping.http.contract.ShopContract;
import com.bratenix.fashionshopping.http.presenter.ShopPresenter;
import com.bratenix.fashionshopping.http.response.shop.ShopInfoBean;
import com.bratenix.fashionshopping.http.response.shop.ShopShowBean;
import com.bratenix.fashionshopping.utils.CommonTitleUtil;
import com.bratenix.fashionshopping.utils.GlideUtil;
import com.bratenix.fashionshopping.utils.ListUtil;
import com.bratenix.fashionshopping.utils.LoginUtil;
import com.bratenix.fashionshopping.utils.StringUtil;
import com.bratenix.fashionshopping.view.adapter.ShopIndexAdapter;
import com.bratenix.fashionshopping.widget.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class ShopActivity extends BaseActivity<ShopPresenter> implements ShopContract.View{
    @BindView(R.id.load_main_layout)
    XRecyclerView xRecyclerView;

    @BindView(R.id.head_image)
    ImageView head_image;

    @BindView(R.id.guanzhu)
    TextView guanzhu;

    @BindView(R.id.follow_num)
    TextView follow_num;

    @BindView(R.id.words)
    ImageView words;

    @BindView(R.id.height)
    TextView height;

    @BindView(R.id.weight)
    TextView weight;

    @BindView(R.id.waistline)
    TextView waistline;

    @BindView(R.id.marks_content)
    LinearLayout marks_content;

    @BindView(R.id.defect_text)
    TextView defect_text;

    @BindView(R.id.defect_content)
    LinearLayout defect_content;

    ShopIndexAdapter mAdapter;
    List<ShopShowBean.ShopShowData> imageList = new ArrayList<>();
    /**
     * pageNum is the index of the next page to request. Refresh sets it to 0, and showShowImage
     * raises it after each reply.
     */
    int pageNum = 0;
    int shopId;

    /**
     * A one-element array lets the lambda in showShopInfo read a value that followShopCallBack can
     * still change, because a captured local would have to be effectively final.
     */
    final boolean isFollow[]=new boolean[1];
    @Override
    protected int getLayoutResId() {
        return R.layout.shop_activity;
    }

    @Override
    protected void initInjector() {
        mPresenter = new ShopPresenter();
    }

    @Override
    protected void initViews() {
        Intent intent = getIntent();
        // If the intent carries no shopId, 1 is used.
        shopId = intent.getIntExtra("shopId", 1);
        String shopName = intent.getStringExtra("shopName");
        // The intent's shopName, or the fallback text when it is empty, is only the first title. A
        // non-empty nickname in the shop info replaces it later.
        CommonTitleUtil.initCommonTitle(this,StringUtil.isEmpty(shopName)?"店铺":shopName,0,false,true);
        mPresenter.queryShopInfo(shopId, LoginUtil.getToken(mContext));

        GridLayoutManager gLayoutManager=new GridLayoutManager(mContext,2);
        xRecyclerView.setLayoutManager(gLayoutManager);
        // The grid has two columns, with a spacing of 30 applied by SpaceItemDecoration.
        xRecyclerView.addItemDecoration(new SpaceItemDecoration(30));
        xRecyclerView.setPullRefreshEnabled(true);
        xRecyclerView.setLoadingMoreEnabled(true);
        mAdapter = new ShopIndexAdapter(mContext);
        xRecyclerView.setAdapter(mAdapter);
        xRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Resetting pageNum to 0 makes showShowImage clear the list before adding the
                // reply.
                pageNum = 0;
                mPresenter.queryShopShow(shopId, pageNum, LoginUtil.getToken(mContext));
            }

            @Override
            public void onLoadMore() {
                // Load-more requests the page pageNum already points to, since it was raised after
                // the previous reply.
                mPresenter.queryShopShow(shopId, pageNum, LoginUtil.getToken(mContext));
            }
        });
        mPresenter.queryShopShow(shopId, pageNum, LoginUtil.getToken(mContext));
    }

    @Override
    protected void initDatas() {}

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    public void showShopInfo(ShopInfoBean.ShopInfo data) {
        // On an early return here, the follow button keeps its layout text and gets no click
        // listener.
        if(data == null || data.getShopUserInfo() == null){
            return;
        }
        if(StringUtil.isNotEmpty(data.getShopUserInfo().getAvatar())){
            GlideUtil.displayImage(mContext,data.getShopUserInfo().getAvatar(),head_image,0);
        }
        if(!TextUtils.isEmpty(data.getShopUserInfo().getNickname())){
            CommonTitleUtil.initCommonTitle(this,data.getShopUserInfo().getNickname(), 0, false, true);
        }
        // Height, weight and waistline each get a unit appended. A null value leaves that view's
        // text unchanged.
        if(data.getShopUserInfo().getHeight() != null){
            height.setText(data.getShopUserInfo().getHeight()+"cm");
        }
        if(data.getShopUserInfo().getWeight() != null){
            weight.setText(data.getShopUserInfo().getWeight()+"斤");
        }
        if(data.getShopUserInfo().getWaistline() != null){
            waistline.setText(data.getShopUserInfo().getWaistline()+"cm");
        }
        // The defect section is shown only when there is defect text, and hidden otherwise.
        if(StringUtil.isNotEmpty(data.getShopUserInfo().getDefect())){
            defect_content.setVisibility(View.VISIBLE);
            defect_text.setText(data.getShopUserInfo().getDefect());
        }else {
            defect_content.setVisibility(View.GONE);
        }
        List<String> marks = data.getShopUserInfo().getMarks();
        if(ListUtil.isNotEmpty(marks)){
            TextView markTextView;
            // A single LayoutParams object with a right margin of 10 is shared by every mark view.
            LinearLayout.LayoutParams lp=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
            lp.rightMargin=10;
            marks_content.setVisibility(View.VISIBLE);
            // Old mark views are removed first, so a repeated call does not add them twice.
            marks_content.removeAllViews();
            for (int i=0;i<marks.size();i++){
                markTextView = new TextView(mContext);
                markTextView.setLayoutParams(lp);
                markTextView.setText(marks.get(i));
                markTextView.setRight(10);
                markTextView.setTextSize(10);
                markTextView.setTextSize(12);
                markTextView.setPadding(15,2,15,1);
                markTextView.setBackgroundResource(R.drawable.common_mark_bg);
                markTextView.setTextColor(getResources().getColor(R.color.colorAccent));
                marks_content.addView(markTextView);
                // The loop stops after index 4, so at most five marks are shown. For example,
                // seven marks show only the first five.
                if(i == 4){
                    break;
                }
            }
        }else {
            marks_content.setVisibility(View.GONE);
        }

        //获取关注店铺信息
        if(data.getShopBaseInfo() != null){
            // The follow count is written only when it is positive. A null or zero count leaves
            // the layout's text as it was.
            if(data.getShopBaseInfo().getFollow_num() != null && data.getShopBaseInfo().getFollow_num() > 0){
                follow_num.setText(String.valueOf(data.getShopBaseInfo().getFollow_num()));
            }
        }
        isFollow[0] = data.isFollow();
        initGuanzhu(guanzhu,isFollow[0]);
        // A tap only sends a follow request while isFollow[0] is false and base info exists. Once
        // followShopCallBack sets the flag, later taps do nothing.
        guanzhu.setOnClickListener(v -> {
            if(v.getId() == R.id.guanzhu){
                if(!isFollow[0] && data.getShopBaseInfo() != null){
                    mPresenter.followShop(String.valueOf(data.getShopBaseInfo().getShop_id()),LoginUtil.getToken(mContext));
                }
            }
        });
    }

    @Override
    public void showShowImage(ShopShowBean showBean) {
        // Example: the first load has pageNum 0, clears the list, and leaves pageNum at 1.
        // Load-more then requests page 1, appends it, and leaves pageNum at 2. A refresh resets
        // pageNum to 0 and the cycle starts again.
        if(pageNum == 0){
            imageList.clear();
        }
        // pageNum goes up even when the reply or its data is null. In that case nothing is
        // appended but the list is still set again.
        pageNum++;
        if(showBean!=null&&showBean.getData()!=null){
            imageList.addAll(showBean.getData());
        }
        mAdapter.setList(imageList);
        xRecyclerView.refreshComplete();
    }

    @Override
    public void followShopCallBack() {
        // The text and the flag are set together, so the follow listener stops sending requests.
        guanzhu.setText("已关注");
        isFollow[0] = true;
    }

    /**
     * 初始化关注按钮样式
     */
    private void initGuanzhu(TextView guanzhu, boolean isFollow) {
        // This sets only the button text from the given flag. It does not change isFollow.
        if(isFollow){
            guanzhu.setText("已关注");
        }else {
            guanzhu.setText("+关注");
        }
    }

}
