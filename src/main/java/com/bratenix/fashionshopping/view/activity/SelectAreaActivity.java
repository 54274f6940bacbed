/*
 * Lets the user pick a province, then a city, then a district, and returns the three picks to the
 * calling screen. Every level comes from the presenter's getArea request and arrives in
 * showCities, which puts the list into provinces, cities or areas according to showType. Because
 * of this, showType must be set to the level expected next before each request goes out. Item
 * clicks move one level down. The three title views jump back to an earlier level and clear the
 * picks below it. The confirm button hands back ids and names only when all three picks are made.
 */
package com.bratenix.fashionshopping.view.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.xrecyclerview.XRecyclerView;
import com.bratenix.fashionshopping.R;
import com.bratenix.fashionshopping.base.BaseActivity;
import com.bratenix.fashionshopping.base.adapter.BaseRecyclerViewAdapter;
import com.bratenix.fashionshopping.http.contract.SelectAreaContract;
import com.bratenix.fashionshopping.http.presenter.SelectAreaPresenter;
import com.bratenix.fashionshopping.http.response.user.GetAreaResponse;
import com.bratenix.fashionshopping.utils.ListUtil;
import com.bratenix.fashionshopping.utils.LoginUtil;
import com.bratenix.fashionshopping.view.adapter.SelectAreaAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择地区activity
 */

public class SelectAreaActivity extends BaseActivity<SelectAreaPresenter> implements SelectAreaContract.View {

    @BindView(R.id.choice_area_province_text) TextView mProvinceText;
    @BindView(R.id.choice_area_city_text) TextView mCityText;
    @BindView(R.id.choice_area_area_text) TextView mAreaText;
    @BindView(R.id.choice_area_recyclerView_text) XRecyclerView xRecyclerView;
    private SelectAreaAdapter mAdapter;
    /**
     * Each list holds the latest fetched entries for one level. An item click uses them to find
     * which level the clicked item belongs to.
     */
    private List<GetAreaResponse.Area> provinces = new ArrayList<>();
    private List<GetAreaResponse.Area> cities = new ArrayList<>();
    private List<GetAreaResponse.Area> areas = new ArrayList<>();
    /**
     * The current picks stay null until chosen, and the confirm button needs all three to be set.
     */
    private GetAreaResponse.Area province;
    private GetAreaResponse.Area city;
    private GetAreaResponse.Area area;
    //当前显示类型 默认显示省份
    private String showType = "1";

    @Override
    protected void initInjector() {
        mPresenter = new SelectAreaPresenter();
    }

