package com.bratenix.fashionshopping.widget;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.bratenix.fashionshopping.R;

/**
 * A dialog that sits at the bottom of the screen, full width, sliding in from below. The window is
 * set up in onCreate, so plain show() places it too.
 */
public abstract class BaseBottomDialog extends BaseDialog {

    protected Context context;

    public BaseBottomDialog(Context context, int layoutId) {
        super(context, layoutId);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (window != null) {
            window.getDecorView().setPadding(0, 0, 0, 0);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.AnimBottom);
            // The keyboard pushes the dialog up instead of covering its input box.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
    }

    @Override
    protected final void initViews() {
        initView();
    }

    protected abstract void initView();

    @Override
    public void showDialog() {
        show();
    }
}
