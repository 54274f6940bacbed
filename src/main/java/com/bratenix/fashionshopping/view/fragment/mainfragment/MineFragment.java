/*
 * Renders the "mine" page: a profile header, earnings and counters, order badges and an
 * unread-message badge, plus entries that open order lists and other screens. Data is requested
 * through ModelMinePresenter.getData in loadData and shown by the contract callbacks showUserInfo,
 * showOrderCount and showUnReadMsgCount. Badges start hidden in initViews and appear only for
 * non-zero counts. The tv_role_type entry asks the host, through the ReplaceMineInterface given to
 * setReplaceMineInterface, to swap this page out, so the host must set it before that entry is
 * tapped.
 */
package com.bratenix.fashionshopping.view.fragment.mainfragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bratenix.fashionshopping.R;
import com.bratenix.fashionshopping.base.BaseFragment;
import com.bratenix.fashionshopping.bean.UserBean;
import com.bratenix.fashionshopping.global.OrderStatusEnum;
import com.bratenix.fashionshopping.http.contract.ModelMineContract;
import com.bratenix.fashionshopping.http.presenter.ModelMinePresenter;
import com.bratenix.fashionshopping.interfaces.ReplaceMineInterface;
import com.bratenix.fashionshopping.utils.GlideUtil;
import com.bratenix.fashionshopping.view.activity.CompanyDescActivity;
import com.bratenix.fashionshopping.view.activity.InviteFriendsActivity;
import com.bratenix.fashionshopping.view.activity.MessageActivity;
import com.bratenix.fashionshopping.view.activity.MyIncomeActivity;
import com.bratenix.fashionshopping.view.activity.OrderListActivity;
import com.bratenix.fashionshopping.view.activity.UserBaseInfoActivity;
import com.bratenix.fashionshopping.view.activity.show.ManageShowActivity;

public class MineFragment extends BaseFragment<ModelMinePresenter> implements ModelMineContract.View {

    @BindView(R.id.head_image)
    ImageView ivPortrait;
    @BindView(R.id.mine_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_fans_number)
    TextView tvFansNum;
    @BindView(R.id.tv_my_salary)
    TextView tvSalary;
    @BindView(R.id.tv_my_evaluate)
    TextView tvEvaluate;
    @BindView(R.id.tv_be_praised)
    TextView tvBePraised;
    @BindView(R.id.tv_my_waiting_paying)
    TextView tvWaitPayCount;
    @BindView(R.id.tv_my_waiting_deliver)
    TextView tvWaitDeliverCount;
    @BindView(R.id.tv_my_return_refund)
    TextView tvReturnRefundCount;
    @BindView(R.id.tv_my_all_order)
    TextView tvSaleOrderCount;
    @BindView(R.id.tv_my_msg_notify)
    TextView tvMsgCount;


    /**
     * It stays null until the host calls the setter, and a tap on tv_role_type before that throws
     * NullPointerException.
     */
    ReplaceMineInterface replaceMineInterface;

    public void setReplaceMineInterface(ReplaceMineInterface replaceMineInterface) {
        this.replaceMineInterface = replaceMineInterface;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_mime_merchant;
    }

    @Override
    protected void initInjector() {
        mPresenter = new ModelMinePresenter(mContext);
    }

    @Override
    protected void loadData() {
        super.loadData();
        // getData is skipped when no presenter exists yet.
        if (mPresenter != null) {
            mPresenter.getData();
        }
    }

    @Override
    protected void initViews() {
        // Badges stay hidden until real counts arrive, so empty badges never flash on screen.
        tvWaitPayCount.setVisibility(View.GONE);
        tvWaitDeliverCount.setVisibility(View.GONE);
        tvReturnRefundCount.setVisibility(View.GONE);
        tvSaleOrderCount.setVisibility(View.GONE);
        tvMsgCount.setVisibility(View.GONE);
    }

