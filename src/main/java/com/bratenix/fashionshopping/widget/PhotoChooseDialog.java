/*
 * Bottom dialog with three choices, whose views are looked up in initView and then used by
 * bindListener, so bindListener needs initView to have run first.
 */
package com.bratenix.fashionshopping.widget;

import android.content.Context;
import android.view.View;

import com.bratenix.fashionshopping.R;

/**
 * 选择照片：拍照、本地相册、取消。The caller's listener gets the camera and album taps and
 * switches on the view id; cancel just closes the dialog.
 */
public class PhotoChooseDialog extends BaseBottomDialog {

    private View.OnClickListener onClickListener;
    private View mCamera;
    private View mLocal;
    private View mCancel;

    /**
     * Stored until bindListener; if it is null, the camera and album views get no click handler.
     */
    public PhotoChooseDialog(Context context, View.OnClickListener onClickListener) {
        super(context, R.layout.dialog_photo_choose);
        this.onClickListener = onClickListener;
    }

    @Override
    protected void initView() {
        mCamera = findViewById(R.id.photo_choose_camera);
        mLocal = findViewById(R.id.photo_choose_local);
        mCancel = findViewById(R.id.photo_choose_cancel);
    }

    @Override
    protected void bindListener() {
        mCamera.setOnClickListener(onClickListener);
        mLocal.setOnClickListener(onClickListener);
        // Cancel never reaches the caller's listener.
        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
