/*
 * Binds AddressAddActivity's annotated widgets and click handlers. The constructor first lets the
 * base binding run, then looks up six widget fields by id and sets a debouncing click listener on
 * eight views, each forwarding to the activity's single onClick. unbind undoes this: it clears the
 * fields and listeners and then calls the base unbind. A second unbind throws.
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

public class AddressAddActivity_ViewBinding extends BaseActivity_ViewBinding {

    /**
     * Kept for unbind; set back to null there, which marks the bindings as cleared.
     */
    private AddressAddActivity target;

    /**
     * Click views are kept so unbind can remove their listeners.
     */
    private View viewUserName;
    private View viewUserPhone;
    private View viewUserAddr;
    private View viewAddrDetail;
    private View viewPostalCode;
    private View viewSetDefaultAddr;
    private View viewAddAddress;
    private View viewDelAddress;

    @UiThread
    public AddressAddActivity_ViewBinding(AddressAddActivity target) {
        // Uses the window's decor view as the source, so ids are searched across the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddressAddActivity_ViewBinding(final AddressAddActivity target, View source) {
        // Base-class bindings are set up first so the subclass can rely on them.
        super(target, source);

        this.target = target;

        // A required lookup throws if the id is missing or the view has another type; the quoted
        // description goes into that error message.
        target.user_name_edit = Utils.findRequiredViewAsType(source, R.id.user_name_edit, "field 'user_name_edit'", EditText.class);
        target.user_phone_edit = Utils.findRequiredViewAsType(source, R.id.user_phone_edit, "field 'user_phone_edit'", EditText.class);
        target.user_addr_text = Utils.findRequiredViewAsType(source, R.id.user_addr_text, "field 'user_addr_text'", TextView.class);
        target.addr_detail_edit = Utils.findRequiredViewAsType(source, R.id.addr_detail_edit, "field 'addr_detail_edit'", EditText.class);
        target.postal_code_edit = Utils.findRequiredViewAsType(source, R.id.postal_code_edit, "field 'postal_code_edit'", EditText.class);
        target.set_default_addr_btn = Utils.findRequiredViewAsType(source, R.id.set_default_addr_btn, "field 'set_default_addr_btn'", ImageView.class);
        viewUserName = Utils.findRequiredView(source, R.id.user_name, "method 'onClick'");
        // The debouncing listener drops a rapid repeat click, and all eight views funnel into one
        // onClick that switches on the view id.
        viewUserName.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        viewUserPhone = Utils.findRequiredView(source, R.id.user_phone, "method 'onClick'");
        viewUserPhone.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        viewUserAddr = Utils.findRequiredView(source, R.id.user_addr, "method 'onClick'");
        viewUserAddr.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        viewAddrDetail = Utils.findRequiredView(source, R.id.addr_detail, "method 'onClick'");
        viewAddrDetail.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        viewPostalCode = Utils.findRequiredView(source, R.id.postal_code, "method 'onClick'");
        viewPostalCode.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        viewSetDefaultAddr = Utils.findRequiredView(source, R.id.set_default_addr, "method 'onClick'");
        viewSetDefaultAddr.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        viewAddAddress = Utils.findRequiredView(source, R.id.add_address, "method 'onClick'");
        viewAddAddress.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        viewDelAddress = Utils.findRequiredView(source, R.id.del_address, "method 'onClick'");
        viewDelAddress.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AddressAddActivity target = this.target;
        // A null target means unbind already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.user_name_edit = null;
        target.user_phone_edit = null;
        target.user_addr_text = null;
        target.addr_detail_edit = null;
        target.postal_code_edit = null;
        target.set_default_addr_btn = null;

        // Removing the listeners stops the views from holding references back to the activity
        // after unbinding.
        viewUserName.setOnClickListener(null);
        viewUserName = null;
        viewUserPhone.setOnClickListener(null);
        viewUserPhone = null;
        viewUserAddr.setOnClickListener(null);
        viewUserAddr = null;
        viewAddrDetail.setOnClickListener(null);
        viewAddrDetail = null;
        viewPostalCode.setOnClickListener(null);
        viewPostalCode = null;
        viewSetDefaultAddr.setOnClickListener(null);
        viewSetDefaultAddr = null;
        viewAddAddress.setOnClickListener(null);
        viewAddAddress = null;
        viewDelAddress.setOnClickListener(null);
        viewDelAddress = null;

        // Base bindings are cleared last, the reverse of the order in the constructor.
        super.unbind();
    }
}
