/*
 * Connects ShopCartMakeMessageActivity's annotated fields and its click handler to views under a
 * given root, and undoes this on unbind. The constructor looks up each required view by id and
 * assigns it to the matching activity field. It also gives the four clickable views a
 * DebouncingOnClickListener that forwards to target.click. Those four views are kept in fields
 * only so that unbind can remove their listeners. unbind nulls the target, the fields and the
 * listeners, then calls the base unbind.
 */
package com.bratenix.fashionshopping.view.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.xrecyclerview.XRecyclerView;
import com.bratenix.fashionshopping.R;
import com.bratenix.fashionshopping.base.BaseActivity_ViewBinding;

public class ShopCartMakeMessageActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ShopCartMakeMessageActivity target;

  private View viewGoPayBtn;

  private View viewUserAddrEdit;

  private View viewWechatPay;

  private View viewAlipayPay;

  @UiThread
  public ShopCartMakeMessageActivity_ViewBinding(ShopCartMakeMessageActivity target) {
    // Uses the window's decor view as the search root, so every id must be inside the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopCartMakeMessageActivity_ViewBinding(final ShopCartMakeMessageActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is missing or the view has a different type, and
    // the quoted name appears in that error.
    target.user_name = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'user_name'", TextView.class);
    target.user_iphone = Utils.findRequiredViewAsType(source, R.id.user_iphone, "field 'user_iphone'", TextView.class);
    target.user_addr = Utils.findRequiredViewAsType(source, R.id.user_addr, "field 'user_addr'", TextView.class);
    target.wechat_pay_choose = Utils.findRequiredViewAsType(source, R.id.wechat_pay_choose, "field 'wechat_pay_choose'", ImageView.class);
    target.alipay_pay_choose = Utils.findRequiredViewAsType(source, R.id.alipay_pay_choose, "field 'alipay_pay_choose'", ImageView.class);
    target.pay_amount = Utils.findRequiredViewAsType(source, R.id.pay_amount, "field 'pay_amount'", TextView.class);
    target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.order_goods_into, "field 'xRecyclerView'", XRecyclerView.class);
    // These four views have no field on the activity, so only a listener is set. All of them share
    // click, which switches on the view id.
    view = Utils.findRequiredView(source, R.id.go_pay_btn, "method 'click'");
    viewGoPayBtn = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap on the pay button does
    // not send two create-order requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_addr_edit, "method 'click'");
    viewUserAddrEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wechat_pay, "method 'click'");
    viewWechatPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.alipay_pay, "method 'click'");
    viewAlipayPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShopCartMakeMessageActivity target = this.target;
    // target is nulled first, so a second unbind throws instead of clearing everything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.user_name = null;
    target.user_iphone = null;
    target.user_addr = null;
    target.wechat_pay_choose = null;
    target.alipay_pay_choose = null;
    target.pay_amount = null;
    target.xRecyclerView = null;

    // Removing the listeners stops the views from calling into the activity after unbind.
    viewGoPayBtn.setOnClickListener(null);
    viewGoPayBtn = null;
    viewUserAddrEdit.setOnClickListener(null);
    viewUserAddrEdit = null;
    viewWechatPay.setOnClickListener(null);
    viewWechatPay = null;
    viewAlipayPay.setOnClickListener(null);
    viewAlipayPay = null;

    super.unbind();
  }
}
