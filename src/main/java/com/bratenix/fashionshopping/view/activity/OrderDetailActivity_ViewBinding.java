/*
 * Connects OrderDetailActivity's fourteen view fields to views found under the given root. Clicks
 * on deliver_btn and connect_kefu go to the activity's single onClick, which switches on the view
 * id. unbind reverses this: it nulls the fields, removes both click listeners, drops its
 * references to those two views, then calls the base unbind. The binding, not the activity, holds
 * the two clickable views so that unbind can detach their listeners. Only the first unbind
 * succeeds; a second throws.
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

/**
 * 订单详情
 */
public class OrderDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  private OrderDetailActivity target;

  /**
   * Kept only so unbind can remove this view's listener; the activity has no field for it.
   */
  private View viewDeliverBtn;
  private View viewConnectKefu;

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    // Uses the window's decor view as the lookup root, so every id must be inside the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    // Scratch variable reused for the two click-only views.
    View view;
    // Each required lookup throws if the id is missing or the view has another type, naming the
    // field in the message. The adapter field has no binding annotation and is not set here.
    target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.order_goods_list, "field 'xRecyclerView'", XRecyclerView.class);
    target.user_name = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'user_name'", TextView.class);
    target.user_iphone = Utils.findRequiredViewAsType(source, R.id.user_iphone, "field 'user_iphone'", TextView.class);
    target.user_addr = Utils.findRequiredViewAsType(source, R.id.user_addr, "field 'user_addr'", TextView.class);
    target.shipping_channel = Utils.findRequiredViewAsType(source, R.id.shipping_channel, "field 'shipping_channel'", TextView.class);
    target.shipping_no = Utils.findRequiredViewAsType(source, R.id.shipping_no, "field 'shipping_no'", TextView.class);
    target.shop_info_image = Utils.findRequiredViewAsType(source, R.id.shop_info_image, "field 'shop_info_image'", ImageView.class);
    target.shop_name = Utils.findRequiredViewAsType(source, R.id.shop_name, "field 'shop_name'", TextView.class);
    target.goods_total_price = Utils.findRequiredViewAsType(source, R.id.goods_total_price, "field 'goods_total_price'", TextView.class);
    target.deliver_price = Utils.findRequiredViewAsType(source, R.id.deliver_price, "field 'deliver_price'", TextView.class);
    target.discount_price = Utils.findRequiredViewAsType(source, R.id.discount_price, "field 'discount_price'", TextView.class);
    target.pay_price = Utils.findRequiredViewAsType(source, R.id.pay_price, "field 'pay_price'", TextView.class);
    target.order_code = Utils.findRequiredViewAsType(source, R.id.order_code, "field 'order_code'", TextView.class);
    target.order_time = Utils.findRequiredViewAsType(source, R.id.order_time, "field 'order_time'", TextView.class);
    // The description names the method and is used only in the error message if the view is
    // absent.
    view = Utils.findRequiredView(source, R.id.deliver_btn, "method 'onClick'");
    viewDeliverBtn = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks, so a quick double tap on the
    // deliver button is handled once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both listeners call the same onClick, and the activity tells them apart by the id of p0.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.connect_kefu, "method 'onClick'");
    viewConnectKefu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xRecyclerView = null;
    target.user_name = null;
    target.user_iphone = null;
    target.user_addr = null;
    target.shipping_channel = null;
    target.shipping_no = null;
    target.shop_info_image = null;
    target.shop_name = null;
    target.goods_total_price = null;
    target.deliver_price = null;
    target.discount_price = null;
    target.pay_price = null;
    target.order_code = null;
    target.order_time = null;

    // Removing the listeners releases their captured reference to the activity.
    viewDeliverBtn.setOnClickListener(null);
    viewDeliverBtn = null;
    viewConnectKefu.setOnClickListener(null);
    viewConnectKefu = null;

    super.unbind();
  }
}
