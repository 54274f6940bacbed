/*
 * Hosts two pages of the same show-management list, on sale and off shelf, in a ViewPager and
 * keeps two tab labels in step with it. Tapping a label moves the pager, and swiping the pager
 * updates which label is selected. A third button opens CreateShowActivity.
 */
package com.bratenix.fashionshopping.view.activity.show;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bratenix.fashionshopping.R;
import com.bratenix.fashionshopping.base.BaseActivity;
import com.bratenix.fashionshopping.utils.CommonTitleUtil;
import com.bratenix.fashionshopping.view.activity.MyIncomeActivity;

import java.util.ArrayList;
import java.util.List;

public class ManageShowActivity extends BaseActivity {
    @BindView(R.id.show_manage_sale_btn)
    TextView mSale;
    @BindView(R.id.show_manage_off_shelf_btn)
    TextView mOff;
    @BindView(R.id.show_manage_pager)
    ViewPager viewPager;

    /**
     * Tab titles for the pager adapter, ordered to match the two fragments added in initViews.
     */
    private String[] titles = {"在售", "已下架"};

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_show_manager;
    }


    @Override
    protected void initInjector() {

    }

    @Override
    protected void initViews() {
        CommonTitleUtil.initCommonTitle(this, "模特秀管理", R.mipmap.icon_back_home, "", false, false, v -> finish());

        // These states are set by hand to match the starting page; the page listener only updates
        // them when a page is selected later.
        mSale.setSelected(true);
        mOff.setSelected(false);

        List<Fragment> list = new ArrayList<>();
        // The argument becomes the fragment's isOffLine flag: 0 for the on-sale page and 1 for the
        // off-shelf page, in the same order as the titles.
        list.add(ManageShowFragment.getInstance(0));
        list.add(ManageShowFragment.getInstance(1));

        viewPager.setAdapter(new MyIncomeActivity.ViewPagerAdapter(getSupportFragmentManager(), titles, list));
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Positions follow the fragment list: 0 selects the on-sale label and 1 the
                // off-shelf label; with two pages no other position occurs.
                if (position == 0) {
                    mSale.setSelected(true);
                    mOff.setSelected(false);
                } else if (position == 1) {
                    mSale.setSelected(false);
                    mOff.setSelected(true);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        viewPager.setCurrentItem(0);
    }

    @Override
    protected void initDatas() {

    }


    @OnClick({R.id.show_manage_sale_btn, R.id.show_manage_off_shelf_btn, R.id.show_manage_add_btn})
    public void onClick(View view) {
        // Label taps only move the pager, and the page listener then updates the label selection,
        // so the labels need no state change here.
        switch (view.getId()) {
            case R.id.show_manage_sale_btn:
                viewPager.setCurrentItem(0);
                break;
            case R.id.show_manage_off_shelf_btn:
                viewPager.setCurrentItem(1);
                break;
            case R.id.show_manage_add_btn:
                startActivity(new Intent(mContext, CreateShowActivity.class));
                break;
        }
    }
}
