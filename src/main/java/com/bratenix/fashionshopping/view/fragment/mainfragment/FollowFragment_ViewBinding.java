/*
 * Binds FollowFragment's xRecyclerView to the view with id load_main_layout in the inflated layout
 * and clears it on unbind. The base binding handles the base fragment's fields. Unbind works only
 * once, because target is nulled and a second call throws.
 */
package com.bratenix.fashionshopping.view.fragment.mainfragment;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.example.xrecyclerview.XRecyclerView;
import com.bratenix.fashionshopping.R;
import com.bratenix.fashionshopping.base.BaseFragment_ViewBinding;

public class FollowFragment_ViewBinding extends BaseFragment_ViewBinding {
  private FollowFragment target;

  @UiThread
  public FollowFragment_ViewBinding(FollowFragment target, View source) {
    super(target, source);

    this.target = target;

    // Butter Knife fails here if the view is missing or is not an XRecyclerView.
    target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.load_main_layout, "field 'xRecyclerView'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    FollowFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xRecyclerView = null;

    super.unbind();
  }
}
