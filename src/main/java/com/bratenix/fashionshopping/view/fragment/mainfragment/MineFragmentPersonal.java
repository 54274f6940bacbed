/*
 * Shows the personal user's "mine" page. initInjector creates a PersonalMinePresenter and loadData
 * asks it for data. When getUserInfoSuccess receives a user it fills the header views, and when it
 * receives null it shows a login prompt. The matching _ViewBinding class sets six view fields and
 * sends thirteen click targets to onClick. onClick turns most clicks into an Intent for another
 * screen; the role-type badge instead asks the host, through the ReplaceMineInterface given to
 * setReplaceMineInterface, to swap in another mine page.
 */
package com.bratenix.fashionshopping.view.fragment.mainfragment;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bratenix.fashionshopping.R;
import com.bratenix.fashionshopping.base.BaseFragment;
import com.bratenix.fashionshopping.global.OrderStatusEnum;
import com.bratenix.fashionshopping.http.contract.PersonallMineContract;
import com.bratenix.fashionshopping.http.presenter.PersonalMinePresenter;
import com.bratenix.fashionshopping.http.response.user.UserInfoBean;
import com.bratenix.fashionshopping.interfaces.ReplaceMineInterface;
import com.bratenix.fashionshopping.utils.GlideUtil;
import com.bratenix.fashionshopping.view.activity.AddressChooseActivity;
import com.bratenix.fashionshopping.view.activity.CollectListActivity;
import com.bratenix.fashionshopping.view.activity.CompanyDescActivity;
import com.bratenix.fashionshopping.view.activity.InviteFriendsActivity;
import com.bratenix.fashionshopping.view.activity.LoginShortMessageActivity;
import com.bratenix.fashionshopping.view.activity.MessageActivity;
import com.bratenix.fashionshopping.view.activity.MyIncomeActivity;
import com.bratenix.fashionshopping.view.activity.OrderListActivity;
import com.bratenix.fashionshopping.view.activity.UserBaseInfoActivity;

/**
 * 个人Fragment
 */
public class MineFragmentPersonal extends BaseFragment<PersonalMinePresenter> implements PersonallMineContract.View {

    @BindView(R.id.head_image)
    ImageView head_image;

    /**
     * Bound to the tv_role_type id but typed as ImageView, so the binding casts it and the layout
     * view must really be an ImageView; it is also one of the click targets handled in onClick.
     */
    @BindView(R.id.tv_role_type)
    ImageView iv_role_type;

    @BindView(R.id.tv_collect_number)
    TextView tv_collect_number;

    @BindView(R.id.tv_my_salary)
    TextView tv_my_salary;

    @BindView(R.id.tv_my_love)
    TextView tv_my_love;

    @BindView(R.id.user_name)
    TextView user_name;

    /**
     * Host callback used by the tv_role_type click; it has to be set through
     * setReplaceMineInterface before that badge can be tapped.
     */
    ReplaceMineInterface replaceMineInterface;

