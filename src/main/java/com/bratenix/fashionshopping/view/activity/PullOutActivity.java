/*
 * A withdrawal form where the user picks WeChat or Alipay, asks for a verification code and
 * submits an amount. Choosing a method swaps the two check icons and records the choice in
 * pullType. The code button starts a countdown tied to that button. The submit button checks that
 * a method, an amount and a code are all present, and shows a toast for the first one missing.
 */
package com.bratenix.fashionshopping.view.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bratenix.fashionshopping.R;
import com.bratenix.fashionshopping.base.BaseActivity;
import com.bratenix.fashionshopping.utils.CommonTitleUtil;
import com.bratenix.fashionshopping.utils.VerifyCodeCount;

/**
 * 提现界面
 */
public class PullOutActivity extends BaseActivity {

    @BindView(R.id.pull_out_wechat_check_state)
    ImageView ivWeChatState;
    @BindView(R.id.pull_out_ali_check_state)
    ImageView ivAliState;

    @BindView(R.id.pull_out_money_edit)
    EditText etPullOutMoney;
    @BindView(R.id.pull_out_verify_code_edit)
    EditText etVerifyCode;

    @BindView(R.id.pull_out_get_code_btn)
    Button btnGetCode;

    /**
     * Created in initViews; both onClick and onPause dereference it.
     */
    private VerifyCodeCount codeCount;

    /**
     * -1 means no method chosen yet, 0 is WeChat and 1 is Alipay; submit refuses while it is still
     * -1.
     */
    private int pullType = -1;

    @Override
    protected int getLayoutResId() {
        return R.layout.a_pull_out_money;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void initViews() {
        CommonTitleUtil.initCommonTitle(this, "提现", 0, false, true);
        // The counter is given the code button, so it can act on that button while counting.
        codeCount = new VerifyCodeCount(60000, 1000, btnGetCode);
    }

    @Override
    protected void initDatas() {

    }


    @OnClick({R.id.pull_out_wechat_layout, R.id.pull_out_ali_layout,
            R.id.pull_out_get_code_btn, R.id.pull_out_commit_btn})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.pull_out_wechat_layout:
                // Tapping the method that is already chosen does nothing, so the icons are only
                // set on a real change.
                if (pullType == 0) {
                    break;
                }
                ivWeChatState.setImageResource(R.mipmap.shop_cart_choose_icon);
                ivAliState.setImageResource(R.mipmap.shop_cart_unchoose_icon);
                pullType = 0;

                break;
            case R.id.pull_out_ali_layout:
                if (pullType == 1) {
                    break;
                }
                ivWeChatState.setImageResource(R.mipmap.shop_cart_unchoose_icon);
                ivAliState.setImageResource(R.mipmap.shop_cart_choose_icon);
                pullType = 1;
                break;
            case R.id.pull_out_get_code_btn:

                codeCount.start();

                break;
            case R.id.pull_out_commit_btn:

                // The checks run in order: method, then amount, then code, and the first one that
                // fails shows its toast and returns. Because the input is trimmed, an amount of
                // only spaces such as "  " becomes "" and counts as empty.
                if (-1 == pullType) {
                    showToast("请选择提现方式");
                    return;
                }

                if (TextUtils.isEmpty(etPullOutMoney.getText().toString().trim())) {
                    showToast("请输入提现的金额");
                    return;
                }

                if (TextUtils.isEmpty(etVerifyCode.getText().toString().trim())) {
                    showToast("请输入验证码");
                    return;
                }

                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The counter's finish step runs each time the screen pauses, whether or not a countdown
        // was started.
        codeCount.onFinish();
    }
}
