/*
 * Shows the message list in a pull-to-refresh list. initDatas asks MsgPresenter for messages, and
 * the presenter answers through showMsgList or requestFail, both of which end the refresh spinner.
 * Pull-to-refresh and the base class onRefresh hook both lead back to initDatas, so each load
 * replaces the whole list, and paging is switched off.
 */
package com.bratenix.fashionshopping.view.activity;

import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import com.example.xrecyclerview.XRecyclerView;
import com.bratenix.fashionshopping.R;
import com.bratenix.fashionshopping.base.BaseActivity;
import com.bratenix.fashionshopping.bean.MessageBean;
import com.bratenix.fashionshopping.http.contract.MsgContract;
import com.bratenix.fashionshopping.http.presenter.MsgPresenter;
import com.bratenix.fashionshopping.utils.CommonTitleUtil;
import com.bratenix.fashionshopping.utils.ListUtil;
import com.bratenix.fashionshopping.view.adapter.MessageAdapter;

import java.util.ArrayList;

/**
 * 消息
 */
public class MessageActivity extends BaseActivity<MsgPresenter> implements MsgContract.View {
    @BindView(R.id.load_main_layout)
    XRecyclerView xRecyclerView;

    private MessageAdapter mAdapter;

    /**
     * Backing list owned by the activity and handed to the adapter; each result clears and refills
     * it rather than appending to it.
     */
    private ArrayList<MessageBean> mList = new ArrayList<>();

    @Override
    protected void initInjector() {
        mPresenter = new MsgPresenter(mContext);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.common_activity;
    }

    @Override
    protected void initViews() {
        CommonTitleUtil.initCommonTitle(MessageActivity.this, "消息中心",
                0, false, true);

        mAdapter = new MessageAdapter(mContext);

        xRecyclerView.setLayoutManager(new LinearLayoutManager(
                mContext));
        xRecyclerView.setLoadingMoreEnabled(false); //不允许加载更多
        xRecyclerView.setAdapter(mAdapter);

        xRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {

            @Override
            public void onRefresh() {
                // A pull gesture reloads from scratch with the same request as the first load.
                initDatas();
            }

            @Override
            public void onLoadMore() {

            }
        });

        mAdapter.setOnItemClickListener((v, position, data) -> {
        });
    }

    @Override
    protected void initDatas() {
        // The false argument is passed on every call, refreshes included.
        mPresenter.getMsgList(false);
    }

    @Override
    protected void onRefresh() {
        showLoading();
        initDatas();
    }

    @Override
    public void showMsgList(ArrayList<MessageBean> msgList, boolean isRefresh) {
        // Stops the refresh indicator first so it ends even when the result is empty. isRefresh is
        // not read, and a null or empty msgList leaves an empty list on screen.
        xRecyclerView.refreshComplete();
        mList.clear();
        if (!ListUtil.isEmpty(msgList)) {
            mList.addAll(msgList);
        }

        mAdapter.setList(mList);
    }

    @Override
    public void requestFail(String msg) {
        // Ends the spinner on failure too, so the list does not stay in its refreshing state.
        xRecyclerView.refreshComplete();
        showToast(msg);
    }
}
