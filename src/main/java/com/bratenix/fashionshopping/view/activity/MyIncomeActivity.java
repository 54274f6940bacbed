/*
 * Income screen with a tab strip over a ViewPager of fragments, plus a title-bar action that pops
 * up the reward rules. initInjector must run before initDatas, because initDatas adds its request
 * to the CompositeSubscription created there. onDestroy unsubscribes it so that a late response is
 * dropped. The rules are fetched once into rewardList, and the dialog reads that list only when
 * tapped, so tapping before the response arrives shows nothing.
 */
package com.bratenix.fashionshopping.view.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.bratenix.fashionshopping.R;
import com.bratenix.fashionshopping.base.BaseActivity;
import com.bratenix.fashionshopping.http.api.RetrofitService;
import com.bratenix.fashionshopping.http.response.CommonResponse;
import com.bratenix.fashionshopping.utils.CommonTitleUtil;
import com.bratenix.fashionshopping.utils.ListUtil;
import com.bratenix.fashionshopping.utils.LoginUtil;
import com.bratenix.fashionshopping.view.fragment.MyBalanceFragment;
import com.bratenix.fashionshopping.view.fragment.MyCommissionFragment;
import com.bratenix.fashionshopping.widget.RewardExplainDialog;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * 收入
 */

public class MyIncomeActivity extends BaseActivity {
    @BindView(R.id.common_tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.common_view_pager)
    ViewPager viewPager;

    /**
     * Two tab titles, used only when the business fragment set is shown; their order matches the
     * fragments added in initViews.
     */
    private String[] titles = {"销售额", "推广佣金"};
    /**
     * Single title paired with the one-fragment list shown to non-business users.
     */
    private String[] title = {"推广佣金"};
    private CompositeSubscription mCompositeSubscription;

    private ArrayList<String> rewardList = new ArrayList<>(); //推广奖励规则

    @Override
    protected void initViews() {
        //跳转这个页面显示右边有个常见问题,可以 show 一个dialog 奖励说明
        CommonTitleUtil.initCommonTitle(MyIncomeActivity.this, "我的收入", "常见问题", false, false, v -> {
            showRewardDialog();
        });

        // A missing extra defaults to true, so callers that omit it get both tabs.
        boolean isBusiness = getIntent().getBooleanExtra("isBusiness", true); //是否是商家

        List<Fragment> list = new ArrayList<>();
        // Example: isBusiness true gives [MyBalanceFragment, MyCommissionFragment] with titles,
        // and false gives [MyCommissionFragment] with title. Each array matches its fragment
        // count, so getPageTitle stays in bounds.
        if (isBusiness) {//商家和普通用户显示不同
            list.add(new MyBalanceFragment());
        }
        list.add(new MyCommissionFragment());
        viewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), isBusiness ? titles : title, list));
        //给TabLayout配置ViewPager
        tabLayout.setupWithViewPager(viewPager);
    }

    private void showRewardDialog() {
        // With no rules loaded (request pending, failed or returned empty), the tap does nothing.
        if (ListUtil.isEmpty(rewardList)) {
            return;
        }

        RewardExplainDialog dialog = new RewardExplainDialog(mContext, rewardList);
        dialog.setCanceledOnTouchOutside(true);
        if (!dialog.isShowing()) {
            dialog.showMiddleDialog();
        }
    }

    @Override
    protected void initDatas() {
        // Requests the reward rules with the current login token. Only a successful response with
        // a non-empty list replaces rewardList; any other response keeps what was there.
        Subscription subscription = RetrofitService.getRewardRule(LoginUtil.getToken(mContext))
                .subscribe(new Subscriber<CommonResponse<List<String>>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure is only logged; the screen keeps working and the help action
                        // stays inert.
                        Logger.e("获取推广奖励规则失败:" + e.toString());
                    }

                    @Override
                    public void onNext(CommonResponse<List<String>> response) {
                        if (response.isSuccess() && !ListUtil.isEmpty(response.data)) {
                            rewardList.clear();
                            rewardList.addAll(response.data);
                        }
                    }
                });

        // Tracking the subscription lets onDestroy cancel it; mCompositeSubscription is null until
        // initInjector runs.
        mCompositeSubscription.add(subscription);
    }

    @Override
    protected void initInjector() {
        mCompositeSubscription = new CompositeSubscription();
    }

    /**
     * Pairs fragments with titles by index. titles must be at least as long as fragments, since
     * getCount comes from fragments alone.
     */
    public static class ViewPagerAdapter extends FragmentPagerAdapter {
        private String[] titles;
        private List<Fragment> fragments;

        public ViewPagerAdapter(FragmentManager fm, String[] titles, List<Fragment> fragments) {
            super(fm);
            this.titles = titles;
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        //此方法用来显示tab上的名字
        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Unsubscribing stops a pending reward-rule response from writing into rewardList after
        // the screen is gone.
        mCompositeSubscription.unsubscribe();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.a_my_income;
    }
}
