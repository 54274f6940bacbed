/*
 * Connects MineFragment's fields and clicks to its inflated layout through ButterKnife. The
 * constructor assigns eleven of the fragment's view fields, including the portrait, the nickname,
 * several counters and the order-row labels. It also attaches a debouncing listener that forwards
 * fourteen click targets to the fragment's onClick. The field ids and the click ids are separate
 * sets: the waiting-payment count binds tv_my_waiting_paying while the tappable row is
 * rl_my_waiting_paying. unbind clears the fields, detaches each stored listener and then calls the
 * base unbind, once per binding.
 */
package com.bratenix.fashionshopping.view.fragment.mainfragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratenix.fashionshopping.R;
import com.bratenix.fashionshopping.base.BaseFragment_ViewBinding;

public class MineFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Held until unbind; null afterward marks the binding as cleared and makes a second unbind
   * throw.
   */
  private MineFragment target;

  /**
   * This and the following View fields exist only so unbind can detach the listeners set in the
   * constructor.
   */
  private View viewFansLayout;

  private View viewIncomeLayout;

  private View viewEvaluateLayout;

  private View viewPraisedLayout;

  private View viewWaitingPaying;

  private View viewWaitingDeliver;

  private View viewReturnRefund;

  private View viewAllOrder;

  private View viewMsgNotify;

  private View viewAboutUs;

  private View viewGoodsManager;

  private View viewBodyInfo;

  private View viewInvitationFriend;

  private View viewRoleType;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Ids such as head_image and tv_my_salary also appear in MineFragmentPersonal's binding; each
    // binding searches only its own source view.
    target.ivPortrait = Utils.findRequiredViewAsType(source, R.id.head_image, "field 'ivPortrait'", ImageView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.mine_nickname, "field 'tvNickname'", TextView.class);
    target.tvFansNum = Utils.findRequiredViewAsType(source, R.id.tv_fans_number, "field 'tvFansNum'", TextView.class);
    target.tvSalary = Utils.findRequiredViewAsType(source, R.id.tv_my_salary, "field 'tvSalary'", TextView.class);
    target.tvEvaluate = Utils.findRequiredViewAsType(source, R.id.tv_my_evaluate, "field 'tvEvaluate'", TextView.class);
    target.tvBePraised = Utils.findRequiredViewAsType(source, R.id.tv_be_praised, "field 'tvBePraised'", TextView.class);
    // These order-status ids bind count labels; taps on those rows are caught by the separate rl_
    // views bound below, not by the labels.
    target.tvWaitPayCount = Utils.findRequiredViewAsType(source, R.id.tv_my_waiting_paying, "field 'tvWaitPayCount'", TextView.class);
    target.tvWaitDeliverCount = Utils.findRequiredViewAsType(source, R.id.tv_my_waiting_deliver, "field 'tvWaitDeliverCount'", TextView.class);
    target.tvReturnRefundCount = Utils.findRequiredViewAsType(source, R.id.tv_my_return_refund, "field 'tvReturnRefundCount'", TextView.class);
    target.tvSaleOrderCount = Utils.findRequiredViewAsType(source, R.id.tv_my_all_order, "field 'tvSaleOrderCount'", TextView.class);
    target.tvMsgCount = Utils.findRequiredViewAsType(source, R.id.tv_my_msg_notify, "field 'tvMsgCount'", TextView.class);
    // If an id is absent from the source, findRequiredView throws with a message naming onClick,
    // so every id listed here must exist in the inflated layout.
    view = Utils.findRequiredView(source, R.id.mine_my_fans_layout, "method 'onClick'");
    viewFansLayout = view;
    // Quick repeated taps are dropped by the debouncing listener before they reach the fragment's
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_my_income_layout, "method 'onClick'");
    viewIncomeLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_my_evaluate_layout, "method 'onClick'");
    viewEvaluateLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_my_praised_layout, "method 'onClick'");
    viewPraisedLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // From here the rl_ row views, not the count labels, receive the order clicks.
    view = Utils.findRequiredView(source, R.id.rl_my_waiting_paying, "method 'onClick'");
    viewWaitingPaying = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_waiting_deliver, "method 'onClick'");
    viewWaitingDeliver = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_return_refund, "method 'onClick'");
    viewReturnRefund = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_all_order, "method 'onClick'");
    viewAllOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_msg_notify, "method 'onClick'");
    viewMsgNotify = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_about_us, "method 'onClick'");
    viewAboutUs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_goods_manager, "method 'onClick'");
    viewGoodsManager = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_body_info, "method 'onClick'");
    viewBodyInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_invitation_friend, "method 'onClick'");
    viewInvitationFriend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // This binding uses tv_role_type only as a click target, while MineFragmentPersonal's binding
    // also stores it as a field.
    view = Utils.findRequiredView(source, R.id.tv_role_type, "method 'onClick'");
    viewRoleType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MineFragment target = this.target;
    // Calling unbind twice throws instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Eleven fields are cleared here, matching the eleven the constructor assigned.
    target.ivPortrait = null;
    target.tvNickname = null;
    target.tvFansNum = null;
    target.tvSalary = null;
    target.tvEvaluate = null;
    target.tvBePraised = null;
    target.tvWaitPayCount = null;
    target.tvWaitDeliverCount = null;
    target.tvReturnRefundCount = null;
    target.tvSaleOrderCount = null;
    target.tvMsgCount = null;

    // Listeners are detached in the order they were attached, and each reference is dropped right
    // after.
    viewFansLayout.setOnClickListener(null);
    viewFansLayout = null;
    viewIncomeLayout.setOnClickListener(null);
    viewIncomeLayout = null;
    viewEvaluateLayout.setOnClickListener(null);
    viewEvaluateLayout = null;
    viewPraisedLayout.setOnClickListener(null);
    viewPraisedLayout = null;
    viewWaitingPaying.setOnClickListener(null);
    viewWaitingPaying = null;
    viewWaitingDeliver.setOnClickListener(null);
    viewWaitingDeliver = null;
    viewReturnRefund.setOnClickListener(null);
    viewReturnRefund = null;
    viewAllOrder.setOnClickListener(null);
    viewAllOrder = null;
    viewMsgNotify.setOnClickListener(null);
    viewMsgNotify = null;
    viewAboutUs.setOnClickListener(null);
    viewAboutUs = null;
    viewGoodsManager.setOnClickListener(null);
    viewGoodsManager = null;
    viewBodyInfo.setOnClickListener(null);
    viewBodyInfo = null;
    viewInvitationFriend.setOnClickListener(null);
    viewInvitationFriend = null;
    viewRoleType.setOnClickListener(null);
    viewRoleType = null;

    // The base unbind runs last, after this class has released its own views.
    super.unbind();
  }
}
