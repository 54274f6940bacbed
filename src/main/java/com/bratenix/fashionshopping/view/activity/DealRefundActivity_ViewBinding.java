/*
 * Wires DealRefundActivity's @BindView fields and its onClick handler to views found under a root
 * view, and undoes that in unbind. The constructor looks up each required view and keeps the two
 * clickable ones, so unbind can later detach their listeners. unbind nulls the activity's view
 * fields, drops its own references and then lets the base binding clean up. It works only once,
 * and a second call throws.
 */
package com.bratenix.fashionshopping.view.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratenix.fashionshopping.R;
import com.bratenix.fashionshopping.base.BaseActivity_ViewBinding;

public class DealRefundActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Held until unbind; null marks the bindings as already cleared.
   */
  private DealRefundActivity target;

  /**
   * Kept only so unbind can remove the click listener again; the same holds for viewUserAddrEdit.
   */
  private View viewRefundDealCommit;

  private View viewUserAddrEdit;

  @UiThread
  public DealRefundActivity_ViewBinding(DealRefundActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DealRefundActivity_ViewBinding(final DealRefundActivity target, View source) {
    // Passes the same target and root to BaseActivity_ViewBinding before this class binds its own
    // fields.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type, and the
    // quoted text names the field in that error.
    target.item_goods_img = Utils.findRequiredViewAsType(source, R.id.item_goods_img, "field 'item_goods_img'", ImageView.class);
    target.item_goods_name = Utils.findRequiredViewAsType(source, R.id.item_goods_name, "field 'item_goods_name'", TextView.class);
    target.item_goods_price = Utils.findRequiredViewAsType(source, R.id.item_goods_price, "field 'item_goods_price'", TextView.class);
    target.item_goods_quantity = Utils.findRequiredViewAsType(source, R.id.item_goods_quantity, "field 'item_goods_quantity'", TextView.class);
    target.item_goods_attr = Utils.findRequiredViewAsType(source, R.id.item_goods_attr, "field 'item_goods_attr'", TextView.class);
    target.refund_reason = Utils.findRequiredViewAsType(source, R.id.refund_reason, "field 'refund_reason'", TextView.class);
    target.refund_amount = Utils.findRequiredViewAsType(source, R.id.refund_amount, "field 'refund_amount'", TextView.class);
    target.refund_desc = Utils.findRequiredViewAsType(source, R.id.refund_desc, "field 'refund_desc'", TextView.class);
    target.user_name = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'user_name'", TextView.class);
    target.user_iphone = Utils.findRequiredViewAsType(source, R.id.user_iphone, "field 'user_iphone'", TextView.class);
    target.user_addr = Utils.findRequiredViewAsType(source, R.id.user_addr, "field 'user_addr'", TextView.class);
    // addr_layout is bound as a plain View, so no cast is checked.
    target.addr_layout = Utils.findRequiredView(source, R.id.addr_layout, "field 'addr_layout'");
    view = Utils.findRequiredView(source, R.id.refund_deal_commit, "method 'onClick'");
    viewRefundDealCommit = view;
    // Both clickable views route to the same onClick, which tells them apart by view id; the
    // debouncing listener drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_addr_edit, "method 'onClick'");
    viewUserAddrEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DealRefundActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_goods_img = null;
    target.item_goods_name = null;
    target.item_goods_price = null;
    target.item_goods_quantity = null;
    target.item_goods_attr = null;
    target.refund_reason = null;
    target.refund_amount = null;
    target.refund_desc = null;
    target.user_name = null;
    target.user_iphone = null;
    target.user_addr = null;
    target.addr_layout = null;

    // Detaching the listeners stops the views from keeping the activity reachable through them.
    viewRefundDealCommit.setOnClickListener(null);
    viewRefundDealCommit = null;
    viewUserAddrEdit.setOnClickListener(null);
    viewUserAddrEdit = null;

    super.unbind();
  }
}
