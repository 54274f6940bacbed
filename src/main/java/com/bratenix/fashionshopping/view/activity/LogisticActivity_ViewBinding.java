/*
 * Butter Knife binding for LogisticActivity. It finds the trace list and four text views in the
 * source view and assigns them to the activity. There are no click listeners, so unbind only
 * clears those five fields, and it may run only once.
 */
package com.bratenix.fashionshopping.view.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.example.xrecyclerview.XRecyclerView;
import com.bratenix.fashionshopping.R;
import com.bratenix.fashionshopping.base.BaseActivity_ViewBinding;

public class LogisticActivity_ViewBinding extends BaseActivity_ViewBinding {
  private LogisticActivity target;

  @UiThread
  public LogisticActivity_ViewBinding(LogisticActivity target) {
    // The default source is the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LogisticActivity_ViewBinding(LogisticActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup is required and typed, so a missing id or a view of another type throws during
    // binding.
    target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.logistic_list, "field 'xRecyclerView'", XRecyclerView.class);
    target.user_name = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'user_name'", TextView.class);
    target.user_iphone = Utils.findRequiredViewAsType(source, R.id.user_iphone, "field 'user_iphone'", TextView.class);
    target.user_addr = Utils.findRequiredViewAsType(source, R.id.user_addr, "field 'user_addr'", TextView.class);
    target.logistic_not_info = Utils.findRequiredViewAsType(source, R.id.logistic_not_info, "field 'logistic_not_info'", TextView.class);
  }

  @Override
  public void unbind() {
    LogisticActivity target = this.target;
    // The guard makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xRecyclerView = null;
    target.user_name = null;
    target.user_iphone = null;
    target.user_addr = null;
    target.logistic_not_info = null;

    super.unbind();
  }
}
