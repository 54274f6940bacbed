/*
 * Main screen with four bottom tabs (home, follow, cart and mine) shown as fragments in
 * content_frame. navigateMap ties each tab's view id to its fragment. replaceFragment hides every
 * fragment the manager holds, then adds the chosen fragment tagged with its id, or shows it if
 * that tag already exists. It then updates each tab's selected state and icons. Intent extras
 * choose the mine fragment variant, the first tab, and whether to jump to the cart. initDatas
 * loads user info with the stored token, or opens the SMS login screen when there is none.
 */
package com.bratenix.fashionshopping.view.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.bratenix.fashionshopping.ESHApplication;
import com.bratenix.fashionshopping.R;
import com.bratenix.fashionshopping.base.BaseActivity;
import com.bratenix.fashionshopping.global.initalize.InitManager;
import com.bratenix.fashionshopping.http.contract.MainContract;
import com.bratenix.fashionshopping.http.presenter.MainPresenter;
import com.bratenix.fashionshopping.http.response.user.UserInfoBean;
import com.bratenix.fashionshopping.interfaces.ReplaceMineInterface;
import com.bratenix.fashionshopping.utils.LoginUtil;
import com.bratenix.fashionshopping.utils.StringUtil;
import com.bratenix.fashionshopping.view.adapter.ShopCartGoodsAdapter;
import com.bratenix.fashionshopping.view.fragment.mainfragment.FollowFragment;
import com.bratenix.fashionshopping.view.fragment.mainfragment.HomeFragement;
import com.bratenix.fashionshopping.view.fragment.mainfragment.MineFragment;
import com.bratenix.fashionshopping.view.fragment.mainfragment.MineFragmentPersonal;
import com.bratenix.fashionshopping.view.fragment.mainfragment.ShoppingCartFragement;

public class MainActivity extends BaseActivity<MainPresenter> implements View.OnClickListener, MainContract.View ,ReplaceMineInterface, ShopCartGoodsAdapter.ShopCartGoodsChangeNum {


    @BindView(R.id.main_home_image)
    ImageView main_home_image;

    @BindView(R.id.main_follow_image)
    ImageView main_follow_image;

    @BindView(R.id.main_shopping_cart_image)
    ImageView main_shopping_cart_image;

    @BindView(R.id.main_mime_image)
    ImageView main_mime_image;

    private FragmentManager mFragmentManager;

    MineFragment mineFragment;
    MineFragmentPersonal mineFragmentPersonal;

    /**
     * Key is the tab's view id and value is the fragment shown for it. replaceFragment uses the
     * key's decimal string as the fragment tag.
     */
    private SparseArray<Fragment> navigateMap = new SparseArray<>();

    @Override
    protected int getLayoutResId() {
        return R.layout.main_activity;
    }

    /**
     * Defaults used when the intent has no extras: type 0 selects the personal mine fragment, and
     * pageType 1 opens home.
     */
    int type = 0;
    int pageType = 1;

    @Override
    protected void initViews() {
        InitManager.getInstance().initClient(this);
        mFragmentManager = getSupportFragmentManager();
        // Cleared before mapping, so only this run's fragments are in the map.
        navigateMap.clear();
        mapNaviToFragment(R.id.main_home, new HomeFragement());
        mapNaviToFragment(R.id.main_follow, new FollowFragment());
        mapNaviToFragment(R.id.main_shopping_cart, new ShoppingCartFragement());
        Intent intent = getIntent();
         pageType = intent.getIntExtra("pageType", 1);
        type = intent.getIntExtra("type",0);
        // With type 0, the mine tab gets MineFragmentPersonal; any other value gets MineFragment.
        if (type == 0) {
            initMinePersonal();
        } else {
            initMine();
        }
        // pageType values 1 to 4 pick home, follow, cart or mine; any other value opens home.
        switch (pageType) {
            case 1:
                replaceFragment(R.id.main_home);
                break;
            case 2:
                replaceFragment(R.id.main_follow);
                break;
            case 3:
                replaceFragment(R.id.main_shopping_cart);
                break;
            case 4:
                replaceFragment(R.id.main_mime);
                break;
            default:
                replaceFragment(R.id.main_home);
                break;
        }
        // toCart wins over pageType. The second switch hides the tab opened first, once the first
        // switch has run (hideFragments sees only fragments already added).
        if ( intent.getBooleanExtra("toCart", false)) {
            // Commits are asynchronous, so the earlier transaction is flushed first to make its
            // fragment show up in getFragments.
            mFragmentManager.executePendingTransactions();
            replaceFragment(R.id.main_shopping_cart);
        }

    }

    private void initMine() {
        mineFragment = new MineFragment();
        mineFragment.setReplaceMineInterface(this);
        mapNaviToFragment(R.id.main_mime, mineFragment);

    }

    private void initMinePersonal() {
        mineFragmentPersonal = new MineFragmentPersonal();
        mineFragmentPersonal.setReplaceMineInterface(this);
        mapNaviToFragment(R.id.main_mime, mineFragmentPersonal);

    }

