/*
 * Looks up the XRecyclerView in the fragment's view tree and stores it on ManageShowFragment,
 * throwing if the layout lacks it. unbind clears that field, refuses a second call, then releases
 * the base binding.
 */
package com.bratenix.fashionshopping.view.activity.show;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.example.xrecyclerview.XRecyclerView;
import com.bratenix.fashionshopping.R;
import com.bratenix.fashionshopping.base.BaseFragment_ViewBinding;

public class ManageShowFragment_ViewBinding extends BaseFragment_ViewBinding {
  private ManageShowFragment target;

  @UiThread
  public ManageShowFragment_ViewBinding(ManageShowFragment target, View source) {
    super(target, source);

    this.target = target;

    target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.load_main_layout, "field 'xRecyclerView'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    ManageShowFragment target = this.target;
    // A second unbind fails here because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xRecyclerView = null;

    super.unbind();
  }
}
