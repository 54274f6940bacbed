/*
 * Base class for the app's dialogs. The constructor stores the layout resource and the context.
 * onCreate, which Dialog runs on the first show(), inflates that layout and then calls the
 * subclass hooks initViews and bindListener in that order. Callers display a dialog through one of
 * the show* methods: each calls show() and then resizes or repositions the window. cancelBackKey
 * makes the dialog ignore the back and search keys.
 */
package com.bratenix.fashionshopping.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.bratenix.fashionshopping.R;
import com.bratenix.fashionshopping.global.GlobalVariable;
import com.bratenix.fashionshopping.utils.Util;

public abstract class BaseDialog extends Dialog {

	protected int layoutId;

	protected Context mContext;

	public BaseDialog(Context context, int layoutId) {
		super(context, R.style.base_dialog);
		mContext = context;
		this.layoutId = layoutId;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(layoutId);
		// Views are found before listeners are bound, so bindListener can rely on fields that
		// initViews has filled.
		initViews();
		bindListener();
	}

	protected abstract void initViews();

	protected abstract void bindListener();

	protected void showSoftInputFromWindow(){
		InputMethodManager inputManager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
		// This toggles the keyboard rather than forcing it open, so the result depends on whether
		// the keyboard is already showing.
		inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);

	}

	public void showDialog(){
		// show() comes first so the window exists and onCreate has set the content; the attribute
		// changes after it apply to the displayed window.
		show();
		Window window = getWindow();
		DisplayMetrics  mDisplayMetrics  =  new  DisplayMetrics();
		window.getWindowManager().getDefaultDisplay().getMetrics(mDisplayMetrics);
		WindowManager.LayoutParams lp = window.getAttributes();
		// This leaves 40 * density pixels of margin in total. Example: 1080 px wide at density 3
		// gives 1080 - 120 = 960 px.
		int width = (int) (mDisplayMetrics.widthPixels - 40*mDisplayMetrics.density);
		lp.width = width;
		window.setAttributes(lp);
	}
	public void showMiddleDialog(){
		show();
		Window window = getWindow();
		DisplayMetrics  mDisplayMetrics  =  new  DisplayMetrics();
		window.getWindowManager().getDefaultDisplay().getMetrics(mDisplayMetrics);
		WindowManager.LayoutParams lp = window.getAttributes();
		lp.width = mDisplayMetrics.widthPixels - Util.dpToPixel(mContext,60);

		window.setAttributes(lp);
	}

	public void showMiddle(){
		show();
		Window window = getWindow();
		DisplayMetrics  mDisplayMetrics  =  new  DisplayMetrics();
		// Screen metrics are read once and cached in GlobalVariable; later calls reuse them while
		// screenWidth is non-zero.
		if (GlobalVariable.screenWidth == 0) {
			window.getWindowManager().getDefaultDisplay().getMetrics(mDisplayMetrics);
			GlobalVariable.screenWidth = mDisplayMetrics.widthPixels;
			GlobalVariable.screenHeight = mDisplayMetrics.heightPixels;
			GlobalVariable.densityDPI = mDisplayMetrics.densityDpi;
		}
		WindowManager.LayoutParams lp = window.getAttributes();
		lp.width = GlobalVariable.screenWidth - Util.dpToPixel(mContext,10);
		lp.height = GlobalVariable.screenHeight;

		window.setAttributes(lp);
	}

	public void showBottomDialog(){
		show();
		Window window = getWindow();
		WindowManager.LayoutParams lp = window.getAttributes();
		// Width is taken from GlobalVariable.screenWidth as it stands; this method does not read
		// the display, and showMiddle is the method here that fills that value.
		lp.width =GlobalVariable.screenWidth;
		lp.gravity= Gravity.BOTTOM;
		window.setWindowAnimations(R.style.AnimBottom);

		window.setAttributes(lp);
	}
	public void showTopDialog(){
		show();
		Window window = getWindow();
		WindowManager.LayoutParams lp = window.getAttributes();
		lp.width =GlobalVariable.screenWidth;
		lp.gravity= Gravity.TOP;
		window.setWindowAnimations(R.style.AnimBottom);

		window.setAttributes(lp);
	}

	public void cancelBackKey(){
		setOnKeyListener(new OnKeyListener() {
			@Override
			public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
				// Returning true consumes the key so the dialog stays open; any other key returns
				// false and gets default handling.
				if(keyCode == KeyEvent.KEYCODE_SEARCH || keyCode == KeyEvent.KEYCODE_BACK){
					return true;
				}
				return false;
			}
		});

		// With cancelable off, neither the back key nor a touch outside cancels the dialog; only
		// dismiss() closes it.
		setCancelable(false);
	}

}
