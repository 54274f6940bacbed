/*
 * Binds MyIncomeActivity's TabLayout and ViewPager from the given root after the base binding, and
 * unbind nulls both before deferring to the base unbind. The single-argument constructor searches
 * the window's decor view. A second unbind throws, because the first one clears the target.
 */
package com.bratenix.fashionshopping.view.activity;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.internal.Utils;

import com.bratenix.fashionshopping.R;
import com.bratenix.fashionshopping.base.BaseActivity_ViewBinding;

/**
 * 收入
 */
public class MyIncomeActivity_ViewBinding extends BaseActivity_ViewBinding {
    private MyIncomeActivity target;

    @UiThread
    public MyIncomeActivity_ViewBinding(MyIncomeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyIncomeActivity_ViewBinding(MyIncomeActivity target, View source) {
        super(target, source);

        this.target = target;

        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.common_tabLayout, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.common_view_pager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        MyIncomeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so the binding counts as spent even if a later
        // step throws.
        this.target = null;

        target.tabLayout = null;
        target.viewPager = null;

        super.unbind();
    }
}
