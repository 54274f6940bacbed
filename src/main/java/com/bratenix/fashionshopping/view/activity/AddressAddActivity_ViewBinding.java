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

/**
 * Binds the views and click handlers of AddressAddActivity. Every id here must exist in the
 * layout, because findRequiredView throws when a view is missing.
 */
public class AddressAddActivity_ViewBinding extends BaseActivity_ViewBinding {

    private AddressAddActivity target;

    /**
     * Kept only so unbind can detach each click listener.
     */
    private View view7f0a034d;
    private View view7f0a034f;
    private View view7f0a034b;
    private View view7f0a01e2;
    private View view7f0a03de;
    private View view7f0a0342;
    private View view7f0a01dd;
    private View view7f0a014b;

    @UiThread
    public AddressAddActivity_ViewBinding(AddressAddActivity target) {
        // Looks up views under the window's decor view, so the whole activity layout is searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddressAddActivity_ViewBinding(final AddressAddActivity target, View source) {
        super(target, source);

        this.target = target;

        target.user_name_edit = Utils.findRequiredViewAsType(source, R.id.user_name_edit, "field 'user_name_edit'", EditText.class);
        target.user_phone_edit = Utils.findRequiredViewAsType(source, R.id.user_phone_edit, "field 'user_phone_edit'", EditText.class);
        target.user_addr_text = Utils.findRequiredViewAsType(source, R.id.user_addr_text, "field 'user_addr_text'", TextView.class);
        target.addr_detail_edit = Utils.findRequiredViewAsType(source, R.id.addr_detail_edit, "field 'addr_detail_edit'", EditText.class);
        target.postal_code_edit = Utils.findRequiredViewAsType(source, R.id.postal_code_edit, "field 'postal_code_edit'", EditText.class);
        target.set_default_addr_btn = Utils.findRequiredViewAsType(source, R.id.set_default_addr_btn, "field 'set_default_addr_btn'", ImageView.class);
        view7f0a034d = Utils.findRequiredView(source, R.id.user_name, "method 'onClick'");
        // DebouncingOnClickListener drops clicks that arrive before the current one has been
        // handled. A quick double tap on add_address therefore sends one request.
        view7f0a034d.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All eight views call the same onClick, which branches on the view id. Any new id
                // needs a case there.
                target.onClick(p0);
            }
        });
        view7f0a034f = Utils.findRequiredView(source, R.id.user_phone, "method 'onClick'");
        view7f0a034f.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view7f0a034b = Utils.findRequiredView(source, R.id.user_addr, "method 'onClick'");
        view7f0a034b.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view7f0a01e2 = Utils.findRequiredView(source, R.id.addr_detail, "method 'onClick'");
        view7f0a01e2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view7f0a03de = Utils.findRequiredView(source, R.id.postal_code, "method 'onClick'");
        view7f0a03de.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view7f0a0342 = Utils.findRequiredView(source, R.id.set_default_addr, "method 'onClick'");
        view7f0a0342.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view7f0a01dd = Utils.findRequiredView(source, R.id.add_address, "method 'onClick'");
        view7f0a01dd.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view7f0a014b = Utils.findRequiredView(source, R.id.del_address, "method 'onClick'");
        view7f0a014b.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AddressAddActivity target = this.target;
        // unbind can run only once; a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops the activity's view references so they are not held after unbind.
        target.user_name_edit = null;
        target.user_phone_edit = null;
        target.user_addr_text = null;
        target.addr_detail_edit = null;
        target.postal_code_edit = null;
        target.set_default_addr_btn = null;

        // Listeners capture target, so they are removed before the references are dropped.
        view7f0a034d.setOnClickListener(null);
        view7f0a034d = null;
        view7f0a034f.setOnClickListener(null);
        view7f0a034f = null;
        view7f0a034b.setOnClickListener(null);
        view7f0a034b = null;
        view7f0a01e2.setOnClickListener(null);
        view7f0a01e2 = null;
        view7f0a03de.setOnClickListener(null);
        view7f0a03de = null;
        view7f0a0342.setOnClickListener(null);
        view7f0a0342 = null;
        view7f0a01dd.setOnClickListener(null);
        view7f0a01dd = null;
        view7f0a014b.setOnClickListener(null);
        view7f0a014b = null;

        // The base class is cleared last, after this class's own bindings.
        super.unbind();
    }
}
