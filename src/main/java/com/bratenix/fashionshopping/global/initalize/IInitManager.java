/*
 * Declares the single client-setup call that InitManager implements.
 */
package com.bratenix.fashionshopping.global.initalize;

import android.content.Context;

public interface IInitManager {

	public void initClient(Context context);
}
