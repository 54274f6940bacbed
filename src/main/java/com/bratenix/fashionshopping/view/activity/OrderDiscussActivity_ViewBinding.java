/*
 * Binds the order-discuss screen's views into OrderDiscussActivity and sends taps on the discuss
 * button to target.onClick. The constructor fills the shop name, shop image and discuss-text
 * fields from the given root view. A missing or wrongly typed view makes the lookup throw while
 * binding runs. unbind must follow a successful bind exactly once: it nulls the fields and
 * detaches the click listener, and a second call throws.
 */
package com.bratenix.fashionshopping.view.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratenix.fashionshopping.R;
import com.bratenix.fashionshopping.base.BaseActivity_ViewBinding;

public class OrderDiscussActivity_ViewBinding extends BaseActivity_ViewBinding {
  private OrderDiscussActivity target;

  private View viewDiscussBtn;

  @UiThread
  public OrderDiscussActivity_ViewBinding(OrderDiscussActivity target) {
    // With only the activity given, the search root is its window's decor view, so every id is
    // looked up across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDiscussActivity_ViewBinding(final OrderDiscussActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.shop_name = Utils.findRequiredViewAsType(source, R.id.shop_name, "field 'shop_name'", TextView.class);
    target.shop_info_image = Utils.findRequiredViewAsType(source, R.id.shop_info_image, "field 'shop_info_image'", ImageView.class);
    target.discuss_content = Utils.findRequiredViewAsType(source, R.id.discuss_content, "field 'discuss_content'", EditText.class);
    // The button has no field on the activity; its view is kept here only so unbind can remove the
    // listener set below.
    view = Utils.findRequiredView(source, R.id.discuss_btn, "method 'onClick'");
    viewDiscussBtn = view;
    // The debouncing listener keeps rapid repeated taps from each calling onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read and then cleared before any other work, so a repeated unbind hits the
    // null check and throws instead of clearing twice.
    OrderDiscussActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.shop_name = null;
    target.shop_info_image = null;
    target.discuss_content = null;

    // The listener is removed before the reference is dropped, so the button no longer holds this
    // binding or the activity.
    viewDiscussBtn.setOnClickListener(null);
    viewDiscussBtn = null;

    super.unbind();
  }
}
