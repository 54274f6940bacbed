/*
 * Binds ShortMessageActivity's view fields under a root view, wires its submit button and close
 * icon to onClick, and releases all of it in unbind. The four code boxes and the phone text are
 * simply looked up and assigned. The two clickable views are both stored on the activity and given
 * a DebouncingOnClickListener that forwards to target.onClick. They are also kept in local fields
 * so unbind can remove those listeners before it nulls everything and calls the base unbind.
 */
package com.bratenix.fashionshopping.view.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratenix.fashionshopping.R;
import com.bratenix.fashionshopping.base.BaseActivity_ViewBinding;

public class ShortMessageActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ShortMessageActivity target;

  private View viewBtnVilidShortMessage;

  private View viewPageClose;

  @UiThread
  public ShortMessageActivity_ViewBinding(ShortMessageActivity target) {
    // Uses the window's decor view as the root, so every bound id must be inside the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShortMessageActivity_ViewBinding(final ShortMessageActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each lookup fails with the quoted name if the id is missing or the view has the wrong type.
    target.code1 = Utils.findRequiredViewAsType(source, R.id.code1, "field 'code1'", EditText.class);
    target.code2 = Utils.findRequiredViewAsType(source, R.id.code2, "field 'code2'", EditText.class);
    target.code3 = Utils.findRequiredViewAsType(source, R.id.code3, "field 'code3'", EditText.class);
    target.code4 = Utils.findRequiredViewAsType(source, R.id.code4, "field 'code4'", EditText.class);
    // The view is found once as a plain View, then castView checks that it is a Button before
    // storing it. That one view both fills the field and receives the click listener.
    view = Utils.findRequiredView(source, R.id.btn_vilid_short_message, "field 'btn_vilid_short_message' and method 'onClick'");
    target.btn_vilid_short_message = Utils.castView(view, R.id.btn_vilid_short_message, "field 'btn_vilid_short_message'", Button.class);
    viewBtnVilidShortMessage = view;
    // The debouncing listener drops rapid repeat taps, so a double tap does not submit the code
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iphone_message = Utils.findRequiredViewAsType(source, R.id.iphone_message, "field 'iphone_message'", TextView.class);
    view = Utils.findRequiredView(source, R.id.page_close, "field 'page_close' and method 'onClick'");
    target.page_close = Utils.castView(view, R.id.page_close, "field 'page_close'", ImageView.class);
    viewPageClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShortMessageActivity target = this.target;
    // target is nulled first, so a second unbind throws instead of clearing everything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.code1 = null;
    target.code2 = null;
    target.code3 = null;
    target.code4 = null;
    target.btn_vilid_short_message = null;
    target.iphone_message = null;
    target.page_close = null;

    // Removing the listeners stops the views from calling onClick on the activity after unbind.
    viewBtnVilidShortMessage.setOnClickListener(null);
    viewBtnVilidShortMessage = null;
    viewPageClose.setOnClickListener(null);
    viewPageClose = null;

    super.unbind();
  }
}
