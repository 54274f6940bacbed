/*
 * Shipment tracking screen. It fills the recipient's name, phone and address from intent extras.
 * Only when both the shipCompany and shippingNo extras are non-empty does it build the trace list
 * and ask LogisticPresenter for the traces with the login token; otherwise it shows the "no info"
 * text instead. The presenter returns the response to queryLogisticListCallback, which gives its
 * traces to the adapter.
 */
package com.bratenix.fashionshopping.view.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.example.xrecyclerview.XRecyclerView;
import com.bratenix.fashionshopping.R;
import com.bratenix.fashionshopping.base.BaseActivity;
import com.bratenix.fashionshopping.http.contract.LogisticContract;
import com.bratenix.fashionshopping.http.presenter.LogisticPresenter;
import com.bratenix.fashionshopping.http.request.order.LogisticRequest;
import com.bratenix.fashionshopping.http.response.order.LogisticResponse;
import com.bratenix.fashionshopping.utils.CommonTitleUtil;
import com.bratenix.fashionshopping.utils.LoginUtil;
import com.bratenix.fashionshopping.utils.StringUtil;
import com.bratenix.fashionshopping.view.adapter.LogisticInfoAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe: 物流详情
 */
public class LogisticActivity extends BaseActivity<LogisticPresenter> implements LogisticContract.View  {

    @BindView(R.id.logistic_list)
    XRecyclerView xRecyclerView;
    @BindView(R.id.user_name)
    TextView user_name;
    @BindView(R.id.user_iphone)
    TextView user_iphone;
    @BindView(R.id.user_addr)
    TextView user_addr;

    @BindView(R.id.logistic_not_info)
    TextView logistic_not_info ;

    LogisticInfoAdapter adapter;

    List<LogisticResponse.Trace> mList = new ArrayList<>();

    @Override
    protected int getLayoutResId() {
        return R.layout.logistic_activity;
    }

    @Override
    protected void initViews() {
        // Sets the screen's common title bar. The two booleans are passed through to
        // CommonTitleUtil.
        CommonTitleUtil.initCommonTitle(this, "物流详情", 0, false, true);

        Intent intent = getIntent();
        // These three extras are shown exactly as received, and a missing extra arrives here as
        // null.
        String name = intent.getStringExtra("user_name");
        String iphone = intent.getStringExtra("user_iphone");
        String addr = intent.getStringExtra("user_addr");
        user_name.setText(name);
        user_iphone.setText(iphone);
        user_addr.setText(addr);
        String shipCompany = intent.getStringExtra("shipCompany");
        String shippingNo = intent.getStringExtra("shippingNo");
        // Both values are required for a query. If either is missing or empty, no adapter is
        // created and no request is sent.
        if (StringUtil.isNotEmpty(shipCompany) && StringUtil.isNotEmpty(shippingNo)){
            final LinearLayoutManager manager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
            xRecyclerView.setLayoutManager(manager);
            xRecyclerView.setLoadingMoreEnabled(false);
            xRecyclerView.setPullRefreshEnabled(false);
            adapter = new LogisticInfoAdapter(mContext);
            xRecyclerView.setAdapter(adapter);
            // The request carries only the carrier and the tracking number; the token travels as a
            // separate argument.
            LogisticRequest logisticRequest = new LogisticRequest();
            logisticRequest.setShipCompany(shipCompany);
            logisticRequest.setShippingNo(shippingNo);
            mPresenter.queryLogisticList(logisticRequest,LoginUtil.getToken(mContext));
        }else {
            logistic_not_info.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initDatas() {

    }

    @Override
    protected void initInjector() {
mPresenter = new LogisticPresenter();
    }

    @Override
    public void queryLogisticListCallback(LogisticResponse logisticResponse) {
        xRecyclerView.refreshComplete();
        // The adapter exists only in the branch that sent the query, and that query is what leads
        // to this callback.
        adapter.setList(logisticResponse.getTraces());

    }
}
