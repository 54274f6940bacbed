package com.bratenix.fashionshopping.global;

import android.os.Environment;

/**
 * App-wide constants.
 */
public class GlobalConstant {

    /**
     * Where photos taken or cropped for shows are written: fashionshopping/image/ on the external
     * storage. The FileProvider paths must cover it.
     */
    public static final String IMAGE_CACHE_DIR =
            Environment.getExternalStorageDirectory().getAbsolutePath() + "/fashionshopping/image/";
}
