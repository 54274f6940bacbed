/*
 * Connects a CompanyDescActivity to its layout with ButterKnife. The five text views are looked up
 * under the root view and assigned to the activity's fields. unbind sets them back to null before
 * clearing the base bindings.
 */
package com.bratenix.fashionshopping.view.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.bratenix.fashionshopping.R;
import com.bratenix.fashionshopping.base.BaseActivity_ViewBinding;

public class CompanyDescActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CompanyDescActivity target;

  @UiThread
  public CompanyDescActivity_ViewBinding(CompanyDescActivity target) {
    // Without an explicit root, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyDescActivity_ViewBinding(CompanyDescActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing or the view is not a TextView.
    target.app_version = Utils.findRequiredViewAsType(source, R.id.app_version, "field 'app_version'", TextView.class);
    target.company_desc = Utils.findRequiredViewAsType(source, R.id.company_desc, "field 'company_desc'", TextView.class);
    target.company_name = Utils.findRequiredViewAsType(source, R.id.company_name, "field 'company_name'", TextView.class);
    target.company_code = Utils.findRequiredViewAsType(source, R.id.company_code, "field 'company_code'", TextView.class);
    target.company_addr = Utils.findRequiredViewAsType(source, R.id.company_addr, "field 'company_addr'", TextView.class);
  }

  @Override
  public void unbind() {
    CompanyDescActivity target = this.target;
    // A repeated unbind throws because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.app_version = null;
    target.company_desc = null;
    target.company_name = null;
    target.company_code = null;
    target.company_addr = null;

    super.unbind();
  }
}
