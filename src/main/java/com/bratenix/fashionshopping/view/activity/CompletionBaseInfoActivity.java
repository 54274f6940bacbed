/*
 * Shows the base-information step of profile completion; it supplies only its layout and does no
 * view setup, data loading or presenter creation.
 */
package com.bratenix.fashionshopping.view.activity;

import com.bratenix.fashionshopping.R;
import com.bratenix.fashionshopping.base.BaseActivity;

/**
 *【完善资料】  基本信息界面
 */
public class CompletionBaseInfoActivity extends BaseActivity {

    @Override
    protected int getLayoutResId() {
        return R.layout.completion_base_info_activity;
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
