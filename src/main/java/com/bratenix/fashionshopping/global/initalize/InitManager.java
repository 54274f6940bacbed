/*
 * Fills shared static fields of GlobalVariable with the app's version code and name, the screen's
 * pixel size, and its density. initClient reads the package info for the app's own package, then
 * calls getDisplay. getDisplay measures the default display and stores width and height in
 * portrait order. The screen-size string is built from those stored fields.
 */
package com.bratenix.fashionshopping.global.initalize;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.DisplayMetrics;

import com.bratenix.fashionshopping.global.GlobalVariable;

public final class InitManager implements IInitManager {
   	private static InitManager instance;
   	
	private InitManager(){}
	
	/**
	 * Creates the instance on the first call and returns that same instance on every later call.
	 */
	public static InitManager getInstance(){
		if(instance == null){
			instance = new InitManager();
		}
		return instance;
	} 

	/**
	 * 描述：用于静态类变量的初始化。如获取版本信息、移动设备的屏幕尺寸等.
	 * 	
	 * @param context 需为Activity
	 */
	public void initClient(Context context) {
		//版本名称
		try {
			// If the package lookup fails, the exception is swallowed and the version fields keep
			// whatever they held before. Display setup still runs afterwards, and it casts the
			// context, so a non-Activity Context throws ClassCastException there.
			PackageInfo packageInfo = context.getPackageManager()
					.getPackageInfo(context.getPackageName(), 0);
			GlobalVariable.versionCode = packageInfo.versionCode;
			GlobalVariable.versionName = packageInfo.versionName;
		} catch (PackageManager.NameNotFoundException e) {
		}
		
		//屏幕尺寸
		getDisplay((Activity) context);
	}
	
	/**
	 * 描述：得到当前移动设备的屏幕尺寸.
	 * 
	 * @param activity
	 * @return 宽*高
	 */
	public String getDisplay(Activity activity) {
		DisplayMetrics dm = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
		GlobalVariable.screenWidth = dm.widthPixels;
		GlobalVariable.screenHeight = dm.heightPixels;
		GlobalVariable.densityDPI = dm.densityDpi;
		GlobalVariable.density = dm.density;
		// 宽大于高时交换宽高，保证以竖屏方向记录
		if (GlobalVariable.screenWidth > GlobalVariable.screenHeight) {
			GlobalVariable.screenWidth = dm.heightPixels;
			GlobalVariable.screenHeight = dm.widthPixels;
		}
		// Built from the swapped fields, so a 1920x1080 landscape screen also gives "1080*1920".
		GlobalVariable.screenSize = GlobalVariable.screenWidth + "*" + GlobalVariable.screenHeight;
		return GlobalVariable.screenSize;
	}
}
