/*
 * Inflates login_activity and nothing else; the view, data and injector hooks required by the base
 * class are empty.
 */
package com.bratenix.fashionshopping.view.activity;

import com.bratenix.fashionshopping.R;
import com.bratenix.fashionshopping.base.BaseActivity;

public class LoginActivity extends BaseActivity {


    @Override
    protected int getLayoutResId() {
        return R.layout.login_activity;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initDatas() {

    }

    @Override
    protected void initInjector() {

    }
}
