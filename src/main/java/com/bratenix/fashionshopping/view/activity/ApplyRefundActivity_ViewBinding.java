/*
 * Connects an ApplyRefundActivity to its layout with ButterKnife. Each item view and refund view
 * is looked up under the root view and assigned to the activity's fields. The reason row and the
 * submit button both send their clicks to the activity's single onClick, which tells them apart by
 * view id. unbind clears all of this once.
 */
package com.bratenix.fashionshopping.view.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratenix.fashionshopping.R;
import com.bratenix.fashionshopping.base.BaseActivity_ViewBinding;

public class ApplyRefundActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ApplyRefundActivity target;

  /**
   * Both clickable views are kept so that unbind can remove their listeners.
   */
  private View viewRefundReasonLayout;

  private View viewRefundCommit;

  @UiThread
  public ApplyRefundActivity_ViewBinding(ApplyRefundActivity target) {
    // Uses the window's decor view as the root, so every lookup searches the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyRefundActivity_ViewBinding(final ApplyRefundActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the given class, and the quoted
    // text names the field in that error.
    target.item_goods_img = Utils.findRequiredViewAsType(source, R.id.item_goods_img, "field 'item_goods_img'", ImageView.class);
    target.item_goods_name = Utils.findRequiredViewAsType(source, R.id.item_goods_name, "field 'item_goods_name'", TextView.class);
    target.item_goods_price = Utils.findRequiredViewAsType(source, R.id.item_goods_price, "field 'item_goods_price'", TextView.class);
    target.item_goods_attr = Utils.findRequiredViewAsType(source, R.id.item_goods_attr, "field 'item_goods_attr'", TextView.class);
    target.item_goods_quantity = Utils.findRequiredViewAsType(source, R.id.item_goods_quantity, "field 'item_goods_quantity'", TextView.class);
    target.refund_reason = Utils.findRequiredViewAsType(source, R.id.refund_reason, "field 'refund_reason'", TextView.class);
    target.refund_detail = Utils.findRequiredViewAsType(source, R.id.refund_detail, "field 'refund_detail'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.refund_reason_layout, "method 'onClick'");
    viewRefundReasonLayout = view;
    // DebouncingOnClickListener ignores clicks that follow another too quickly, so a double tap
    // does not reach onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.refund_commit, "method 'onClick'");
    viewRefundCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ApplyRefundActivity target = this.target;
    // Clearing target first means a second unbind finds null and throws instead of repeating the
    // teardown.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_goods_img = null;
    target.item_goods_name = null;
    target.item_goods_price = null;
    target.item_goods_attr = null;
    target.item_goods_quantity = null;
    target.refund_reason = null;
    target.refund_detail = null;

    viewRefundReasonLayout.setOnClickListener(null);
    viewRefundReasonLayout = null;
    viewRefundCommit.setOnClickListener(null);
    viewRefundCommit = null;

    super.unbind();
  }
}
