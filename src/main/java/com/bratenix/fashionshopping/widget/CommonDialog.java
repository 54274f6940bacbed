/*
 * Confirm/cancel prompt built on BaseDialog. Constructors and setters record the text, button
 * visibility and gravity options, and initViews applies them once the layout is inflated on the
 * first show. The setters therefore only take effect if called before the dialog is first shown. A
 * click on either button dismisses the dialog and then reports which button was pressed to the
 * OnButtonClickListener, which may be null.
 */
package com.bratenix.fashionshopping.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.bratenix.fashionshopping.R;

/**
 * 通用提示Dialog
 */
public class CommonDialog extends BaseDialog implements View.OnClickListener {
    private Context mContext;

    private String content;

    private String cancel;
    private String confirm;

    private TextView mCancelTextView;
    private TextView mConfirmTextView;
    private OnButtonClickListener onButtonClickListener;
    /**
     * -1 means the layout's own gravity is kept.
     */
    private int contentGravity = -1;
    /**
     * Both buttons default to VISIBLE; a value of -1 from setButtonGone leaves the layout's
     * setting untouched.
     */
    private int cancleBtnVisibility = View.VISIBLE;
    private int confirmBtnVisibility = View.VISIBLE;
    private boolean contentGone;

    public CommonDialog(Context context, OnButtonClickListener onButtonClickListener) {
        super(context, R.layout.common_dialog_layout);
        mContext = context;
        this.onButtonClickListener = onButtonClickListener;
    }

    public CommonDialog(Context context, String content,
                        OnButtonClickListener onButtonClickListener) {
        super(context, R.layout.common_dialog_layout);
        this.content = content;
        mContext = context;
        this.onButtonClickListener = onButtonClickListener;
    }

    public CommonDialog(Context context, String content, String cancel, String confirm, OnButtonClickListener onButtonClickListener) {
        super(context, R.layout.common_dialog_layout);
        this.content = content;
        this.cancel = cancel;
        this.confirm = confirm;
        mContext = context;
        this.onButtonClickListener = onButtonClickListener;
    }

    public void setTextGravity(int gravity) {
        contentGravity = gravity;
    }

    /**
     * Despite the name, this takes a View visibility constant for each button. For example,
     * (View.GONE, View.VISIBLE) hides cancel and keeps confirm.
     */
    public void setButtonGone(int cancleBtnVisibility, int confirmBtnVisibility) {
        this.cancleBtnVisibility = cancleBtnVisibility;
        this.confirmBtnVisibility = confirmBtnVisibility;
    }

    @Override
    protected void initViews() {
        mCancelTextView = findViewById(R.id.apply_cancel_dialog_cancel);
        mConfirmTextView = findViewById(R.id.apply_cancel_dialog_confirm);
        TextView mContentTextView = findViewById(R.id.apply_cancel_dialog_content);
        if (cancleBtnVisibility != -1)
            mCancelTextView.setVisibility(cancleBtnVisibility);
        if (confirmBtnVisibility != -1)
            mConfirmTextView.setVisibility(confirmBtnVisibility);
        // Null or empty strings keep the text already defined in the layout.
        if (!TextUtils.isEmpty(content))
            mContentTextView.setText(content);
        if (!TextUtils.isEmpty(cancel))
            mCancelTextView.setText(cancel);
        if (!TextUtils.isEmpty(confirm))
            mConfirmTextView.setText(confirm);
        if (contentGone) {
            mContentTextView.setVisibility(View.GONE);
        }
        if (contentGravity != -1)
            mContentTextView.setGravity(contentGravity);
    }

    @Override
    protected void bindListener() {
        mCancelTextView.setOnClickListener(this);
        mConfirmTextView.setOnClickListener(this);
    }

    @Override
    public void cancelBackKey() {
        // Same behaviour as BaseDialog.cancelBackKey: back and search are consumed and cancelable
        // is switched off.
        setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_SEARCH || keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                }
                return false;
            }
        });

        setCancelable(false);
    }

    @Override
    public void onClick(View v) {
        // The dialog is dismissed before either callback runs, whichever button was pressed.
        dismiss();
        // Clicks from any view other than the two buttons only dismiss.
        switch (v.getId()) {
            case R.id.apply_cancel_dialog_cancel:
                if (onButtonClickListener != null) {
                    onButtonClickListener.onCancelClick();
                }
                break;
            case R.id.apply_cancel_dialog_confirm:
                if (onButtonClickListener != null) {
                    onButtonClickListener.onConfirmClick();
                }
                break;
            default:
                break;
        }
    }

    public interface OnButtonClickListener {
        void onConfirmClick();

        void onCancelClick();
    }
}
