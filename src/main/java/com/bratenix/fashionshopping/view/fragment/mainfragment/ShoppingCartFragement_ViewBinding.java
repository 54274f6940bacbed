/*
 * Butter Knife binding that looks up the cart list and the total view in the fragment's root view
 * and routes taps on the settle button to the fragment's click method; unbind reverses each of
 * these steps.
 */
package com.bratenix.fashionshopping.view.fragment.mainfragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.xrecyclerview.XRecyclerView;
import com.bratenix.fashionshopping.R;
import com.bratenix.fashionshopping.base.BaseFragment_ViewBinding;

public class ShoppingCartFragement_ViewBinding extends BaseFragment_ViewBinding {
  private ShoppingCartFragement target;

  /**
   * Kept so that unbind can detach the listener from the settle button.
   */
  private View viewSettleBtn;

  @UiThread
  public ShoppingCartFragement_ViewBinding(final ShoppingCartFragement target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.shop_cart_xrecyc, "field 'xRecyclerView'", XRecyclerView.class);
    target.total_amount = Utils.findRequiredViewAsType(source, R.id.total_amount, "field 'total_amount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.settle_btn, "method 'click'");
    viewSettleBtn = view;
    // The debouncing listener drops rapid repeat taps, so a quick double tap does not start
    // checkout twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ShoppingCartFragement target = this.target;
    // A second unbind fails at once instead of clearing the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xRecyclerView = null;
    target.total_amount = null;

    viewSettleBtn.setOnClickListener(null);
    viewSettleBtn = null;

    super.unbind();
  }
}
