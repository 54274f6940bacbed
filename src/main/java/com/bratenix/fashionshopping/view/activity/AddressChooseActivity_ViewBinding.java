/*
 * Connects an AddressChooseActivity to its layout with ButterKnife. The constructor looks up the
 * recycler view and the add-address button under a root view and stores the recycler view on the
 * activity. It also sends the button's clicks to the activity's onClick. unbind undoes this and
 * may run only once, since a second call throws.
 */
package com.bratenix.fashionshopping.view.activity;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.xrecyclerview.XRecyclerView;
import com.bratenix.fashionshopping.R;
import com.bratenix.fashionshopping.base.BaseActivity_ViewBinding;

public class AddressChooseActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AddressChooseActivity target;

  /**
   * Kept so that unbind can detach the click listener it set on the add-address button.
   */
  private View viewAddAddress;

  @UiThread
  public AddressChooseActivity_ViewBinding(AddressChooseActivity target) {
    // With no explicit root, the window's decor view is used, so lookups search the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressChooseActivity_ViewBinding(final AddressChooseActivity target, View source) {
    super(target, source);

    this.target = target;

    target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.order_goods_into, "field 'xRecyclerView'", XRecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.add_address, "method 'onClick'");
    viewAddAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddressChooseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind throw instead of nulling the fields again.
    this.target = null;

    target.xRecyclerView = null;

    viewAddAddress.setOnClickListener(null);
    viewAddAddress = null;

    super.unbind();
  }
}
