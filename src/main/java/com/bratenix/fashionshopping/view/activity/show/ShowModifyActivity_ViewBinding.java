/*
 * Connects ShowModifyActivity's annotated fields to views in the layout and sends clicks on the
 * next and finish buttons to the activity's onClick. The constructor finds each required view,
 * stores it on the target, and wraps clicks in DebouncingOnClickListener so rapid repeat taps are
 * dropped. The button views are kept so that unbind can later detach their listeners and clear the
 * target fields.
 */
package com.bratenix.fashionshopping.view.activity.show;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.xrecyclerview.XRecyclerView;
import com.bratenix.fashionshopping.R;
import com.bratenix.fashionshopping.base.BaseActivity_ViewBinding;

public class ShowModifyActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ShowModifyActivity target;

  private View nextBtnView;
  private View finishBtnView;

  @UiThread
  public ShowModifyActivity_ViewBinding(ShowModifyActivity target) {
    // Uses the window's decor view as the root for the view lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShowModifyActivity_ViewBinding(final ShowModifyActivity target, View source) {
    super(target, source);

    this.target = target;

    target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.show_edit_recycler, "field 'xRecyclerView'", XRecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.show_edit_next_btn, "field 'mNextBtn' and method 'onClick'");
    target.mNextBtn = Utils.castView(view, R.id.show_edit_next_btn, "field 'mNextBtn'", TextView.class);
    nextBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.show_edit_finish_btn, "field 'mFinishBtn' and method 'onClick'");
    target.mFinishBtn = Utils.castView(view, R.id.show_edit_finish_btn, "field 'mFinishBtn'", TextView.class);
    finishBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ShowModifyActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xRecyclerView = null;
    target.mNextBtn = null;
    target.mFinishBtn = null;

    nextBtnView.setOnClickListener(null);
    nextBtnView = null;
    finishBtnView.setOnClickListener(null);
    finishBtnView = null;

    super.unbind();
  }
}