    @Override
    public void replaceMine(int type) {
        // Opens a new MainActivity on the "mine" tab with the given type. This instance then maps a
        // new MineFragment and goes back to home.
        Intent intent = new Intent(mContext, MainActivity.class);
        intent.putExtra("pageType",4);
        intent.putExtra("type",type );
        startActivity(intent);
        mapNaviToFragment(R.id.main_mime, new MineFragment());
        replaceFragment(R.id.main_home);

    }

    @Override
    protected void initDatas() {
        if (StringUtil.isEmpty(LoginUtil.getToken(mContext))){
              getUserInfoFail() ;
        }else {
            mPresenter.getUserInfo(LoginUtil.getToken(mContext));
        }




    }

    @Override
    protected void initInjector() {
        mPresenter = new MainPresenter();
    }

    /**
     * Registers this activity as the tab's click listener and clears the tab's selection. put
     * overwrites any fragment already mapped to the same id.
     */
    private void mapNaviToFragment(int menuId, Fragment fragment) {
        // The id must exist in main_activity, or setOnClickListener fails on null.
        View menu = findViewById(menuId);
        menu.setOnClickListener(this);
        menu.setSelected(false);
        navigateMap.put(menuId, fragment);
    }

    private void replaceFragment(int menuId) {
        // For example, an id of 2131230900 gives the tag "2131230900"; the same id always gives
        // the same tag.
        String fragTag = String.valueOf(menuId);
        FragmentTransaction ft = mFragmentManager.beginTransaction();
        // Even the fragment about to be shown is hidden here; the later show in the same
        // transaction leaves it visible.
        hideFragments(ft);

        // The mapped fragment is used only the first time; once a fragment with this tag exists,
        // that fragment is shown and the map entry is ignored.
        if (mFragmentManager.findFragmentByTag(fragTag) == null) {
            ft.add(R.id.content_frame, navigateMap.get(menuId), fragTag);
        } else {
            ft.show(mFragmentManager.findFragmentByTag(fragTag));
        }
        // Unlike commit, this does not throw when called after the state has been saved.
        ft.commitAllowingStateLoss();

        // Marks only the tab for menuId as selected, which is what makes onClick ignore taps on
        // it.
        int size = navigateMap.size();
        for (int i = 0; i < size; i++) {
            int resId = navigateMap.keyAt(i);
            if (resId == menuId) {
                findViewById(menuId).setSelected(true);
            } else {
                findViewById(resId).setSelected(false);
            }
        }
         // All four icons are reset first, so exactly one checked icon remains for the four known
         // ids and none for any other id.
         main_home_image.setImageResource(R.mipmap.main_home_uncheck);
         main_follow_image.setImageResource(R.mipmap.main_follow_uncheck);
         main_shopping_cart_image.setImageResource(R.mipmap.main_shopping_cart_uncheck);
         main_mime_image.setImageResource(R.mipmap.main_mime_uncheck);
        if (menuId == R.id.main_home) {
            main_home_image.setImageResource(R.mipmap.main_home_check);
        } else if (menuId == R.id.main_follow) {
            main_follow_image.setImageResource(R.mipmap.main_follow_check);
        } else if (menuId == R.id.main_shopping_cart) {
            main_shopping_cart_image.setImageResource(R.mipmap.main_shopping_cart_check);
        } else if (menuId == R.id.main_mime) {
            main_mime_image.setImageResource(R.mipmap.main_mime_check);
        }
    }

    @SuppressLint("RestrictedApi")
    private void hideFragments(FragmentTransaction ft) {
        // Skips a null list and null slots in it; each non-null fragment is hidden.
        if (mFragmentManager.getFragments() != null) {
            int size = mFragmentManager.getFragments().size();
            for (int i = 0; i < size; i++) {
                if (mFragmentManager.getFragments().get(i) != null) {
                    ft.hide(mFragmentManager.getFragments().get(i));
                }
            }
        }
    }




    @Override
    public void onClick(View v) {
        int id = v.getId();
        // A tap on the tab already selected does nothing, so the shown fragment is not hidden and
        // shown again.
        if (v.isSelected()) {
            return;
        }
        replaceFragment(id);
    }

    /**
     * Stays null until getUserInfoSuccess runs.
     */
    UserInfoBean.UserInfo loadUserInfo = null ;
    @Override
    public void showMessage(String str) {
        showToast(str);
    }

    @Override
    public void getUserInfoSuccess(UserInfoBean.UserInfo loadUserInfo) {
        // Stored both on the application instance and on this activity.
        ESHApplication.getInstance().loadUserInfo = loadUserInfo ;
        this.loadUserInfo = loadUserInfo;


    }

    @Override
    public void getUserInfoFail() {
        // Reached from initDatas when there is no token, as well as through the presenter's
        // failure callback.
        startActivity(new Intent(mContext,LoginShortMessageActivity.class));
    }

    @Override
    public void changeNUm(Integer goodsId, Integer num) {
        // Passes the cart item change, together with the current token, to the presenter.
        mPresenter.changeShopCartGoodsNum(goodsId,num, LoginUtil.getToken(mContext));
    }



}
