/*
 * Connects MineFragmentPersonal's fields and clicks to its inflated layout through ButterKnife.
 * The constructor looks up each required view in the source, stores six of them in the fragment's
 * fields and attaches a debouncing listener that forwards thirteen click targets to the fragment's
 * onClick. Each click target is also kept in a private field so unbind can later detach its
 * listener. unbind undoes the constructor: it clears the fragment's fields, removes the listeners,
 * then lets the base binding release its own part, and it may run only once per binding.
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

public class MineFragmentPersonal_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Non-null from construction until unbind; unbind treats null here as a second call.
   */
  private MineFragmentPersonal target;

  /**
   * This and the following View fields are kept only so unbind can remove the listeners the
   * constructor attached.
   */
  private View viewRoleType;

  private View viewWaitingPaying;

  private View viewWaitingReceive;

  private View viewWaitingEvaluate;

  private View viewReturnRefund;

  private View viewAllOrder;

  private View viewMsgNotify;

  private View viewAboutUs;

  private View viewAddressManager;

  private View viewBodyInfo;

  private View viewInvitationFriend;

  private View viewMyIncome;

  private View viewMyShouCang;

  @UiThread
  public MineFragmentPersonal_ViewBinding(final MineFragmentPersonal target, View source) {
    // Base-class bindings are set up before this class binds its own views.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the source or the view has another
    // type; the quoted text names the field in that error.
    target.head_image = Utils.findRequiredViewAsType(source, R.id.head_image, "field 'head_image'", ImageView.class);
    // tv_role_type is both a field and a click target, so it is found once and then cast instead
    // of being looked up twice.
    view = Utils.findRequiredView(source, R.id.tv_role_type, "field 'iv_role_type' and method 'onClick'");
    target.iv_role_type = Utils.castView(view, R.id.tv_role_type, "field 'iv_role_type'", ImageView.class);
    viewRoleType = view;
    // The debouncing listener drops a tap that follows another in quick succession, so a double
    // tap opens one screen, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tv_collect_number = Utils.findRequiredViewAsType(source, R.id.tv_collect_number, "field 'tv_collect_number'", TextView.class);
    target.tv_my_salary = Utils.findRequiredViewAsType(source, R.id.tv_my_salary, "field 'tv_my_salary'", TextView.class);
    target.tv_my_love = Utils.findRequiredViewAsType(source, R.id.tv_my_love, "field 'tv_my_love'", TextView.class);
    target.user_name = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'user_name'", TextView.class);
    // Views bound only for clicks are not stored on the fragment; the local view variable is
    // reused for each lookup.
    view = Utils.findRequiredView(source, R.id.tv_my_waiting_paying, "method 'onClick'");
    viewWaitingPaying = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_waiting_receive, "method 'onClick'");
    viewWaitingReceive = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_waiting_evaluate, "method 'onClick'");
    viewWaitingEvaluate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_return_refund, "method 'onClick'");
    viewReturnRefund = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_all_order, "method 'onClick'");
    viewAllOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_msg_notify, "method 'onClick'");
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
    view = Utils.findRequiredView(source, R.id.tv_my_address_manager, "method 'onClick'");
    viewAddressManager = view;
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
    view = Utils.findRequiredView(source, R.id.my_income, "method 'onClick'");
    viewMyIncome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_shou_cang, "method 'onClick'");
    viewMyShouCang = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MineFragmentPersonal target = this.target;
    // A second unbind fails fast instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's fields stops it from holding views of a layout that is going away.
    target.head_image = null;
    target.iv_role_type = null;
    target.tv_collect_number = null;
    target.tv_my_salary = null;
    target.tv_my_love = null;
    target.user_name = null;

    // Each listener is removed before its reference is dropped, so the views stop pointing back to
    // the fragment.
    viewRoleType.setOnClickListener(null);
    viewRoleType = null;
    viewWaitingPaying.setOnClickListener(null);
    viewWaitingPaying = null;
    viewWaitingReceive.setOnClickListener(null);
    viewWaitingReceive = null;
    viewWaitingEvaluate.setOnClickListener(null);
    viewWaitingEvaluate = null;
    viewReturnRefund.setOnClickListener(null);
    viewReturnRefund = null;
    viewAllOrder.setOnClickListener(null);
    viewAllOrder = null;
    viewMsgNotify.setOnClickListener(null);
    viewMsgNotify = null;
    viewAboutUs.setOnClickListener(null);
    viewAboutUs = null;
    viewAddressManager.setOnClickListener(null);
    viewAddressManager = null;
    viewBodyInfo.setOnClickListener(null);
    viewBodyInfo = null;
    viewInvitationFriend.setOnClickListener(null);
    viewInvitationFriend = null;
    viewMyIncome.setOnClickListener(null);
    viewMyIncome = null;
    viewMyShouCang.setOnClickListener(null);
    viewMyShouCang = null;

    // The base binding is released last, the reverse of the constructor's order.
    super.unbind();
  }
}
