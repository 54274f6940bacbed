/*
 * A screen listing the user's saved shipping addresses and, through chooseAddrCallback, returning
 * one of them to the caller. The list is requested from the presenter with the login token in
 * initDatas while no response has come yet, and again on every onResume, so entries added or
 * edited elsewhere show up on return. Each response replaces the adapter's contents. A chosen
 * address is sent back as a JSON string with RESULT_OK, and the screen then closes.
 */
package com.bratenix.fashionshopping.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.xrecyclerview.XRecyclerView;
import com.bratenix.fashionshopping.R;
import com.bratenix.fashionshopping.base.BaseActivity;
import com.bratenix.fashionshopping.http.contract.AddressChooseActivityContract;
import com.bratenix.fashionshopping.http.presenter.AddressChoosePresenter;
import com.bratenix.fashionshopping.http.response.user.GetAddressListResp;
import com.bratenix.fashionshopping.utils.CommonTitleUtil;
import com.bratenix.fashionshopping.utils.GsonHelper;
import com.bratenix.fashionshopping.utils.LoginUtil;
import com.bratenix.fashionshopping.view.adapter.AddressManagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class AddressChooseActivity extends BaseActivity<AddressChoosePresenter>
        implements AddressChooseActivityContract.View, AddressManagerAdapter.ChooseAddressInterface {

    @BindView(R.id.order_goods_into)
    XRecyclerView xRecyclerView;

    List<GetAddressListResp.Address> addresses = new ArrayList<>();
    AddressManagerAdapter adapter;

    /**
     * Becomes false once the first list response arrives, and after that initDatas requests
     * nothing.
     */
    boolean firstLoad = true;

    /**
     * Read from the "needChoose" extra with a default of 0 and handed to the adapter.
     */
    int needChoose = 0;

    @Override
    protected int getLayoutResId() {
        return R.layout.address_choose_activity;
    }

    @Override
    protected void initViews() {
        needChoose = getIntent().getIntExtra("needChoose",0);
        CommonTitleUtil.initCommonTitle(this,"选择收货地址",0,false,true);
        LinearLayoutManager manager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        xRecyclerView.setLayoutManager(manager);
        // Pull-to-refresh and load-more are off, so the list only changes through presenter
        // requests.
        xRecyclerView.setLoadingMoreEnabled(false);
        xRecyclerView.setPullRefreshEnabled(false);
        adapter = new AddressManagerAdapter(mContext,this);
        adapter.setNeedChoose(needChoose);
        xRecyclerView.setAdapter(adapter);
    }

    @Override
    protected void initDatas() {
        if (firstLoad){
            mPresenter.myAddrList(LoginUtil.getToken(mContext));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetches each time the screen returns to the foreground, such as after adding an
        // address.
        mPresenter.myAddrList(LoginUtil.getToken(mContext));
    }

    @Override
    protected void initInjector() {
        mPresenter = new AddressChoosePresenter();
    }

    @OnClick(R.id.add_address)
    public void onClick(View view){
        switch (view.getId()){
            case R.id.add_address:
                Intent intent = new Intent(mContext,AddressAddActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void getAddressListCallback(List<GetAddressListResp.Address> response) {
        firstLoad = false;
        xRecyclerView.refreshComplete();
        // Cleared before refilling, so a null or empty response leaves an empty list and shows the
        // hint.
        addresses.clear();
        if (response != null && response.size()>0){
            addresses.addAll(response);
        }else {
            showToast("尚未添加收货地址");
        }
        // The same list instance is passed on every response.
        adapter.setList(addresses);
    }

    @Override
    public void chooseAddrCallback(GetAddressListResp.Address address) {
        Intent intent = new Intent();
        // The address is serialized with GsonHelper into JSON under "chooseAddr", and the caller
        // must parse it back into GetAddressListResp.Address.
        intent.putExtra("chooseAddr", GsonHelper.object2JsonStr(address));
        setResult(Activity.RESULT_OK,intent);
        finish();
    }
}
