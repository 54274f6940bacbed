/*
 * Binds HomeFragement's recycler field to load_main_layout and sends taps on tuijianshezhi to
 * target.onClick through Butter Knife's DebouncingOnClickListener, which drops taps that come in
 * quick succession. The tapped view is kept in a field so unbind can remove its listener. Unbind
 * then clears the references, hands off to the base binding, and throws if called a second time.
 */
package com.bratenix.fashionshopping.view.fragment.mainfragment;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.xrecyclerview.XRecyclerView;
import com.bratenix.fashionshopping.R;
import com.bratenix.fashionshopping.base.BaseFragment_ViewBinding;

public class HomeFragement_ViewBinding extends BaseFragment_ViewBinding {
  private HomeFragement target;

  private View viewTuijianshezhi;

  @UiThread
  public HomeFragement_ViewBinding(final HomeFragement target, View source) {
    super(target, source);

    this.target = target;

    target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.load_main_layout, "field 'xRecyclerView'", XRecyclerView.class);
    viewTuijianshezhi = Utils.findRequiredView(source, R.id.tuijianshezhi, "method 'onClick'");
    viewTuijianshezhi.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped view, and onClick checks its id.
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragement target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xRecyclerView = null;

    // Removing the listener drops the anonymous class's hold on the fragment.
    viewTuijianshezhi.setOnClickListener(null);
    viewTuijianshezhi = null;

    super.unbind();
  }
}
