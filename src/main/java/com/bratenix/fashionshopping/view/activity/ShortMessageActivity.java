/*
 * Shows a four-box SMS code entry for the phone number passed in the intent, and logs the user in
 * with that code. Each box's TextWatcher copies its text into codeList and, when a character is
 * typed, moves focus to the next box; the last box restyles the submit button instead. Touching a
 * box clears it. The submit button joins codeList into one code and sends it with the phone number
 * to the presenter. The presenter's telephoneCodeLoginCallback then saves the token and uid and
 * opens either the profile page or the main page.
 */
package com.bratenix.fashionshopping.view.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bratenix.fashionshopping.R;
import com.bratenix.fashionshopping.base.BaseActivity;
import com.bratenix.fashionshopping.bean.UserBean;
import com.bratenix.fashionshopping.http.contract.ShortMessageContract;
import com.bratenix.fashionshopping.http.presenter.ShortMessagePresenter;
import com.bratenix.fashionshopping.http.response.user.UserLoginResp;
import com.bratenix.fashionshopping.utils.LoginUtil;
import com.bratenix.fashionshopping.utils.StringUtil;

public class ShortMessageActivity extends BaseActivity<ShortMessagePresenter> implements View.OnTouchListener, ShortMessageContract.View{

    /**
     * These are the four code boxes, and their order matches the codeList indexes and the order in
     * which the code is joined.
     */
    @BindView(R.id.code1)
    EditText code1;
    @BindView(R.id.code2)
    EditText code2;
    @BindView(R.id.code3)
    EditText code3;
    @BindView(R.id.code4)
    EditText code4;

    @BindView(R.id.btn_vilid_short_message)
    Button btn_vilid_short_message;

    @BindView(R.id.iphone_message)
    TextView iphone_message;
    @BindView(R.id.page_close)
    ImageView page_close;

    // 手机号码
    private String phoneNum;

     /**
      * There is one entry per box, with index 0-3 matching code1..code4. A box that was never
      * edited stays empty.
      */
     private String[] codeList = {"", "", "", ""};

    protected int getLayoutResId() {
        return R.layout.short_message_activity;
    }

    @SuppressLint("ClickableViewAccessibility")
    protected void initViews() {
        // Focus and the soft keyboard go to the first box so that typing can start without a tap.
        code1.setFocusable(true);//获取焦点
        code1.setFocusableInTouchMode(true);//设置可触摸
        code1.requestFocus();

        //自动弹出键盘
        InputMethodManager inputManager = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(code1, 0);
        // Each watcher writes one slot of codeList, and the touch listeners below share this
        // activity's onTouch.
        code1.addTextChangedListener(code1Watcher);
        code2.addTextChangedListener(code2Watcher);
        code3.addTextChangedListener(code3Watcher);
        code4.addTextChangedListener(code4Watcher);
        code1.setOnTouchListener(this);
        code2.setOnTouchListener(this);
        code3.setOnTouchListener(this);
        code4.setOnTouchListener(this);
    }

    /**
     * Watchers 1 to 3 follow one pattern: they copy the box into its slot, then move focus one box
     * to the right when a character is inserted.
     */
    TextWatcher code1Watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The whole box text is read rather than s, so the slot always mirrors the box.
            codeList[0] = code1.getText().toString();
           // count is the number of characters inserted. Typing moves focus to the next box, while
           // deleting (count == 0) leaves focus in place.
           if (count > 0){
               code2.setFocusable(true);//获取焦点
               code2.setFocusableInTouchMode(true);//设置可触摸
               code2.requestFocus();
           }
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // This only logs the new text to standard output and changes no state.
            System.out.println(editable.toString());
        }
    };


    TextWatcher code2Watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            codeList[1] = code2.getText().toString();
            if (count > 0){
                code3.setFocusable(true);//获取焦点
                code3.setFocusableInTouchMode(true);//设置可触摸
                code3.requestFocus();

            }
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };


    TextWatcher code3Watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            codeList[2] = code3.getText().toString();

            if (count > 0){
                code4.setFocusable(true);//获取焦点
                code4.setFocusableInTouchMode(true);//设置可触摸
                code4.requestFocus();
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };


    TextWatcher code4Watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The last box has no next box to move to, so a typed character switches the submit
            // button's background instead. Deleting the character does not switch it back.
            codeList[3] = code4.getText().toString();
            if (count > 0){
                btn_vilid_short_message.setBackground(mContext.getResources().getDrawable(R.drawable.common_btn_fillet_jingdong));
            }

        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };


    protected void initDatas() {
        // If there is no phone number, the page closes at once.
        phoneNum = getIntent().getStringExtra("phoneNum");
        if (StringUtil.isEmpty(phoneNum)){
            this.finish();
        }else{
            // The eleven digits are masked in the middle; for example, "12345678901" is shown as
            // "123****8901". A string with no eleven-digit run is shown unchanged.
            iphone_message.setText("4位验证码已发送至：" + phoneNum.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
        }
    }

    protected void initInjector() {
        mPresenter = new ShortMessagePresenter();
    }

    /**
     * This runs for every touch event on a box. setText("") also fires that box's watcher with
     * count 0, which empties its codeList slot without moving focus.
     */
    public boolean onTouch(View view, MotionEvent motionEvent) {
        switch (view.getId()){
            case R.id.code1:
                code1.setText("");
                break;
            case R.id.code2:
                code2.setText("");
                break;
            case R.id.code3:
                code3.setText("");
                break;
            case R.id.code4:
                code4.setText("");
                break;
        }
        // Returning false lets the EditText still handle the touch, so it takes focus and the
        // keyboard stays usable.
        return false;
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    public void telephoneCodeLoginCallback(UserLoginResp.UserLoginBean userLoginBean) {
        // An empty token closes the page without saving anything. Otherwise the token and uid are
        // saved through LoginUtil before navigating.
        if (StringUtil.isEmpty(userLoginBean.getToken())){
            this.finish();
        }else{
            UserBean userBean = new UserBean();
            userBean.setToken(userLoginBean.getToken());
            userBean.setUid(userLoginBean.getUid());
            LoginUtil.saveLoginInfo(mContext,userBean);


            // An isJumpInfoPage of exactly 1 opens the basic info page with pageType 1. A null or
            // any other value opens the main page.
            if (userLoginBean.getIsJumpInfoPage() != null && userLoginBean.getIsJumpInfoPage().intValue() == 1){
                // 跳转基础信息页面
                Intent intent  = new Intent(mContext, UserBaseInfoActivity.class);
                intent.putExtra("pageType",1);
                startActivity(intent);
            }else {
                Intent showIntent = new Intent(mContext,MainActivity.class);
                startActivity(showIntent);
            }
        }
    }

    @OnClick({R.id.btn_vilid_short_message,R.id.page_close})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_vilid_short_message:
                // The code is the four boxes joined in order, for example "1","2","3","4" becomes
                // "1234". A box never typed into contributes nothing.
                StringBuffer sb = new StringBuffer();
                if (codeList != null && codeList.length > 0){
                    for (String e : codeList){
                        sb.append(e);
                    }
                }
                // The code is sent even when some boxes are empty, so it can be shorter than four
                // characters. The reply arrives in telephoneCodeLoginCallback, and errors arrive
                // in showMessage.
                mPresenter.telephoneCodeLogin(phoneNum,sb.toString());
                break;
            case R.id.page_close:
                // Closing opens LoginShortMessageActivity instead of finishing this page.
                Intent showIntent = new Intent(mContext,LoginShortMessageActivity.class);
                startActivity(showIntent);
                break;
        }
    }
}
