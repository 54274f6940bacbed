/*
 * Lets the user choose one of four top-up amounts and pay it through Alipay. Tapping an amount
 * checks its button and stores the amount in price. The pay button sends price to
 * presenter.payBefore. The presenter then calls paySuccess with an order string, which runs the
 * Alipay flow on a new thread. That thread posts the result map to mHandler, which reads the
 * status on the main thread and shows a success, pending or failure toast.
 */
package com.bratenix.fashionshopping.view.activity;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.bratenix.fashionshopping.R;
import com.bratenix.fashionshopping.base.BaseActivity;
import com.bratenix.fashionshopping.http.contract.PayMoneyContract;
import com.bratenix.fashionshopping.http.presenter.PayMoneyPresenter;
import com.bratenix.fashionshopping.http.request.pay.PayBeforeBody;
import com.bratenix.fashionshopping.utils.PayResult;

import java.util.Map;

public class PayActivity extends BaseActivity<PayMoneyPresenter> implements PayMoneyContract.View {

    private static final int SDK_PAY_FLAG = 1;

    /**
     * Starts at the fourth option's amount, so paying before any amount is tapped sends 468.
     */
    int price = 468;

    @BindView(R.id.jiage_one)
    RadioButton jiage_one;
    @BindView(R.id.jiage_two)
    RadioButton jiage_two;
    @BindView(R.id.jiage_three)
    RadioButton jiage_three;
    @BindView(R.id.jiage_four)
    RadioButton jiage_four;

    @Override
    protected int getLayoutResId() {
        return R.layout.pay_activity;
    }

    @Override
    protected void initInjector() {
        mPresenter = new PayMoneyPresenter();
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected void initDatas() {
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    String result = payResult.getMemo();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        showToast("支付成功");
                    } else {
                        // Any status other than 9000 and 8000, including a missing one, ends in
                        // the failure toast.
                        if (TextUtils.equals(resultStatus, "8000")) {
                            showToast("支付结果确认中");
                        } else {
                            showToast("支付失败");
                        }
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };


    @Override
    public void paySuccess(final String alipayResult) {

        // The order string from the presenter is passed straight to payV2.
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // PayTask.payV2 blocks until the Alipay flow ends, so it runs on its own thread and
                // not the main thread. It answers the Map that the handler's PayResult reads.
                PayTask alipay = new PayTask(PayActivity.this);
                Map<String, String> result = alipay.payV2(alipayResult, true);
                Message msg = new Message();
                // The what value is what lets the handler's switch pick this message; any other
                // value is ignored there.
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        // Each call starts a fresh thread, so two paySuccess calls run two Alipay flows at once.
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    @OnClick({R.id.jiage_one, R.id.jiage_two, R.id.jiage_three, R.id.jiage_four, R.id.pay_button})
    public void onClick(View view) {
        // The four amount buttons are checked and unchecked by hand through choosePrice, and price
        // is set to match. Example: tapping jiage_two leaves only that button checked and sets
        // price to 268, so the next pay sends "268".
        switch (view.getId()) {
            case R.id.jiage_one:
                choosePrice(jiage_one);
                price = 88;
                break;
            case R.id.jiage_two:
                choosePrice(jiage_two);
                price = 268;
                break;
            case R.id.jiage_three:
                choosePrice(jiage_three);
                price = 368;
                break;
            case R.id.jiage_four:
                choosePrice(jiage_four);
                price = 468;
                break;
            case R.id.pay_button:
                PayBeforeBody payBeforeBody = new PayBeforeBody();
                payBeforeBody.setUserCode("secret");
                // The amount is sent as the decimal string of price, with no conversion.
                payBeforeBody.setTotalAmount(String.valueOf(price));
                mPresenter.payBefore(payBeforeBody);
                break;
        }
    }

    /**
     * Clears all four buttons and then checks the one passed in, so afterwards only that one is
     * checked, provided it is one of the four.
     */
    public void choosePrice(RadioButton radioButton) {
        jiage_one.setChecked(false);
        jiage_two.setChecked(false);
        jiage_three.setChecked(false);
        jiage_four.setChecked(false);
        radioButton.setChecked(true);
    }
}
