package com.bratenix.fashionshopping.utils;

import android.os.CountDownTimer;
import android.widget.Button;

/**
 * Verification-code countdown on a button: disabled and showing the seconds left while it runs,
 * enabled again with its original text when it ends. onFinish may be called directly (e.g. from
 * onPause) to stop it early, even if it never started.
 */
public class VerifyCodeCount extends CountDownTimer {

    private final Button mButton;
    private final CharSequence mNormalText;

    public VerifyCodeCount(long millisInFuture, long countDownInterval, Button button) {
        super(millisInFuture, countDownInterval);
        mButton = button;
        mNormalText = button.getText();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        mButton.setEnabled(false);
        mButton.setText((millisUntilFinished + 999) / 1000 + "秒后重新获取");
    }

    @Override
    public void onFinish() {
        cancel();
        mButton.setEnabled(true);
        mButton.setText(mNormalText);
    }
}
