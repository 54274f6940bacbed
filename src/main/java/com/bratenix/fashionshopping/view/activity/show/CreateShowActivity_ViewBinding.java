/*
 * Binds CreateShowActivity's title field, main image and detail grid by id into its fields. It
 * routes clicks on the main image, the add-detail button and the next button to the activity's
 * onClick through debouncing listeners. unbind reverses all of this.
 */
package com.bratenix.fashionshopping.view.activity.show;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratenix.fashionshopping.R;
import com.bratenix.fashionshopping.base.BaseActivity_ViewBinding;

public class CreateShowActivity_ViewBinding extends BaseActivity_ViewBinding {
    private CreateShowActivity target;

    /**
     * The clickable views are kept so that unbind can detach their listeners.
     */
    private View viewUploadShowMainIv;
    private View viewUploadShowAddDetailIv;
    private View viewUploadShowNextBtn;

    @UiThread
    public CreateShowActivity_ViewBinding(CreateShowActivity target) {
        // Uses the window's decor view as the root for all id lookups.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CreateShowActivity_ViewBinding(final CreateShowActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        target.etShowName = Utils.findRequiredViewAsType(source, R.id.upload_show_edit, "field 'etShowName'", EditText.class);
        // A required view throws if the id is absent from the layout. The message names the field
        // and method that needed it.
        view = Utils.findRequiredView(source, R.id.upload_show_main_iv, "field 'ivMain' and method 'onClick'");
        target.ivMain = Utils.castView(view, R.id.upload_show_main_iv, "field 'ivMain'", ImageView.class);
        viewUploadShowMainIv = view;
        // The debouncing listener drops repeated clicks that arrive before the previous one has
        // been dispatched.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.upload_show_detail_photo_recycler, "field 'mRecyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.upload_show_add_detail_iv, "method 'onClick'");
        viewUploadShowAddDetailIv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.upload_show_next_btn, "method 'onClick'");
        viewUploadShowNextBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CreateShowActivity target = this.target;
        // A second unbind throws, since target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etShowName = null;
        target.ivMain = null;
        target.mRecyclerView = null;

        viewUploadShowMainIv.setOnClickListener(null);
        viewUploadShowMainIv = null;
        viewUploadShowAddDetailIv.setOnClickListener(null);
        viewUploadShowAddDetailIv = null;
        viewUploadShowNextBtn.setOnClickListener(null);
        viewUploadShowNextBtn = null;

        super.unbind();
    }
}
