/*
 * Shows one page of model shows, either on sale or off shelf as chosen by the isOffLine argument,
 * in a pull-to-refresh, load-more list. Row actions (edit, pin toggle, take down, put up) go to
 * ShowManagePresenter, which answers through the contract's view methods. Each successful action
 * reloads the list from the start. mList is the list the adapter is built with, and showShowList
 * refills it in place.
 */
package com.bratenix.fashionshopping.view.activity.show;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.example.xrecyclerview.XRecyclerView;
import com.bratenix.fashionshopping.R;
import com.bratenix.fashionshopping.base.BaseFragment;
import com.bratenix.fashionshopping.base.adapter.BaseRecyclerViewAdapter;
import com.bratenix.fashionshopping.bean.ShowBean;
import com.bratenix.fashionshopping.http.contract.ShowManageContract;
import com.bratenix.fashionshopping.http.presenter.ShowManagePresenter;
import com.bratenix.fashionshopping.utils.ListUtil;
import com.bratenix.fashionshopping.view.activity.GoodsDetailActivity;
import com.bratenix.fashionshopping.view.adapter.ShowManagerAdapter;

import java.util.ArrayList;

public class ManageShowFragment extends BaseFragment<ShowManagePresenter> implements ShowManageContract.View {
    @BindView(R.id.load_main_layout)
    XRecyclerView xRecyclerView;

    private ShowManagerAdapter mAdapter;
    private ArrayList<ShowBean> mList = new ArrayList<>();

    /**
     * The value travels in the arguments Bundle so it survives fragment re-creation; initInjector
     * reads it back.
     */
    public static ManageShowFragment getInstance(int isOffLine) {
        ManageShowFragment fragment = new ManageShowFragment();

        Bundle bundle = new Bundle();
        bundle.putInt("isOffLine", isOffLine);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    protected void initInjector() {
        // Falls back to 0 when the fragment was created without arguments, for example not through
        // getInstance.
        int isOffLine = 0;
        if (getArguments() != null) {
            isOffLine = getArguments().getInt("isOffLine");
        }
        mPresenter = new ShowManagePresenter(isOffLine, mContext);
    }

    @Override
    protected void loadData() {
        super.loadData();
        // Passing false asks for the list from the start; onLoadMore below is the only caller that
        // passes true.
        if (mPresenter != null)
            mPresenter.getShowList(false);
    }

    @Override
    protected void onRefresh() {
        showLoading();
        if (mPresenter != null)
            mPresenter.getShowList(false);
    }

    @Override
    protected void initViews() {
        mAdapter = new ShowManagerAdapter(mContext, mList, new ShowManagerAdapter.ShowManageCallback() {

            @Override
            public void showEdit(ShowBean showBean) {
                Intent intent = new Intent(mContext, ShowModifyActivity.class);
                intent.putExtra("showId", showBean.show_id);
                startActivity(intent);
            }

            @Override
            public void showTopOrNot(ShowBean showBean) {
                if (mPresenter != null)
                    mPresenter.showTopOrNot(showBean.show_id, 1 == showBean.is_top ? 0 : 1);
            }

            @Override
            public void showOff(ShowBean showBean) {//下架
                if (mPresenter != null)
                    mPresenter.showOff(showBean.show_id);
            }

            @Override
            public void showUpper(ShowBean showBean) {
                if (mPresenter != null)
                    mPresenter.showUpper(showBean.show_id);
            }
        });
        mAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object obj, int position) {
                // The position is checked against mList before indexing, so an out-of-range
                // position is ignored instead of throwing.
                if (!ListUtil.isEmpty(mList) && mList.size() > position) {
                    Intent intent = new Intent(mContext, GoodsDetailActivity.class);
                    intent.putExtra("showId", mList.get(position).show_id);
                    startActivity(intent);
                }
            }
        });
        xRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        xRecyclerView.setLoadingMoreEnabled(true);
        xRecyclerView.setAdapter(mAdapter);
        xRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                if (mPresenter != null)
                    mPresenter.getShowList(false);
            }

            @Override
            public void onLoadMore() {
                if (mPresenter != null)
                    mPresenter.getShowList(true);
            }
        });
    }

    @Override
    public void requestSuccess(int type) {
        String msg = "";
        // Type 1 is the pin toggle, 2 is taking down and 3 is putting up; any other type leaves
        // msg empty before the toast and reload.
        if (type == 1) {
            msg = "置顶成功";
        } else if (type == 2) {
            msg = "下架成功";
        } else if (type == 3) {
            msg = "上架成功";
        }
        showToast(msg);
        // Reloads from the start so the list reflects the change the presenter just reported.
        if (mPresenter != null)
            mPresenter.getShowList(false);
    }

    @Override
    public void requestFail(String msg) {
        showToast(msg);
    }

    @Override
    public void showShowList(ArrayList<ShowBean> list, boolean isLoading) {
        // Stops whichever indicator, refresh or load-more, triggered this call.
        xRecyclerView.refreshComplete();
        // A refresh (isLoading false) replaces the rows and a load-more appends them; for example,
        // 10 rows plus a load-more of 5 gives 15, while a refresh returning 5 gives 5.
        if (!isLoading)
            mList.clear();
        if (!ListUtil.isEmpty(list)) {
            mList.addAll(list);
        } else {
            // An empty result ends paging only on load-more; an empty refresh just leaves mList
            // cleared, so the list shows no rows.
            if (isLoading)
                xRecyclerView.noMoreLoading();
        }
        // The adapter gets the same mList it was built with, after the changes above.
        mAdapter.setList(mList);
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
    protected int getLayoutResId() {
        return R.layout.common_fragment;
    }
}
