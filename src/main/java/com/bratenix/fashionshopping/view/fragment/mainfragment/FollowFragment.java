/*
 * Shows the user's followed shops in a recycler list that has no pull-to-refresh and no load-more,
 * and lets the rows unfollow a shop or reload the list. A load starts in onCreateAnimation with
 * the token from LoginUtil. The list comes back through the contract's showFollowList, which
 * replaces the contents of the one list the adapter holds and redraws it. The adapter gets this
 * fragment as its FollowInterface, so rows call refreshMyFollowShopList and cancelFollowShop.
 */
package com.bratenix.fashionshopping.view.fragment.mainfragment;

import android.support.v7.widget.LinearLayoutManager;
import android.view.animation.Animation;

import butterknife.BindView;

import com.example.xrecyclerview.XRecyclerView;
import com.bratenix.fashionshopping.R;
import com.bratenix.fashionshopping.base.BaseFragment;
import com.bratenix.fashionshopping.http.contract.FollowContract;
import com.bratenix.fashionshopping.http.presenter.FollowPresenter;
import com.bratenix.fashionshopping.http.response.FollowListBean;
import com.bratenix.fashionshopping.interfaces.FollowInterface;
import com.bratenix.fashionshopping.utils.CommonTitleUtil;
import com.bratenix.fashionshopping.utils.ListUtil;
import com.bratenix.fashionshopping.utils.LoginUtil;
import com.bratenix.fashionshopping.view.adapter.FollowAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的关注
 */

public class FollowFragment extends BaseFragment<FollowPresenter> implements FollowContract.View, FollowInterface {

    @BindView(R.id.load_main_layout)
    XRecyclerView xRecyclerView;

    FollowAdapter mAdapter;

    /**
     * The same instance is handed to the adapter on every update; it is cleared and refilled in
     * place rather than replaced.
     */
    List<FollowListBean.FollowInfoBean> mList = new ArrayList<>();
    private boolean isGetData = false;

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        // The fetch runs whenever the framework asks for a transition animation, and the enter
        // flag is not checked before it.
        mPresenter.getMyFollowShopList(LoginUtil.getToken(mContext));
        return super.onCreateAnimation(transit, enter, nextAnim);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_follow;
    }

    @Override
    protected void initInjector() {
        mPresenter = new FollowPresenter();
    }

    @Override
    protected void initViews() {
        CommonTitleUtil.initFragmentTitle(mRootView,"我的关注",0,0,null,null,true,true);
        xRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // With both gestures off, only showFollowList changes the rows, after a load or a
        // refreshMyFollowShopList call.
        xRecyclerView.setLoadingMoreEnabled(false);
        xRecyclerView.setPullRefreshEnabled(false);
        mAdapter = new FollowAdapter(mContext,this);
        xRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void showFollowList(List<FollowListBean.FollowInfoBean> list) {
        // Clearing first means a null or empty response empties the view. Three old shops and a
        // null list leave zero rows, not three stale ones.
        mList.clear();
        if (ListUtil.isNotEmpty(list)){
            mList.addAll(list);
        }
        mAdapter.setList(mList);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void refreshMyFollowShopList() {
        mPresenter.getMyFollowShopList(LoginUtil.getToken(mContext));
    }

    @Override
    public void cancelFollowShop(String shopId) {
        // This only sends the unfollow request; reloading the rows is a separate call through
        // refreshMyFollowShopList.
        mPresenter.cancelFollowShop(shopId,LoginUtil.getToken(mContext));
    }
}
