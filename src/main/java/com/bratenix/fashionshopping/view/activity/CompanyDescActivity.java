/*
 * Shows an about-us page. When the views are set up, a common title is shown and fixed version,
 * description and company texts are written into five text views. The page needs no presenter and
 * loads no data.
 */
package com.bratenix.fashionshopping.view.activity;

import android.widget.TextView;

import butterknife.BindView;

import com.bratenix.fashionshopping.R;
import com.bratenix.fashionshopping.base.BaseActivity;
import com.bratenix.fashionshopping.utils.CommonTitleUtil;

public class CompanyDescActivity extends BaseActivity {

    @BindView(R.id.app_version)
    TextView app_version;
    @BindView(R.id.company_desc)
    TextView company_desc;
    @BindView(R.id.company_name)
    TextView company_name;
    @BindView(R.id.company_code)
    TextView company_code;
    @BindView(R.id.company_addr)
    TextView company_addr;

    /**
     * Fixed display texts, each copied into its matching text view in initViews.
     */
    String appVersion = "试穿V1.0.1";
    String companyDesc = "试穿，是一个精品服装购物平台，平台通过\"我们有同样的身材\"这个特点，把时尚穿搭达人和普通用户联系起来，普通消费者可通过浏览与自己有相似身材的搭达人展示的穿搭图片，直接购买自己满意的衣服，无需经过海量筛选就可以直接购买到时尚又合身的衣服。";
    String companyName = "企业名称：Example Co., Ltd.";
    String companyCode = "营业执照注册号：000000000000000000";
    String companyAddr = "地址：Example Road 1";

    @Override
    protected int getLayoutResId() {
        return R.layout.company_desc_activity;
    }

    @Override
    protected void initViews() {
        CommonTitleUtil.initCommonTitle(this, "关于我们", 0, false, true);

        app_version.setText(appVersion);
        company_desc.setText(companyDesc);
        company_name.setText(companyName);
        company_code.setText(companyCode);
        company_addr.setText(companyAddr);
    }

    @Override
    protected void initDatas() {

    }

    /**
     * Assigns no presenter, since the page makes no requests.
     */
    @Override
    protected void initInjector() {

    }
}
