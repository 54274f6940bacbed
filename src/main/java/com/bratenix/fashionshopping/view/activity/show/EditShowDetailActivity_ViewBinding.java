/*
 * Binds EditShowDetailActivity's content layout, discount checkbox and discount input from the
 * given view tree. It routes clicks on the add-commodity, previous and finish buttons to the
 * activity's single onClick, which tells them apart by the view it receives. The one-argument
 * constructor uses the window's decor view as the tree. unbind reverses every field assignment and
 * listener, then lets the base binding clear its own part.
 */
package com.bratenix.fashionshopping.view.activity.show;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratenix.fashionshopping.R;
import com.bratenix.fashionshopping.base.BaseActivity_ViewBinding;

public class EditShowDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  private EditShowDetailActivity target;

  private View viewEditShowDetailAddCommodity;

  private View viewEditShowDetailPreviousBtn;

  private View viewEditShowDetailFinishBtn;

  @UiThread
  public EditShowDetailActivity_ViewBinding(EditShowDetailActivity target) {
    // Views are looked up from the decor view, so the activity's content must already be set when
    // this constructor runs, or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditShowDetailActivity_ViewBinding(final EditShowDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has another type; the quoted
    // text only names the member in that error.
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.edit_show_detail_content_layout, "field 'mContainer'", LinearLayout.class);
    target.mDiscountBox = Utils.findRequiredViewAsType(source, R.id.show_detail_discount_box, "field 'mDiscountBox'", CheckBox.class);
    target.mDiscountEdit = Utils.findRequiredViewAsType(source, R.id.show_detail_discount_num, "field 'mDiscountEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.edit_show_detail_add_commodity, "method 'onClick'");
    viewEditShowDetailAddCommodity = view;
    // The debouncing wrapper ignores a click that arrives before the main thread has processed the
    // previous one, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_show_detail_previous_btn, "method 'onClick'");
    viewEditShowDetailPreviousBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_show_detail_finish_btn, "method 'onClick'");
    viewEditShowDetailFinishBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EditShowDetailActivity target = this.target;
    // Clearing target first makes a second unbind fail here, before it would reach
    // setOnClickListener on views already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContainer = null;
    target.mDiscountBox = null;
    target.mDiscountEdit = null;

    viewEditShowDetailAddCommodity.setOnClickListener(null);
    viewEditShowDetailAddCommodity = null;
    viewEditShowDetailPreviousBtn.setOnClickListener(null);
    viewEditShowDetailPreviousBtn = null;
    viewEditShowDetailFinishBtn.setOnClickListener(null);
    viewEditShowDetailFinishBtn = null;

    super.unbind();
  }
}
