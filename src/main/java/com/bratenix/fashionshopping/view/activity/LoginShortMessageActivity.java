/*
 * Phone-number entry screen that requests an SMS verification code. initViews gives the number
 * field focus and shows the keyboard. It also watches each edit, enabling and restyling the button
 * only while the trimmed text passes Util.isPhoneNumber. On click, the number is checked again and
 * sent to LoginPresenter. The presenter reports success through getPhoneIdentifyCodeCallback,
 * which opens ShortMessageActivity, and reports messages through showMessage as toasts.
 */
package com.bratenix.fashionshopping.view.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.bratenix.fashionshopping.R;
import com.bratenix.fashionshopping.base.BaseActivity;
import com.bratenix.fashionshopping.http.contract.LoginShortMessageContract;
import com.bratenix.fashionshopping.http.presenter.LoginPresenter;
import com.bratenix.fashionshopping.utils.Util;

public class LoginShortMessageActivity extends BaseActivity<LoginPresenter> implements LoginShortMessageContract.View {

    @BindView(R.id.login_input_telNum)
    EditText login_input_telNum;

    @BindView(R.id.btn_get_shortMessage)
    Button btn_get_shortMessage;

    @Override
    protected int getLayoutResId() {
        return R.layout.login_simple_activity;
    }
    @Override
    protected void initViews() {
        // The field has to be made focusable in touch mode before requestFocus, so the keyboard
        // opened next types into it.
        login_input_telNum.setFocusable(true);
        login_input_telNum.setFocusableInTouchMode(true);
        login_input_telNum.requestFocus();
        showSoftInputFromWindow();
        login_input_telNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimming first means surrounding spaces do not block a valid number, matching
                // the trim done on click.
                if (Util.isPhoneNumber(s.toString().trim())){
                    btn_get_shortMessage.setEnabled(true);
                    btn_get_shortMessage.setBackgroundResource(R.drawable.bg_login_enable);
                }else {
                    // An invalid number disables the button and switches it back to the plain
                    // rounded background.
                    btn_get_shortMessage.setEnabled(false);
                    btn_get_shortMessage.setBackgroundResource(R.drawable.common_btn_fillet);
                }
            }
        });
    }

    @Override
    protected void initDatas() {

    }



    @Override
    protected void initInjector() {
        mPresenter = new LoginPresenter();
    }



    @Override
    public void showMessage(String str) {
        showToast(str);
    }

    @Override
    public void getPhoneIdentifyCodeCallback() {
        Intent intent = new Intent(mContext,ShortMessageActivity.class);
        // The number is read from the field when the callback runs, trimmed as on click, and passed
        // under the "phoneNum" key.
        intent.putExtra("phoneNum",login_input_telNum.getText().toString().trim());
        startActivity(intent);

    }


    @OnClick({R.id.btn_get_shortMessage })
    public void click(View view){
        switch (view.getId()){
            case R.id.btn_get_shortMessage :
                String phoneNum = login_input_telNum.getText().toString().trim();
                // Checked again here even though the button is disabled for invalid input, so an
                // invalid number never reaches the presenter.
                if (!Util.isPhoneNumber(phoneNum)){
                    showToast("请输入正确的手机号");
                    return ;
                }
                // The result arrives asynchronously through getPhoneIdentifyCodeCallback or
                // showMessage.
                mPresenter.getPhoneIdentifyCode(phoneNum);
                break;
        }

    }



}
