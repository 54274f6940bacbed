/*
 * Binds the order list and its empty-state view into OrderListActivity's fields and clears them
 * again on unbind. No click listeners are set. A second unbind throws.
 */
package com.bratenix.fashionshopping.view.activity;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.example.xrecyclerview.XRecyclerView;
import com.bratenix.fashionshopping.R;
import com.bratenix.fashionshopping.base.BaseActivity_ViewBinding;

public class OrderListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private OrderListActivity target;

  @UiThread
  public OrderListActivity_ViewBinding(OrderListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderListActivity_ViewBinding(OrderListActivity target, View source) {
    super(target, source);

    this.target = target;

    target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.order_list, "field 'xRecyclerView'", XRecyclerView.class);
    // The empty view is taken as a plain View with no type cast, so any kind of view under that id
    // binds.
    target.mEmptyView = Utils.findRequiredView(source, R.id.order_empty, "field 'mEmptyView'");
  }

  @Override
  public void unbind() {
    // Taking and clearing the target first makes a repeated unbind throw instead of nulling fields
    // twice.
    OrderListActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.xRecyclerView = null;
    target.mEmptyView = null;

    super.unbind();
  }
}
