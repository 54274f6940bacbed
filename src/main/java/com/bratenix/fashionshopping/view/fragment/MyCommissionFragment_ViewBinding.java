/*
 * Connects MyCommissionFragment's five annotated fields and its click handler to its layout, then
 * releases them. The constructor requires every view to exist and routes date-chooser taps through
 * a DebouncingOnClickListener to target.onClick. unbind nulls each field, removes that listener,
 * then calls the base unbind last.
 */
package com.bratenix.fashionshopping.view.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratenix.fashionshopping.R;
import com.bratenix.fashionshopping.base.BaseFragment_ViewBinding;

public class MyCommissionFragment_ViewBinding extends BaseFragment_ViewBinding {
  private MyCommissionFragment target;

  private View chooseDateView;

  @UiThread
  public MyCommissionFragment_ViewBinding(final MyCommissionFragment target, View source) {
    super(target, source);

    this.target = target;

    target.tvYear = Utils.findRequiredViewAsType(source, R.id.my_income_commission_year, "field 'tvYear'", TextView.class);
    target.tvMonth = Utils.findRequiredViewAsType(source, R.id.my_income_commission_month, "field 'tvMonth'", TextView.class);
    View view;
    // The date chooser is both a bound field and a click target. So it is found once as a plain
    // View, cast for the field, and kept so unbind can clear its listener.
    view = Utils.findRequiredView(source, R.id.my_income_commission_choose_date, "field 'ivChoose' and method 'onClick'");
    target.ivChoose = Utils.castView(view, R.id.my_income_commission_choose_date, "field 'ivChoose'", ImageView.class);
    chooseDateView = view;
    // The debouncing wrapper forwards to onClick, whose body in the fragment is empty, so taps
    // have no visible effect.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.my_income_commission_total, "field 'tvTotal'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.load_main_layout, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyCommissionFragment target = this.target;
    // A second unbind throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvYear = null;
    target.tvMonth = null;
    target.ivChoose = null;
    target.tvTotal = null;
    target.recyclerView = null;

    // Clearing the listener removes its reference to the fragment before the base class unbinds.
    chooseDateView.setOnClickListener(null);
    chooseDateView = null;

    super.unbind();
  }
}
