/*
 * Builds a home feed of shop cards, one card per response, in a vertical recycler list with
 * pull-to-refresh and load-more. The shared flush flag records whether the request in flight is a
 * refresh, and showHomePage reads it to decide whether to clear the list before adding. The first
 * query goes out from initViews with flush false. Rows call followShop through HomeInterface, and
 * a tap on tuijianshezhi opens UserBaseInfoActivity.
 */
package com.bratenix.fashionshopping.view.fragment.mainfragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.xrecyclerview.XRecyclerView;
import com.bratenix.fashionshopping.R;
import com.bratenix.fashionshopping.base.BaseFragment;
import com.bratenix.fashionshopping.http.contract.HomeContract;
import com.bratenix.fashionshopping.http.presenter.HomePresenter;
import com.bratenix.fashionshopping.http.response.HomePageBean;
import com.bratenix.fashionshopping.http.response.HomePageShowBean;
import com.bratenix.fashionshopping.interfaces.HomeInterface;
import com.bratenix.fashionshopping.utils.ListUtil;
import com.bratenix.fashionshopping.utils.LoginUtil;
import com.bratenix.fashionshopping.view.activity.UserBaseInfoActivity;
import com.bratenix.fashionshopping.view.adapter.HomeShopAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页
 */

public class HomeFragement extends BaseFragment<HomePresenter> implements HomeContract.View, HomeInterface{

    @BindView(R.id.load_main_layout)
    XRecyclerView xRecyclerView;

    HomeShopAdapter mAdapter;

    List<HomePageShowBean>  mList = new ArrayList<>();
    /**
     * Set just before each query and read when its response arrives. Because all requests share
     * this one flag, a response is read according to whichever request set it last.
     */
    boolean flush = false;


    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initInjector() {
        mPresenter = new HomePresenter();
    }

    @Override
    protected void initViews() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL,false);
        xRecyclerView.setLayoutManager(linearLayoutManager);
        xRecyclerView.setPullRefreshEnabled(true);
        xRecyclerView.setLoadingMoreEnabled(true);
        xRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                flush = true;
                mPresenter.queryHomeList(flush,LoginUtil.getToken(mContext));
            }

            @Override
            public void onLoadMore() {
                flush = false;
                mPresenter.queryHomeList(flush,LoginUtil.getToken(mContext));
            }
        });
        mAdapter = new HomeShopAdapter(mContext,this);
        xRecyclerView.setAdapter(mAdapter);
        // The first load uses flush false, so its card is appended to the still empty list.
        mPresenter.queryHomeList(flush,LoginUtil.getToken(mContext));
    }

    @OnClick({ R.id.tuijianshezhi})
    public void onClick(View view) {
        if (view.getId() == R.id.tuijianshezhi) {
            startActivity(new Intent(mContext,UserBaseInfoActivity.class));
        }
    }

    @Override
    public void showHomePage(HomePageBean.HomeInfo homePageBean) {
        // Runs for every response, empty ones included, so the refresh indicator always stops.
        xRecyclerView.refreshComplete();
        // With a null body or no shows, the list is left as it is and load-more is marked
        // finished. This also happens after a pull-to-refresh.
        if (homePageBean!=null && !ListUtil.isEmpty(homePageBean.getShows())){
            if (flush){
                mList.clear();
            }
            // Each response becomes exactly one card. Shop user info, base info and follow state
            // are flattened into it, and numbers become strings, so height 170 becomes "170".
            HomePageShowBean homePageShowBean = new HomePageShowBean();
            homePageShowBean.setShowList(homePageBean.getShows());
            homePageShowBean.setShopImg(homePageBean.getShopUserInfo().getAvatar());
            homePageShowBean.setShopName(homePageBean.getShopUserInfo().getNickname());
            homePageShowBean.setFollow(homePageBean.isFollow());
            homePageShowBean.setFollowNum(String.valueOf(homePageBean.getShopBaseInfo().getFollow_num()));
            homePageShowBean.setHeight(String.valueOf(homePageBean.getShopUserInfo().getHeight()));
            homePageShowBean.setWeight(String.valueOf(homePageBean.getShopUserInfo().getWeight()));
            homePageShowBean.setWaistline(String.valueOf(homePageBean.getShopUserInfo().getWaistline()));
            homePageShowBean.setMarks(homePageBean.getShopUserInfo().getMarks());
            homePageShowBean.setDefect(homePageBean.getShopUserInfo().getDefect());
            homePageShowBean.setShopId(homePageBean.getShopBaseInfo().getShop_id());
            mList.add(homePageShowBean);
            mAdapter.setList(mList);
            if (!flush){
                // After a load-more the list scrolls toward the end, so with three cards the
                // target is position 3.
                xRecyclerView.smoothScrollToPosition(mList.size());
            }
        }else {
            xRecyclerView.noMoreLoading();
        }
    }

    @Override
    public void followShop(String shopId) {
        // Passes the shop id from the row together with the current token.
        mPresenter.followShop(shopId,LoginUtil.getToken(mContext));
    }

    @Override
    public void followShopCallback() {
    }
}