    public void setReplaceMineInterface(ReplaceMineInterface replaceMineInterface) {
        this.replaceMineInterface = replaceMineInterface;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_mime_personal;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initInjector() {
        // Built with the fragment's context; loadData skips the request while this is still null,
        // so an earlier load does nothing instead of failing.
        mPresenter = new PersonalMinePresenter(mContext);
    }

    @Override
    protected void loadData() {
        // Base-class loading runs first, then the presenter is asked for the user data that
        // getUserInfoSuccess, this fragment's contract callback, renders.
        super.loadData();
        if (mPresenter != null) {
            mPresenter.getData();
        }
    }

    @OnClick({R.id.my_income,
            R.id.my_shou_cang,
            R.id.tv_role_type,
            R.id.tv_my_body_info,
            R.id.tv_my_address_manager,
            R.id.tv_my_invitation_friend,
            R.id.tv_my_waiting_paying,
            R.id.tv_my_waiting_receive,
            R.id.tv_my_waiting_evaluate,
            R.id.tv_my_return_refund,
            R.id.tv_my_all_order, //全部订单
            R.id.tv_my_msg_notify, //消息通知
            R.id.tv_my_about_us//关于我们
    })
    public void onClick(View view) {
        // Shared by the cases that add extras; cases without extras build their Intent inline.
        Intent intent;
        switch (view.getId()) {
            case R.id.my_shou_cang:
                startActivity(new Intent(mContext, CollectListActivity.class));
                break;

            case R.id.my_income:
                intent = new Intent(mContext, MyIncomeActivity.class);
                // The personal page passes isBusiness false here and again for the invite screen.
                intent.putExtra("isBusiness", false);
                startActivity(intent);
                break;

            case R.id.tv_role_type:
                // Passes 1 to the host; the badge is only visible, and so only tappable, when
                // getUserInfoSuccess saw getIsShopUser() equal to 1.
                replaceMineInterface.replaceMine(1);
                break;

            case R.id.tv_my_body_info:
                startActivity(new Intent(mContext, UserBaseInfoActivity.class));
                break;
            case R.id.tv_my_address_manager://地址管理
                intent = new Intent(mContext, AddressChooseActivity.class);
                // Sends needChoose as 1 to the address screen opened from this entry.
                intent.putExtra("needChoose", 1);
                startActivity(intent);
                break;
            case R.id.tv_my_invitation_friend://邀请好友
                intent = new Intent(mContext, InviteFriendsActivity.class);
                intent.putExtra("isBusiness", false);
                startActivity(intent);
                break;
            case R.id.tv_my_all_order:
                intent = new Intent(mContext, OrderListActivity.class);
                // Every order case opens OrderListActivity with userType 0 and differs only in
                // orderListType, which comes from OrderStatusEnum.
                intent.putExtra("orderListType", OrderStatusEnum.ALL.getOrderStatus());
                intent.putExtra("userType", 0);
                startActivity(intent);
                break;
            case R.id.tv_my_waiting_receive://待收货
                intent = new Intent(mContext, OrderListActivity.class);
                intent.putExtra("orderListType", OrderStatusEnum.DELIVER.getOrderStatus());
                intent.putExtra("userType", 0);
                startActivity(intent);
                break;
            case R.id.tv_my_waiting_paying://待付款
                intent = new Intent(mContext, OrderListActivity.class);
                intent.putExtra("orderListType", OrderStatusEnum.NOT_PAY.getOrderStatus());
                intent.putExtra("userType", 0);
                startActivity(intent);
                break;
            case R.id.tv_my_return_refund://退货退款
                intent = new Intent(mContext, OrderListActivity.class);
                intent.putExtra("orderListType", OrderStatusEnum.RETURN_REFURD.getOrderStatus());
                intent.putExtra("userType", 0);
                startActivity(intent);
                break;

            case R.id.tv_my_waiting_evaluate://待评价
                intent = new Intent(mContext, OrderListActivity.class);
                // The waiting-for-evaluation entry maps to OrderStatusEnum.SIGN.
                intent.putExtra("orderListType", OrderStatusEnum.SIGN.getOrderStatus());
                intent.putExtra("userType", 0);
                startActivity(intent);
                break;
            case R.id.tv_my_msg_notify://消息通知
                startActivity(new Intent(mContext, MessageActivity.class));
                break;
            case R.id.tv_my_about_us://公司介绍
                startActivity(new Intent(mContext, CompanyDescActivity.class));
                break;
            // Only ids listed in the OnClick annotation reach this method, so this branch just
            // ignores any other id.
            default:
                break;
        }
    }

    @Override
    public void getUserInfoSuccess(UserInfoBean.UserInfo userInfo) {
        //身份未登录
        if (userInfo == null) {
            // A null user stands for the not-logged-in state: the views are not filled and keep
            // what they showed, and a dialog offers the login screen.
            AlertDialog alertDialog = new AlertDialog.Builder(mContext)
                    .setTitle("登录提醒")
                    .setMessage("您当前未登录，请登录后操作")
                    .setPositiveButton("立即登录", (dialog, which) -> {
                        mContext.startActivity(new Intent(mContext, LoginShortMessageActivity.class));
                    }).create();
            // With cancelable false, back presses and outside touches do not close the prompt; the
            // login button starts LoginShortMessageActivity and closes it.
            alertDialog.setCancelable(false);
            alertDialog.setOnKeyListener((dialog, keyCode, event) -> {
                // Returning true consumes the search key while the prompt is up; every other key
                // falls through to default handling.
                if (keyCode == KeyEvent.KEYCODE_SEARCH) {
                    return true;
                } else {
                    return false;
                }
            });
            alertDialog.show();
        } else {
            //加载信息
            GlideUtil.displayCircleImage(mContext, userInfo.getAvatar(), head_image, R.mipmap.icon_head);

            // If the getter returns an int, String.valueOf is what makes 12 display as "12";
            // setText(int) would look the number up as a string resource id.
            tv_collect_number.setText(String.valueOf(userInfo.getCollectNum()));

            tv_my_salary.setText(String.valueOf(userInfo.getInputSum()));

            tv_my_love.setText(String.valueOf(userInfo.getLoveNum()));

            user_name.setText(userInfo.getNickname());

            // The badge shows only for getIsShopUser() == 1; any other value, such as 0, sets it
            // GONE, which also removes it from layout.
            if (1 == userInfo.getIsShopUser()) {
                iv_role_type.setVisibility(View.VISIBLE);
            } else {
                iv_role_type.setVisibility(View.GONE);
            }
        }
    }
}
