/*
 * Shows the putup_password_activity layout and nothing more; no presenter, views or data are set
 * up, since those three hooks are empty.
 */
package com.bratenix.fashionshopping.view.activity;

import com.bratenix.fashionshopping.R;
import com.bratenix.fashionshopping.base.BaseActivity;

public class PutupPasswordActivity extends BaseActivity {


    @Override
    protected int getLayoutResId() {
        return R.layout.putup_password_activity;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initDatas() {

    }
}
