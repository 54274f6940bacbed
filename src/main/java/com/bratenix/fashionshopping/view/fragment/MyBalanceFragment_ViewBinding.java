/*
 * Connects MyBalanceFragment's annotated fields and click handler to its layout, then releases
 * them. The constructor finds both views and the button, requiring each to exist, and routes
 * button taps through a DebouncingOnClickListener to target.onClick. unbind nulls the fields and
 * the listener, then defers to the base class.
 */
package com.bratenix.fashionshopping.view.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratenix.fashionshopping.R;
import com.bratenix.fashionshopping.base.BaseFragment_ViewBinding;

public class MyBalanceFragment_ViewBinding extends BaseFragment_ViewBinding {
  private MyBalanceFragment target;

  private View goPullOutView;

  @UiThread
  public MyBalanceFragment_ViewBinding(final MyBalanceFragment target, View source) {
    super(target, source);

    this.target = target;

    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.my_income_balance, "field 'tvBalance'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.my_income_balance_detail, "field 'recyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.my_income_go_pull_out, "method 'onClick'");
    goPullOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    MyBalanceFragment target = this.target;
    // A second unbind throws, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBalance = null;
    target.recyclerView = null;

    // Clearing the listener drops its reference to the fragment.
    goPullOutView.setOnClickListener(null);
    goPullOutView = null;

    super.unbind();
  }
}
