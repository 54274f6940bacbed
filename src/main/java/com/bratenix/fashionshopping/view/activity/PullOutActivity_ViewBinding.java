/*
 * Binds PullOutActivity's two check icons, two text inputs and code button, and routes taps on the
 * code button, both method rows and submit to target.onClick. The code button is looked up once
 * and used both as the field and as the view that gets the listener. The method rows and the
 * submit button are not fields; their views are kept only so unbind can remove the listeners. Any
 * missing or wrongly typed view makes the constructor throw. unbind nulls the five fields,
 * detaches all four listeners, and throws if it is called a second time.
 */
package com.bratenix.fashionshopping.view.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratenix.fashionshopping.R;
import com.bratenix.fashionshopping.base.BaseActivity_ViewBinding;

public class PullOutActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PullOutActivity target;

  private View viewPullOutGetCodeBtn;

  private View viewPullOutWechatLayout;

  private View viewPullOutAliLayout;

  private View viewPullOutCommitBtn;

  @UiThread
  public PullOutActivity_ViewBinding(PullOutActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PullOutActivity_ViewBinding(final PullOutActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.ivWeChatState = Utils.findRequiredViewAsType(source, R.id.pull_out_wechat_check_state, "field 'ivWeChatState'", ImageView.class);
    target.ivAliState = Utils.findRequiredViewAsType(source, R.id.pull_out_ali_check_state, "field 'ivAliState'", ImageView.class);
    target.etPullOutMoney = Utils.findRequiredViewAsType(source, R.id.pull_out_money_edit, "field 'etPullOutMoney'", EditText.class);
    target.etVerifyCode = Utils.findRequiredViewAsType(source, R.id.pull_out_verify_code_edit, "field 'etVerifyCode'", EditText.class);
    // The error text names both the field and the method, since this one view serves as both.
    view = Utils.findRequiredView(source, R.id.pull_out_get_code_btn, "field 'btnGetCode' and method 'onClick'");
    target.btnGetCode = Utils.castView(view, R.id.pull_out_get_code_btn, "field 'btnGetCode'", Button.class);
    viewPullOutGetCodeBtn = view;
    // The debounced listeners drop rapid repeated taps, which keeps a double tap from starting the
    // code countdown twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The method rows only take clicks, so no field is assigned for them.
    view = Utils.findRequiredView(source, R.id.pull_out_wechat_layout, "method 'onClick'");
    viewPullOutWechatLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pull_out_ali_layout, "method 'onClick'");
    viewPullOutAliLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pull_out_commit_btn, "method 'onClick'");
    viewPullOutCommitBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Clearing the target before anything else makes any later unbind throw.
    PullOutActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.ivWeChatState = null;
    target.ivAliState = null;
    target.etPullOutMoney = null;
    target.etVerifyCode = null;
    target.btnGetCode = null;

    // Every listener is detached before its view reference is dropped, so no view keeps this
    // binding alive.
    viewPullOutGetCodeBtn.setOnClickListener(null);
    viewPullOutGetCodeBtn = null;
    viewPullOutWechatLayout.setOnClickListener(null);
    viewPullOutWechatLayout = null;
    viewPullOutAliLayout.setOnClickListener(null);
    viewPullOutAliLayout = null;
    viewPullOutCommitBtn.setOnClickListener(null);
    viewPullOutCommitBtn = null;

    super.unbind();
  }
}
