/*
 * Shows the hobby-settings step of profile completion; it supplies only its layout and does no
 * view setup, data loading or presenter creation.
 */
package com.bratenix.fashionshopping.view.activity;

import com.bratenix.fashionshopping.R;
import com.bratenix.fashionshopping.base.BaseActivity;

/**
 *【完善资料】  爱好设置资料界面
 */
public class CompletionUserInfoActivity extends BaseActivity {

    @Override
    protected int getLayoutResId() {
        return R.layout.completion_hobby_activity;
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
