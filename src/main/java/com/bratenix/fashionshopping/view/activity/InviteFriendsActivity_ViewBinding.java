/*
 * Butter Knife binding for InviteFriendsActivity. The constructor finds the list and the phone
 * EditText in the source view and assigns them to the activity's fields. It also attaches
 * debounced click listeners to the input row and the invite button, and both forward to onClick.
 * unbind reverses all of this once.
 */
package com.bratenix.fashionshopping.view.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.xrecyclerview.XRecyclerView;
import com.bratenix.fashionshopping.R;
import com.bratenix.fashionshopping.base.BaseActivity_ViewBinding;

public class InviteFriendsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private InviteFriendsActivity target;

  private View viewInputIphone;

  private View viewInvitationFriendBtn;

  @UiThread
  public InviteFriendsActivity_ViewBinding(InviteFriendsActivity target) {
    // When no source is given, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteFriendsActivity_ViewBinding(final InviteFriendsActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The required lookup throws if the id is missing from the layout or the view is of another
    // type.
    target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.invite_item, "field 'xRecyclerView'", XRecyclerView.class);
    target.edit_input_iphone = Utils.findRequiredViewAsType(source, R.id.edit_input_iphone, "field 'edit_input_iphone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.input_iphone, "method 'onClick'");
    viewInputIphone = view;
    // The debouncing listener filters rapid repeated taps before doClick forwards to the
    // activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.invitation_friend_btn, "method 'onClick'");
    viewInvitationFriendBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InviteFriendsActivity target = this.target;
    // Calling unbind a second time throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xRecyclerView = null;
    target.edit_input_iphone = null;

    // Removing the listeners stops the views from holding the activity through the forwarding
    // closures.
    viewInputIphone.setOnClickListener(null);
    viewInputIphone = null;
    viewInvitationFriendBtn.setOnClickListener(null);
    viewInvitationFriendBtn = null;

    super.unbind();
  }
}
