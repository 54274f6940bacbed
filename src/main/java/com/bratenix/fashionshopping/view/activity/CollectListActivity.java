/*
 * Lists the user's saved goods. The list is requested with the login token once the views are set
 * up, and it is shown through CollectAdapter. Tapping a row opens GoodsDetailActivity for that
 * entry. A touch helper is attached to the list, and deletions reach the presenter through the
 * CollectCallback method. After the presenter reports success, the whole list is fetched again and
 * replaces what is shown.
 */
package com.bratenix.fashionshopping.view.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.example.xrecyclerview.XRecyclerView;
import com.bratenix.fashionshopping.R;
import com.bratenix.fashionshopping.base.BaseActivity;
import com.bratenix.fashionshopping.base.adapter.BaseRecyclerViewAdapter;
import com.bratenix.fashionshopping.http.contract.CollectListContract;
import com.bratenix.fashionshopping.http.presenter.CollectListPresenter;
import com.bratenix.fashionshopping.http.response.user.CollectListResp;
import com.bratenix.fashionshopping.interfaces.CollectCallback;
import com.bratenix.fashionshopping.utils.CommonTitleUtil;
import com.bratenix.fashionshopping.utils.ListUtil;
import com.bratenix.fashionshopping.utils.LoginUtil;
import com.bratenix.fashionshopping.view.adapter.CollectAdapter;
import com.bratenix.fashionshopping.view.itemtouchhelper.ItemTouchHelper;
import com.bratenix.fashionshopping.view.itemtouchhelper.ItemTouchHelperCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的收藏列表
 */
public class CollectListActivity extends BaseActivity<CollectListPresenter> implements
        CollectListContract.View, CollectCallback {

    @BindView(R.id.load_main_layout)
    XRecyclerView xRecyclerView;

    private CollectAdapter mAdapter;
    /**
     * Backing data used by item clicks; each list callback replaces it in full.
     */
    private ArrayList<CollectListResp.CollectBean> mList = new ArrayList<>();

    @Override
    protected void initViews() {
        CommonTitleUtil.initCommonTitle(this, "收藏列表", 0, false, true);

        mAdapter = new CollectAdapter(mContext);
        mAdapter.setCollectCallback(this);
        xRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Paging and pull-to-refresh are both turned off; the list is reloaded after a delete.
        xRecyclerView.setLoadingMoreEnabled(false);
        xRecyclerView.setPullRefreshEnabled(false);
        ItemTouchHelperCallback callback = new ItemTouchHelperCallback(3, mAdapter);
        xRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object data, int position) {
                // The bounds check skips a position outside mList, such as position 3 when there
                // are 3 entries.
                if (!ListUtil.isEmpty(mList) && mList.size() > position) {
                    Intent intent = new Intent(mContext, GoodsDetailActivity.class);
                    intent.putExtra("showId", mList.get(position).getShow_id());
                    mContext.startActivity(intent);
                }
            }
        });

        // Attaching the helper gives the list its touch gestures, which are handled by the
        // callback built around mAdapter.
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(callback);
        itemTouchHelper.attachToRecyclerView(xRecyclerView);
        // The list is requested here in initViews, which leaves initDatas empty.
        mPresenter.getMyCollectList(LoginUtil.getToken(mContext));
    }

    @Override
    protected void initDatas() {

    }

    @Override
    protected void initInjector() {
        mPresenter = new CollectListPresenter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.common_activity;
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
    public void queryCollectListCallback(List<CollectListResp.CollectBean> resultList) {
        // Replaces rather than appends: the list is cleared first, so a null result shows an empty
        // list.
        xRecyclerView.refreshComplete();
        mList.clear();
        if (resultList != null) {
            mList.addAll(resultList);
        }
        mAdapter.setList(mList);
    }

    @Override
    public void delCollectSuccess() {
        // Reloads the whole list so that the deleted entry drops out of view.
        mPresenter.getMyCollectList(LoginUtil.getToken(mContext));
    }

    @Override
    public void deleteCallect(int id) {
        // Reached through CollectCallback, which the adapter receives in initViews; nothing is
        // removed locally until the reload.
        mPresenter.delCollectShow(id, LoginUtil.getToken(mContext));
    }
}
