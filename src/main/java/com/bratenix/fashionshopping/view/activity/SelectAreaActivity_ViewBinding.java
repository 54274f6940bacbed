/*
 * Binds SelectAreaActivity's views by id and connects its click handler. The constructor finds the
 * three title text views and the recycler view, stores them into the activity's fields, and
 * attaches a debouncing click listener to the three titles and the confirm button. Each listener
 * forwards the click to the activity's onClick. unbind reverses this: it clears the activity's
 * fields, removes the listeners, and refuses to run a second time.
 */
package com.bratenix.fashionshopping.view.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.xrecyclerview.XRecyclerView;
import com.bratenix.fashionshopping.R;
import com.bratenix.fashionshopping.base.BaseActivity_ViewBinding;

public class SelectAreaActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SelectAreaActivity target;

  /**
   * The clickable views are kept here so unbind can detach their listeners. The activity itself
   * has no field for the confirm button.
   */
  private View viewChoiceAreaProvinceText;

  private View viewChoiceAreaCityText;

  private View viewChoiceAreaAreaText;

  private View viewChoiceAreaConfirmBtn;

  @UiThread
  public SelectAreaActivity_ViewBinding(SelectAreaActivity target) {
    // With no explicit root, lookups start from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectAreaActivity_ViewBinding(final SelectAreaActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is not found, and the description string is used in that
    // error message. castView then checks that the view is a TextView.
    view = Utils.findRequiredView(source, R.id.choice_area_province_text, "field 'mProvinceText' and method 'onClick'");
    target.mProvinceText = Utils.castView(view, R.id.choice_area_province_text, "field 'mProvinceText'", TextView.class);
    viewChoiceAreaProvinceText = view;
    // ButterKnife's DebouncingOnClickListener ignores a click that follows another too closely,
    // and passes the rest to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.choice_area_city_text, "field 'mCityText' and method 'onClick'");
    target.mCityText = Utils.castView(view, R.id.choice_area_city_text, "field 'mCityText'", TextView.class);
    viewChoiceAreaCityText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.choice_area_area_text, "field 'mAreaText' and method 'onClick'");
    target.mAreaText = Utils.castView(view, R.id.choice_area_area_text, "field 'mAreaText'", TextView.class);
    viewChoiceAreaAreaText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The recycler view only gets assigned to its field and receives no listener.
    target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.choice_area_recyclerView_text, "field 'xRecyclerView'", XRecyclerView.class);
    // The confirm button gets a click listener only, with no field assignment.
    view = Utils.findRequiredView(source, R.id.choice_area_confirm_btn, "method 'onClick'");
    viewChoiceAreaConfirmBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SelectAreaActivity target = this.target;
    // A second unbind throws, because target was cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProvinceText = null;
    target.mCityText = null;
    target.mAreaText = null;
    target.xRecyclerView = null;

    // Each listener is removed before its view reference is dropped, so the views no longer call
    // into the activity.
    viewChoiceAreaProvinceText.setOnClickListener(null);
    viewChoiceAreaProvinceText = null;
    viewChoiceAreaCityText.setOnClickListener(null);
    viewChoiceAreaCityText = null;
    viewChoiceAreaAreaText.setOnClickListener(null);
    viewChoiceAreaAreaText = null;
    viewChoiceAreaConfirmBtn.setOnClickListener(null);
    viewChoiceAreaConfirmBtn = null;

    // The base binding is released last.
    super.unbind();
  }
}
