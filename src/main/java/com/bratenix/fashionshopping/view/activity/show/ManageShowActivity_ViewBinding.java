/*
 * Connects ManageShowActivity to its layout. The on-sale and off-shelf labels are stored as
 * TextView fields and also send their clicks to onClick. The pager is stored as a field, and the
 * add button only sends clicks. unbind undoes each of these before deferring to the base binding.
 */
package com.bratenix.fashionshopping.view.activity.show;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratenix.fashionshopping.R;
import com.bratenix.fashionshopping.base.BaseActivity_ViewBinding;

public class ManageShowActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ManageShowActivity target;

  private View viewShowManageOffShelfBtn;

  private View viewShowManageSaleBtn;

  private View viewShowManageAddBtn;

  @UiThread
  public ManageShowActivity_ViewBinding(ManageShowActivity target) {
    // The window's decor view is the root, so the activity's layout must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ManageShowActivity_ViewBinding(final ManageShowActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.show_manage_sale_btn, "field 'mSale' and method 'onClick'");
    // The view found above is cast here, so one lookup serves both the field and the click
    // binding; a wrong type throws an error naming field 'mSale'.
    target.mSale = Utils.castView(view, R.id.show_manage_sale_btn, "field 'mSale'", TextView.class);
    // Unbind detaches each button's listener through its view* field.
    viewShowManageSaleBtn = view;
    // Clicks pass through the debouncing wrapper, which ignores a click arriving before the main
    // thread has processed the previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.show_manage_off_shelf_btn, "field 'mOff' and method 'onClick'");
    target.mOff = Utils.castView(view, R.id.show_manage_off_shelf_btn, "field 'mOff'", TextView.class);
    viewShowManageOffShelfBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.show_manage_pager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.show_manage_add_btn, "method 'onClick'");
    viewShowManageAddBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ManageShowActivity target = this.target;
    // Clearing target first turns a repeated unbind into this exception rather than a null
    // dereference further down.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSale = null;
    target.mOff = null;
    target.viewPager = null;

    viewShowManageSaleBtn.setOnClickListener(null);
    viewShowManageSaleBtn = null;
    viewShowManageOffShelfBtn.setOnClickListener(null);
    viewShowManageOffShelfBtn = null;
    viewShowManageAddBtn.setOnClickListener(null);
    viewShowManageAddBtn = null;

    // The base binding is released last, after this class has cleared its own members.
    super.unbind();
  }
}
