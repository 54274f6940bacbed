/*
 * Shows one status of the user's orders in a pull-to-refresh list that loads more pages as the
 * user scrolls. initDatas reads the user type and order status from the intent, sets the title and
 * asks the presenter for the first page with the login token. The loading listener and
 * orderOptCallback re-issue the same request with a new page number. Every reply lands in
 * queryOrderListCallback, which either replaces or extends mList and hands it to the adapter.
 * Cancel and sign actions come in from the adapter and go to the presenter, whose success leads
 * back to orderOptCallback for a reload.
 */
package com.bratenix.fashionshopping.view.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.example.xrecyclerview.XRecyclerView;
import com.bratenix.fashionshopping.R;
import com.bratenix.fashionshopping.base.BaseActivity;
import com.bratenix.fashionshopping.global.OrderStatusEnum;
import com.bratenix.fashionshopping.http.contract.OrderListContract;
import com.bratenix.fashionshopping.http.presenter.OrderListPresenter;
import com.bratenix.fashionshopping.http.request.order.OrderListRequest;
import com.bratenix.fashionshopping.http.request.order.OrderSignedRequest;
import com.bratenix.fashionshopping.http.response.order.OrderInfo;
import com.bratenix.fashionshopping.utils.CommonTitleUtil;
import com.bratenix.fashionshopping.utils.ListUtil;
import com.bratenix.fashionshopping.utils.LoginUtil;
import com.bratenix.fashionshopping.view.adapter.OrderListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Paged order list. Pages start at 0 and hold pageSize orders each. Refresh, load-more and reload
 * all share one request object and one callback.
 */
public class OrderListActivity extends BaseActivity<OrderListPresenter> implements OrderListContract.View, OrderListAdapter.OptOrder {

    @BindView(R.id.order_list)
    XRecyclerView xRecyclerView;

    @BindView(R.id.order_empty)
    View mEmptyView;

    OrderListAdapter adapter;

    /**
     * Holds every order loaded so far across pages; the adapter is given this same list after each
     * reply.
     */
    List<OrderInfo> mList = new ArrayList<>();

    /**
     * Index of the page most recently requested; the callback reads it to tell an empty first page
     * from an empty later page.
     */
    int page = 0;
    int pageSize = 10;
    /**
     * Tells the callback whether to clear mList before adding the reply; it starts false, so the
     * first load from initDatas appends to the empty list.
     */
    boolean refreshFlag = false;
    int userType = 0;
    int orderListType = 0;

    /**
     * The one request object is mutated between calls, so each path sets limit and page again
     * before sending it.
     */
    OrderListRequest orderListRequest = new OrderListRequest();

    @Override
    protected int getLayoutResId() {
        return R.layout.order_list_activity;
    }

    @Override
    protected void initInjector() {
        mPresenter = new OrderListPresenter();
    }

    @Override
    protected void initViews() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        xRecyclerView.setLayoutManager(manager);
        xRecyclerView.setLoadingMoreEnabled(true);
        xRecyclerView.setPullRefreshEnabled(true);
        adapter = new OrderListAdapter(mContext, this);
        xRecyclerView.setAdapter(adapter);
        xRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Example: after pages 0 to 2 are loaded (page is 2), a pull resets page to 0 and
                // sets refreshFlag, so the reply replaces all 30 shown orders with page 0.
                refreshFlag = true;
                pageSize = 10;
                page = 0;
                orderListRequest.setLimit(pageSize);
                orderListRequest.setPage(page);
                mPresenter.queryOrderList(orderListRequest, LoginUtil.getToken(mContext));
            }

            @Override
            public void onLoadMore() {
                refreshFlag = false;
                // The counter moves before the request goes out: with page at 0, load-more asks
                // for page 1.
                page++;
                orderListRequest.setLimit(pageSize);
                orderListRequest.setPage(page);
                mPresenter.queryOrderList(orderListRequest, LoginUtil.getToken(mContext));
            }
        });
    }

    @Override
    protected void initDatas() {
        Intent intent = getIntent();
        userType = intent.getIntExtra("userType", 0);
        orderListRequest.setUserType(userType);
        // A missing status extra becomes -1, which is sent as the status and also used to look up
        // the title.
        orderListType = intent.getIntExtra("orderListType", -1);
        orderListRequest.setStatus(orderListType);

        CommonTitleUtil.initCommonTitle(this, OrderStatusEnum.getOrderInfo(orderListType), 0, false, true);

        orderListRequest.setLimit(pageSize);
        orderListRequest.setPage(page);
        mPresenter.queryOrderList(orderListRequest, LoginUtil.getToken(mContext));
    }

    @Override
    public void queryOrderListCallback(List<OrderInfo> list) {
        // Ends the refresh or load-more indicator on every reply, whether or not it held orders.
        xRecyclerView.refreshComplete();
        xRecyclerView.setVisibility(View.VISIBLE);
        mEmptyView.setVisibility(View.GONE);
        // Only a refresh clears the list; a load-more reply is appended after the orders already
        // shown.
        if (refreshFlag) {/**刷新*/
            mList.clear();
        }
        if (!ListUtil.isEmpty(list)) {
            mList.addAll(list);
        } else {/**第一页没数据*/
            // An empty reply for page 0 swaps the list for the empty view. An empty reply for a
            // later page, say page 3, keeps the orders from pages 0 to 2 and tells the list that
            // nothing more can be loaded.
            if (page == 0) {
                xRecyclerView.setVisibility(View.GONE);
                mEmptyView.setVisibility(View.VISIBLE);
            } else {/**不是第一页，但是没数据*/
                xRecyclerView.noMoreLoading();
            }
        }
        adapter.setList(mList);
    }

    @Override
    public void orderOptCallback() {
        // Reloads from page 0 the same way a pull-to-refresh does, so the changed order shows its
        // new state and the list is rebuilt.
        refreshFlag = true;
        pageSize = 10;
        page = 0;
        orderListRequest.setLimit(pageSize);
        orderListRequest.setPage(page);
        mPresenter.queryOrderList(orderListRequest, LoginUtil.getToken(mContext));
    }

    @Override
    public void cancelOrder(Integer orderId) {
        // Only the order id and token are sent; the list is reloaded later through
        // orderOptCallback.
        mPresenter.cancelOrder(orderId, LoginUtil.getToken(mContext));
    }

    @Override
    public void signOrder(Integer orderId, String shippingNo) {
        // The shipping number travels with the order id in one request body.
        OrderSignedRequest orderSignedRequest = new OrderSignedRequest();
        orderSignedRequest.setOrderId(orderId);
        orderSignedRequest.setShippingNo(shippingNo);
        mPresenter.orderSigned(orderSignedRequest, LoginUtil.getToken(mContext));
    }
}