    @Override
    protected void initViews() {
        // Refresh and load-more are turned off, so the list changes only through item clicks,
        // title clicks and responses.
        xRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        xRecyclerView.setPullRefreshEnabled(false);
        xRecyclerView.setLoadingMoreEnabled(false);
        mAdapter = new SelectAreaAdapter(mContext);
        xRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object itemBean, int position) {
                // Null items are ignored. Otherwise the list the item is in tells its level, and
                // each click moves one level down: province, then city, then district.
                if (itemBean == null) {
                    return;
                }
                GetAreaResponse.Area am = (GetAreaResponse.Area) itemBean;
                // contains relies on Area.equals. If equal items appear in two lists, the province
                // check wins because it is tested first.
                if (provinces.contains(am)) {
                    // showType is updated before the request so that showCities stores the reply
                    // in cities.
                    showType = "2";
                    province = am;
                    mPresenter.getArea(am.getArea_id(), LoginUtil.getToken(mContext));
                    mProvinceText.setText(am.getName());
                } else if (cities.contains(am)) {
                    showType = "3";
                    city = am;
                    mCityText.setText(am.getName());
                    mPresenter.getArea(am.getArea_id(), LoginUtil.getToken(mContext));
                } else if (areas.contains(am)) {
                    // The district level starts no request. It only records the pick and shows its
                    // name until the user confirms.
                    area = am;
                    mAreaText.setText(am.getName());
                }
            }
        });
    }

    @Override
    protected void initDatas() {
        // The first request uses the fixed id 1, and showType still holds "1", so the reply fills
        // provinces.
        mPresenter.getArea(1, LoginUtil.getToken(mContext));
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_choice_area;
    }

    @Override
    public void showCities(List<GetAreaResponse.Area> list) {

        // A null or empty reply returns before refreshComplete and leaves the lists and adapter as
        // they were, even though showType may already point to the next level.
        if(ListUtil.isEmpty(list)){
            return;
        }

        xRecyclerView.refreshComplete();
        // The reply goes to the level chosen by showType. For example, after a province click
        // showType is "2", so the reply replaces cities.
        if ("1".equals(showType)) {
            provinces.clear();
            provinces.addAll(list);
            mAdapter.setList(provinces);
        } else if ("2".equals(showType)) {
            cities.clear();
            cities.addAll(list);
            mAdapter.setList(cities);
        } else if ("3".equals(showType)) {
            areas.clear();
            areas.addAll(list);
            mAdapter.setList(areas);
        }
    }

    @OnClick({R.id.choice_area_province_text, R.id.choice_area_city_text,
            R.id.choice_area_area_text, R.id.choice_area_confirm_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.choice_area_province_text:
                showType = "1";
                // With no cached provinces, the list is fetched again and the branch ends early,
                // so the titles and picks are left unchanged.
                if (ListUtil.isEmpty(provinces)) {
                    mPresenter.getArea(1, LoginUtil.getToken(mContext));
                    break;
                }
                mAdapter.setList(provinces);
                //各级标题清空
                mProvinceText.setText("省");
                mCityText.setText("市");
                mAreaText.setText("区");
                //数据初始化 始终保存最新的一级数据
                cities.clear();
                areas.clear();
                //点击清空保存的 上级区域
                province = null;
                city = null;
                area = null;
                break;
            case R.id.choice_area_city_text:
                if (province == null) {
                    showToast("请先选择省份");
                    return;
                }
                // With no cached cities, the cities of the picked province are fetched. Otherwise
                // the cached list is shown again and the city and district picks are cleared.
                if (ListUtil.isEmpty(cities)) {
                    mPresenter.getArea(province.getArea_id(), LoginUtil.getToken(mContext));
                } else {
                    mAdapter.setList(cities);
                    mCityText.setText("市");
                    mAreaText.setText("区");
                    city = null;
                    area = null;

                }
                // showType is set in both branches so that a fetched reply is stored in cities.
                showType = "2";
                break;
            case R.id.choice_area_area_text:
                if (province == null) {
                    showToast("请先选择省份");
                    return;
                } else if (city == null) {
                    showToast("请先选择市");
                    return;
                }
                // This works like the city branch but keys on the picked city. Only the district
                // pick is reset when reusing the cache.
                if (ListUtil.isEmpty(areas)) {
                    mPresenter.getArea(city.getArea_id(), LoginUtil.getToken(mContext));
                } else {
                    mAdapter.setList(areas);
                    area = null;
                    mAreaText.setText("区");
                }
                showType = "3";
                break;
            case R.id.choice_area_confirm_btn:
                // The checks run from top to bottom, so only the first missing level is reported.
                if (province == null) {
                    showToast("请先选择省份");
                } else if (city == null) {
                    showToast("请先选择市");
                } else if (area == null) {
                    showToast("请选择区");
                } else {

                    Intent intent = new Intent();
                    // The caller reads six extras: an id and a name each for province, city and
                    // district (keys provinceId, cityId and countyId hold the ids).
                    intent.putExtra("provinceId",province.getArea_id());
                    intent.putExtra("province",province.getName());
                    intent.putExtra("cityId",city.getArea_id());
                    intent.putExtra("city",city.getName());
                    intent.putExtra("countyId",area.getArea_id());
                    intent.putExtra("county",area.getName());
                    setResult(RESULT_OK,intent);
                    finish();

                }
                break;
            default:
                break;
        }
    }
}
