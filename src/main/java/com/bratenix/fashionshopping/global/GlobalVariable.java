package com.bratenix.fashionshopping.global;

/**
 * App-wide values filled at start-up: version and screen metrics (screenWidth is the portrait width
 * in px and stays 0 until something fills it).
 */
public class GlobalVariable {

    public static int versionCode;
    public static String versionName;
    public static int screenWidth;
    public static int screenHeight;
    public static int densityDPI;
    public static float density;
    public static String screenSize;
}
