/*
 * Wires GoodsDetailActivity's @BindView fields and its click handler to views found under a root
 * view, and reverses that in unbind. Four views are clickable, and all of them call the same click
 * method, which switches on view id. add_shop_cart is both a bound field and a click source, so it
 * is looked up once and then cast to Button. unbind nulls the activity's fields, detaches every
 * listener and ends with the base class cleanup; a second call throws.
 */
package com.bratenix.fashionshopping.view.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratenix.fashionshopping.R;
import com.bratenix.fashionshopping.base.BaseActivity_ViewBinding;

public class GoodsDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private GoodsDetailActivity target;

  /**
   * The four stored views exist only so unbind can detach their listeners.
   */
  private View viewAddShopCart;

  private View viewPingLunLabel;

  private View viewShopLinkLabel;

  private View viewShouCangLabel;

  @UiThread
  public GoodsDetailActivity_ViewBinding(GoodsDetailActivity target) {
    // Searches the window's decor view when no root is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsDetailActivity_ViewBinding(final GoodsDetailActivity target, View source) {
    // Lets BaseActivity_ViewBinding bind its part with the same target and root first.
    super(target, source);

    this.target = target;

    View view;
    // Each required lookup throws when the id is missing or the type differs, and the quoted text
    // names the field.
    target.img_content = Utils.findRequiredViewAsType(source, R.id.img_content, "field 'img_content'", LinearLayout.class);
    target.ping_lun = Utils.findRequiredViewAsType(source, R.id.ping_lun, "field 'ping_lun'", ImageView.class);
    target.comment_num = Utils.findRequiredViewAsType(source, R.id.comment_num, "field 'comment_num'", TextView.class);
    target.collect_status = Utils.findRequiredViewAsType(source, R.id.collect_status, "field 'collect_status'", ImageView.class);
    target.collect_num = Utils.findRequiredViewAsType(source, R.id.collect_num, "field 'collect_num'", TextView.class);
    target.sale_num = Utils.findRequiredViewAsType(source, R.id.sale_num, "field 'sale_num'", TextView.class);
    // The description names both uses, so an error for this id reports the field and the click
    // method.
    view = Utils.findRequiredView(source, R.id.add_shop_cart, "field 'add_shop_cart' and method 'click'");
    // castView checks that the view already found is a Button before it is stored in the field.
    target.add_shop_cart = Utils.castView(view, R.id.add_shop_cart, "field 'add_shop_cart'", Button.class);
    viewAddShopCart = view;
    // Debouncing drops rapid repeat clicks, so one tap cannot run click twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ping_lun_label, "method 'click'");
    viewPingLunLabel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_link_label, "method 'click'");
    viewShopLinkLabel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shou_cang_label, "method 'click'");
    viewShouCangLabel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GoodsDetailActivity target = this.target;
    // Clearing twice is an error rather than a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_content = null;
    target.ping_lun = null;
    target.comment_num = null;
    target.collect_status = null;
    target.collect_num = null;
    target.sale_num = null;
    target.add_shop_cart = null;

    // Removing the listeners breaks the link from each view back to the activity.
    viewAddShopCart.setOnClickListener(null);
    viewAddShopCart = null;
    viewPingLunLabel.setOnClickListener(null);
    viewPingLunLabel = null;
    viewShopLinkLabel.setOnClickListener(null);
    viewShopLinkLabel = null;
    viewShouCangLabel.setOnClickListener(null);
    viewShouCangLabel = null;

    // Base cleanup runs last, after this class's own references are gone.
    super.unbind();
  }
}
