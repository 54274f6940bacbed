/*
 * Binds ShopActivity's eleven view fields by id and releases them again. The constructor finds
 * each required view under the given root, checks its type, and assigns it to the matching field.
 * It attaches no click listeners. unbind sets all eleven fields back to null and throws if called
 * a second time.
 */
package com.bratenix.fashionshopping.view.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.example.xrecyclerview.XRecyclerView;
import com.bratenix.fashionshopping.R;
import com.bratenix.fashionshopping.base.BaseActivity_ViewBinding;

public class ShopActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ShopActivity target;

  @UiThread
  public ShopActivity_ViewBinding(ShopActivity target) {
    // Without an explicit root, views are looked up from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopActivity_ViewBinding(ShopActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has the wrong type, naming
    // the field in its message.
    target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.load_main_layout, "field 'xRecyclerView'", XRecyclerView.class);
    target.head_image = Utils.findRequiredViewAsType(source, R.id.head_image, "field 'head_image'", ImageView.class);
    target.guanzhu = Utils.findRequiredViewAsType(source, R.id.guanzhu, "field 'guanzhu'", TextView.class);
    target.follow_num = Utils.findRequiredViewAsType(source, R.id.follow_num, "field 'follow_num'", TextView.class);
    target.words = Utils.findRequiredViewAsType(source, R.id.words, "field 'words'", ImageView.class);
    target.height = Utils.findRequiredViewAsType(source, R.id.height, "field 'height'", TextView.class);
    target.weight = Utils.findRequiredViewAsType(source, R.id.weight, "field 'weight'", TextView.class);
    target.waistline = Utils.findRequiredViewAsType(source, R.id.waistline, "field 'waistline'", TextView.class);
    target.marks_content = Utils.findRequiredViewAsType(source, R.id.marks_content, "field 'marks_content'", LinearLayout.class);
    target.defect_text = Utils.findRequiredViewAsType(source, R.id.defect_text, "field 'defect_text'", TextView.class);
    target.defect_content = Utils.findRequiredViewAsType(source, R.id.defect_content, "field 'defect_content'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ShopActivity target = this.target;
    // target is cleared on the first unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.xRecyclerView = null;
    target.head_image = null;
    target.guanzhu = null;
    target.follow_num = null;
    target.words = null;
    target.height = null;
    target.weight = null;
    target.waistline = null;
    target.marks_content = null;
    target.defect_text = null;
    target.defect_content = null;

    // The base binding is released after this class's own fields.
    super.unbind();
  }
}
