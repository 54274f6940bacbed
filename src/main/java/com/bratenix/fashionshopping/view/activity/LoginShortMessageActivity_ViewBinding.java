/*
 * Butter Knife binding for LoginShortMessageActivity. It assigns the number EditText and the code
 * button to the activity. It also gives the button a debounced click listener that forwards to
 * click(View). unbind clears these references and the listener, and it may run only once.
 */
package com.bratenix.fashionshopping.view.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratenix.fashionshopping.R;
import com.bratenix.fashionshopping.base.BaseActivity_ViewBinding;

public class LoginShortMessageActivity_ViewBinding extends BaseActivity_ViewBinding {
  private LoginShortMessageActivity target;

  private View viewBtnGetShortMessage;

  @UiThread
  public LoginShortMessageActivity_ViewBinding(LoginShortMessageActivity target) {
    // Uses the activity window's decor view as the view tree to search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginShortMessageActivity_ViewBinding(final LoginShortMessageActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    target.login_input_telNum = Utils.findRequiredViewAsType(source, R.id.login_input_telNum, "field 'login_input_telNum'", EditText.class);
    // The one button view serves as both the bound field and the click source, so it is looked up
    // only once.
    view = Utils.findRequiredView(source, R.id.btn_get_shortMessage, "field 'btn_get_shortMessage' and method 'click'");
    // castView throws if the view with this id is not a Button.
    target.btn_get_shortMessage = Utils.castView(view, R.id.btn_get_shortMessage, "field 'btn_get_shortMessage'", Button.class);
    viewBtnGetShortMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginShortMessageActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.login_input_telNum = null;
    target.btn_get_shortMessage = null;

    // Clearing the listener drops the closure that references the activity.
    viewBtnGetShortMessage.setOnClickListener(null);
    viewBtnGetShortMessage = null;

    super.unbind();
  }
}