    @OnClick({R.id.rl_my_all_order, R.id.rl_my_waiting_paying, R.id.rl_my_waiting_deliver, R.id.rl_my_return_refund,
            R.id.mine_my_praised_layout, R.id.mine_my_fans_layout, R.id.mine_my_evaluate_layout, R.id.tv_my_body_info,
            R.id.rl_my_msg_notify, R.id.tv_my_invitation_friend, R.id.mine_my_income_layout, R.id.tv_role_type,
            R.id.tv_my_goods_manager, R.id.tv_my_about_us})
    public void onClick(View view) {
        // The four order entries all open OrderListActivity with userType 1. They differ only in
        // orderListType, taken from OrderStatusEnum: ALL, NOT_PAY, PAIED or RETURN_REFURD.
        switch (view.getId()) {
            case R.id.rl_my_all_order:
                Intent allOrderIntent = new Intent(mContext, OrderListActivity.class);
                allOrderIntent.putExtra("orderListType", OrderStatusEnum.ALL.getOrderStatus());
                allOrderIntent.putExtra("userType", 1);
                startActivity(allOrderIntent);
                break;
            case R.id.rl_my_waiting_paying:
                Intent waitPaying = new Intent(mContext, OrderListActivity.class);
                waitPaying.putExtra("orderListType", OrderStatusEnum.NOT_PAY.getOrderStatus());
                waitPaying.putExtra("userType", 1);
                startActivity(waitPaying);
                break;
            case R.id.rl_my_waiting_deliver:
                Intent waitDeliver = new Intent(mContext, OrderListActivity.class);
                waitDeliver.putExtra("orderListType", OrderStatusEnum.PAIED.getOrderStatus());
                waitDeliver.putExtra("userType", 1);
                startActivity(waitDeliver);
                break;
            case R.id.rl_my_return_refund:
                Intent returnRefund = new Intent(mContext, OrderListActivity.class);
                returnRefund.putExtra("orderListType", OrderStatusEnum.RETURN_REFURD.getOrderStatus());
                returnRefund.putExtra("userType", 1);
                startActivity(returnRefund);
                break;
            case R.id.mine_my_praised_layout:
                // no action
                break;
            case R.id.mine_my_fans_layout:
                // no action
                break;
            case R.id.mine_my_evaluate_layout:
                // no action
                break;
            case R.id.tv_my_body_info:
                startActivity(new Intent(mContext, UserBaseInfoActivity.class));
                break;
            case R.id.rl_my_msg_notify:
                startActivity(new Intent(mContext, MessageActivity.class));
                break;
            case R.id.tv_my_invitation_friend:
                Intent intent1 = new Intent(mContext, InviteFriendsActivity.class);
                // Both this entry and the income entry send isBusiness true to the screen they
                // open.
                intent1.putExtra("isBusiness", true);
                startActivity(intent1);
                break;
            case R.id.mine_my_income_layout:
                Intent bonusSalary = new Intent(mContext, MyIncomeActivity.class);
                bonusSalary.putExtra("isBusiness", true);
                startActivity(bonusSalary);
                break;

            case R.id.tv_role_type:
                // The host does the replacement; this fragment only passes 0 through the
                // interface.
                replaceMineInterface.replaceMine(0);
                break;
            case R.id.tv_my_goods_manager:
                startActivity(new Intent(mContext, ManageShowActivity.class));
                break;
            case R.id.tv_my_about_us:
                startActivity(new Intent(mContext, CompanyDescActivity.class));
                break;
        }
    }

    @Override
    public void showUserInfo(UserBean data) {
        // A null bean leaves the header showing its previous values.
        if (data != null) {
            // GlideUtil gets the default_head resource along with the avatar and the target view.
            GlideUtil.displayCircleImage(mContext, data.avatar, ivPortrait, R.mipmap.default_head);
            tvNickname.setText(data.nickname);
            // Values go through String.valueOf because setText with an int would look up a string
            // resource id instead.
            tvFansNum.setText(String.valueOf(data.follow_num));
            tvSalary.setText(String.valueOf(data.inputSum));
            tvEvaluate.setText(String.valueOf(data.commentCount));
            tvBePraised.setText(String.valueOf(data.love_num));
        }
    }

    @Override
    public void showOrderCount(int waitPayCount, int waitDeliverCount, int returnRefundCount, int saleOrderCount) {
        // A zero count hides the badge.
        if (waitPayCount != 0) {
            tvWaitPayCount.setVisibility(View.VISIBLE);
            tvWaitPayCount.setText(String.valueOf(waitPayCount));
        } else {
            tvWaitPayCount.setVisibility(View.GONE);
        }
        // Each badge follows the same rule. A waitDeliverCount of 2 shows the badge with "2", and
        // 0 sets it to GONE. Both branches set visibility, so a badge shown earlier hides again
        // when its count drops to zero.
        if (waitDeliverCount != 0) {
            tvWaitDeliverCount.setVisibility(View.VISIBLE);
            tvWaitDeliverCount.setText(String.valueOf(waitDeliverCount));
        } else {
            tvWaitDeliverCount.setVisibility(View.GONE);
        }

        if (returnRefundCount != 0) {
            tvReturnRefundCount.setVisibility(View.VISIBLE);
            tvReturnRefundCount.setText(String.valueOf(returnRefundCount));
        } else {
            tvReturnRefundCount.setVisibility(View.GONE);
        }
        // saleOrderCount is shown on the all-orders badge, tv_my_all_order.
        if (saleOrderCount != 0) {
            tvSaleOrderCount.setVisibility(View.VISIBLE);
            tvSaleOrderCount.setText(String.valueOf(saleOrderCount));
        } else {
            tvSaleOrderCount.setVisibility(View.GONE);
        }

    }

    @Override
    public void showUnReadMsgCount(int unReadMsgCount) {
        // Same rule as the order badges: zero hides the unread badge.
        if (unReadMsgCount != 0) {
            // Any non-zero value is shown, negative ones included.
            tvMsgCount.setVisibility(View.VISIBLE);
            tvMsgCount.setText(String.valueOf(unReadMsgCount));
        } else {
            tvMsgCount.setVisibility(View.GONE);
        }
    }

}
