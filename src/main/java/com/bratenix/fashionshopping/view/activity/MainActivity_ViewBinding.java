/*
 * Binds the four bottom-tab ImageViews of MainActivity to its fields after the base class has
 * bound its own views, and unbind clears them before handing off to the base unbind. The
 * one-argument constructor searches the window's decor view. unbind works only once; a second call
 * throws because the stored target is already null.
 */
package com.bratenix.fashionshopping.view.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.bratenix.fashionshopping.R;
import com.bratenix.fashionshopping.base.BaseActivity_ViewBinding;

/**
 * 主界面
 */
public class MainActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    super(target, source);

    this.target = target;

    target.main_home_image = Utils.findRequiredViewAsType(source, R.id.main_home_image, "field 'main_home_image'", ImageView.class);
    target.main_follow_image = Utils.findRequiredViewAsType(source, R.id.main_follow_image, "field 'main_follow_image'", ImageView.class);
    target.main_shopping_cart_image = Utils.findRequiredViewAsType(source, R.id.main_shopping_cart_image, "field 'main_shopping_cart_image'", ImageView.class);
    target.main_mime_image = Utils.findRequiredViewAsType(source, R.id.main_mime_image, "field 'main_mime_image'", ImageView.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // target doubles as the "still bound" flag: the constructor sets it and unbind clears it, so a
    // repeated unbind fails fast instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.main_home_image = null;
    target.main_follow_image = null;
    target.main_shopping_cart_image = null;
    target.main_mime_image = null;

    super.unbind();
  }
}
