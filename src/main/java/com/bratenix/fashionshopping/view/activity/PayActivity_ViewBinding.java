/*
 * Binds PayActivity's four amount buttons and routes taps on them and on the pay button to
 * target.onClick. Each amount button is looked up once and then used both as the activity's field
 * and as the view that gets the listener. The pay button has no field; its view is kept only so
 * the listener can be removed later. unbind nulls the four fields and detaches all five listeners.
 * It must follow a bind exactly once, since a second call throws.
 */
package com.bratenix.fashionshopping.view.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratenix.fashionshopping.R;
import com.bratenix.fashionshopping.base.BaseActivity_ViewBinding;

public class PayActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PayActivity target;

  private View viewJiageOne;

  private View viewJiageTwo;

  private View viewJiageThree;

  private View viewJiageFour;

  private View viewPayButton;

  @UiThread
  public PayActivity_ViewBinding(PayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayActivity_ViewBinding(final PayActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The lookup fails unless the id exists, and castView then fails unless the view is a
    // RadioButton; either failure stops the bind.
    view = Utils.findRequiredView(source, R.id.jiage_one, "field 'jiage_one' and method 'onClick'");
    target.jiage_one = Utils.castView(view, R.id.jiage_one, "field 'jiage_one'", RadioButton.class);
    viewJiageOne = view;
    // The listeners are debounced, so rapid repeated taps on an amount or on pay do not each reach
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jiage_two, "field 'jiage_two' and method 'onClick'");
    target.jiage_two = Utils.castView(view, R.id.jiage_two, "field 'jiage_two'", RadioButton.class);
    viewJiageTwo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jiage_three, "field 'jiage_three' and method 'onClick'");
    target.jiage_three = Utils.castView(view, R.id.jiage_three, "field 'jiage_three'", RadioButton.class);
    viewJiageThree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jiage_four, "field 'jiage_four' and method 'onClick'");
    target.jiage_four = Utils.castView(view, R.id.jiage_four, "field 'jiage_four'", RadioButton.class);
    viewJiageFour = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only a click is bound here, so the pay button has no field on the activity.
    view = Utils.findRequiredView(source, R.id.pay_button, "method 'onClick'");
    viewPayButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is taken and cleared first, so a second unbind meets the null check and throws.
    PayActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.jiage_one = null;
    target.jiage_two = null;
    target.jiage_three = null;
    target.jiage_four = null;

    // Each listener is removed before its view reference is dropped, so none of the buttons keep
    // this binding or the activity.
    viewJiageOne.setOnClickListener(null);
    viewJiageOne = null;
    viewJiageTwo.setOnClickListener(null);
    viewJiageTwo = null;
    viewJiageThree.setOnClickListener(null);
    viewJiageThree = null;
    viewJiageFour.setOnClickListener(null);
    viewJiageFour = null;
    viewPayButton.setOnClickListener(null);
    viewPayButton = null;

    super.unbind();
  }
}
