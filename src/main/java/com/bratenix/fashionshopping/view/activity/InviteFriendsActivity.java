/*
 * Screen for inviting friends by phone number and listing the friends already invited. initDatas
 * sets up a list with pull-to-refresh and load-more both turned off, then asks the presenter for
 * the invite list with the login token and sets listRequested. From then on, each onResume asks
 * for the list again. Every list result arrives in getMyInviteListCallback, which refills mList
 * and hands it to the adapter. After a successful invitation, a toast is shown and the list is
 * fetched again. The title's right-side action opens MyIncomeActivity.
 */
package com.bratenix.fashionshopping.view.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.xrecyclerview.XRecyclerView;
import com.bratenix.fashionshopping.R;
import com.bratenix.fashionshopping.base.BaseActivity;
import com.bratenix.fashionshopping.http.contract.InviteFriendsContract;
import com.bratenix.fashionshopping.http.presenter.InvideFriendsPresenter;
import com.bratenix.fashionshopping.http.response.user.InviteResponse;
import com.bratenix.fashionshopping.utils.CommonTitleUtil;
import com.bratenix.fashionshopping.utils.LoginUtil;
import com.bratenix.fashionshopping.utils.StringUtil;
import com.bratenix.fashionshopping.utils.Util;
import com.bratenix.fashionshopping.view.adapter.InvideFriendsAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe: 邀请好友
 */
public class InviteFriendsActivity extends BaseActivity<InvideFriendsPresenter> implements InviteFriendsContract.View {

    @BindView(R.id.invite_item)
    XRecyclerView xRecyclerView;

    @BindView(R.id.edit_input_iphone)
    EditText edit_input_iphone;

    InvideFriendsAdapter adapter;
    /**
     * Set to true by initDatas right after the first list request. onResume reloads the list only
     * while this is true.
     */
    boolean listRequested = false;
    /**
     * The same list instance is kept for the whole screen. Each callback clears and refills it
     * before passing it to the adapter.
     */
    List<InviteResponse.InvideInfo> mList = new ArrayList<>();

    @Override
    protected int getLayoutResId() {
        return R.layout.invite_friends_activity;
    }
    @Override
    protected void initViews() {
        CommonTitleUtil.initCommonTitle(this, "邀请好友", 0, "推广佣金", false, false, v -> {
            Intent intent = new Intent(mContext, MyIncomeActivity.class);
            // Passes on the isBusiness flag this screen was started with. It falls back to false
            // when the extra is missing.
            intent.putExtra("isBusiness", getIntent().getBooleanExtra("isBusiness", false));
            startActivity(intent);
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (listRequested ){
            mPresenter.getMyInviteList(LoginUtil.getToken(mContext));
        }
    }
    @Override
    protected void initDatas() {
        final LinearLayoutManager manager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        xRecyclerView.setLayoutManager(manager);
        // Paging and pull-to-refresh are both off, so the list changes only through
        // getMyInviteListCallback.
        xRecyclerView.setLoadingMoreEnabled(false);
        xRecyclerView.setPullRefreshEnabled(false);
        adapter = new InvideFriendsAdapter(mContext);
        xRecyclerView.setAdapter(adapter);


        mPresenter.getMyInviteList(LoginUtil.getToken(mContext));
        listRequested = true ;
    }

    @Override
    protected void initInjector() {
        mPresenter = new InvideFriendsPresenter();
    }

    @OnClick({R.id.input_iphone,R.id.invitation_friend_btn})
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.input_iphone :
                // Tapping the input row makes the EditText focusable and gives it focus.
                edit_input_iphone.setFocusable(true);
                edit_input_iphone.setFocusableInTouchMode(true);
                edit_input_iphone.requestFocus();
                break;

            case R.id.invitation_friend_btn:
                String iphone = edit_input_iphone.getText().toString();
                // Both checks must pass: an empty string or a string that fails Util.isPhoneNumber
                // shows the error toast and sends no request.
                if (StringUtil.isNotEmpty(iphone) && Util.isPhoneNumber(iphone)){
                    mPresenter.invideFriends(iphone, LoginUtil.getToken(mContext));
                }else {
                    showToast("请输入正确手机号");
                }
                break;
        }

    }

    @Override
    public void getMyInviteListCallback(List<InviteResponse.InvideInfo> list) {
        // Ends any refresh state on the list, even though pull-to-refresh is disabled.
        xRecyclerView.refreshComplete();
        mList.clear();
        // A null or empty result leaves mList empty, so the adapter is given an empty list and
        // earlier entries disappear.
        if (list != null && list.size() >0 ){
            mList.addAll(list);
        }
        adapter.setList(mList);

    }

    @Override
    public void invideFriendsSuccess() {
        showToast("邀请成功");
        // Fetches the list again so the new invitation can show up; the result goes through
        // getMyInviteListCallback.
        mPresenter.getMyInviteList(LoginUtil.getToken(mContext));
    }
}
