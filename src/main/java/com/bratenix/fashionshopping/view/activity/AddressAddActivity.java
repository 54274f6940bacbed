/*
 * A screen that either creates a new shipping address or edits one passed in under the
 * "update_address" extra. The form fields, plus the province, city and county returned by
 * SelectAreaActivity, go into a create or edit request sent through the presenter with the login
 * token. If the user marked the address as default, the create or edit callback makes a second
 * set-default call. In that case the screen only finishes when that call reports back. In edit
 * mode a delete button removes the loaded address.
 */
package com.bratenix.fashionshopping.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bratenix.fashionshopping.R;
import com.bratenix.fashionshopping.base.BaseActivity;
import com.bratenix.fashionshopping.http.contract.AddressAddContract;
import com.bratenix.fashionshopping.http.presenter.AddressManagerPresenter;
import com.bratenix.fashionshopping.http.request.user.CreateAddrRequest;
import com.bratenix.fashionshopping.http.request.user.EditAddrRequest;
import com.bratenix.fashionshopping.http.response.user.AddressInfo;
import com.bratenix.fashionshopping.http.response.user.CreateAddressResp;
import com.bratenix.fashionshopping.http.response.user.GetAddressListResp;
import com.bratenix.fashionshopping.http.response.user.GetAreaResponse;
import com.bratenix.fashionshopping.utils.CommonTitleUtil;
import com.bratenix.fashionshopping.utils.LoginUtil;
import com.bratenix.fashionshopping.utils.StringUtil;

import java.io.Serializable;
import java.util.List;

public class AddressAddActivity extends BaseActivity<AddressManagerPresenter>
        implements AddressAddContract.View {

    @BindView(R.id.user_name_edit)
    EditText user_name_edit;
    @BindView(R.id.user_phone_edit)
    EditText user_phone_edit;
    @BindView(R.id.user_addr_text)
    TextView user_addr_text;
    @BindView(R.id.addr_detail_edit)
    EditText addr_detail_edit;
    @BindView(R.id.postal_code_edit)
    EditText postal_code_edit;
    @BindView(R.id.set_default_addr_btn)
    ImageView set_default_addr_btn;

    /**
     * Starts at 0. In edit mode it takes the stored default state that the icon shows, and after
     * that only the toggle changes it.
     */
    int isDefault = 0;
    /**
     * 0 means create and 1 means edit; initDatas picks it from whether the extra is present, and
     * it chooses both the request type and the success message.
     */
    int saveAddrType = 0;

    /**
     * Request code for SelectAreaActivity, checked again in onActivityResult.
     */
    int ADDRESS_REQUEST_CODE = 1001;

    /**
     * Start empty, so the required-field check fails until an area is picked or loaded from the
     * address being edited.
     */
    String province = "";
    String city = "";
    String county = "";
    /**
     * Non-null only in edit mode; delete, edit and the default comparison in editAddrCallback all
     * read it.
     */
    GetAddressListResp.Address address = null;

    @Override
    protected int getLayoutResId() {
        return R.layout.address_add_activity;
    }

    @Override
    protected void initViews() {
        CommonTitleUtil.initCommonTitle(this,"地址管理",0,false,true);
    }

    @Override
    protected void initDatas() {
       // A missing extra means create mode; otherwise the extra is cast to an address and its
       // fields prefill the form.
       Serializable serializable = getIntent().getSerializableExtra("update_address");
       if (serializable == null){
           saveAddrType = 0;
       }else {
           saveAddrType = 1;
           address = (GetAddressListResp.Address)serializable;
           user_name_edit.setText(address.getName());
           user_phone_edit.setText(address.getTelephone());
           province = address.getProvince();
           city = address.getCity();
           county = address.getCounty();
           // The label joins the three parts with single spaces, such as "P C D" for province P,
           // city C and county D.
           StringBuffer sb = new StringBuffer().append(address.getProvince()).append(" ")
                   .append(address.getCity()).append(" ")
                   .append(address.getCounty());
           user_addr_text.setText(sb.toString());
           addr_detail_edit.setText(address.getDetail());
           // Only a stored value of exactly 1 counts as default; any other value shows the
           // unchecked icon and leaves isDefault at 0.
           if (address.getIs_default() == 1){
               isDefault = 1;
               set_default_addr_btn.setImageResource(R.mipmap.shop_cart_choose_icon);
           }else {
               set_default_addr_btn.setImageResource(R.mipmap.shop_cart_unchoose_icon);
           }
       }
    }

    @Override
    protected void initInjector() {
        mPresenter = new AddressManagerPresenter();
    }

    @OnClick({R.id.del_address,R.id.user_name, R.id.user_phone, R.id.user_addr, R.id.addr_detail, R.id.postal_code, R.id.set_default_addr, R.id.add_address})
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.del_address:
                // In create mode there is no address, so this button does nothing.
                if (address != null && address.getAddr_id() != null){
                    mPresenter.deleteAddr(address.getAddr_id(),LoginUtil.getToken(mContext));
                }
                break;
            case R.id.user_name:
                setFocus(user_name_edit);
                break;
            case R.id.user_phone:
                setFocus(user_phone_edit);
                break;
            case R.id.user_addr:
                // Only the label is cleared here; province, city and county keep their values
                // until an OK result replaces them.
                user_addr_text.setText("");
                Intent intent = new Intent(mContext,SelectAreaActivity.class);
                startActivityForResult(intent,ADDRESS_REQUEST_CODE);
                break;
            case R.id.addr_detail:
                setFocus(addr_detail_edit);
                break;
            case R.id.postal_code:
                setFocus(postal_code_edit);
                break;
            case R.id.set_default_addr:
                if (isDefault == 0){
                    isDefault = 1;
                    set_default_addr_btn.setImageResource(R.mipmap.shop_cart_choose_icon);
                }else {
                    isDefault = 0;
                    set_default_addr_btn.setImageResource(R.mipmap.shop_cart_unchoose_icon);
                }
                break;
            case R.id.add_address:
                String username = user_name_edit.getText().toString();
                String userphone = user_phone_edit.getText().toString();
                String userdetail = addr_detail_edit.getText().toString();
                // Name, phone, detail and all three area parts must be non-empty; the postal code
                // is neither checked nor put into either request.
                if (StringUtil.isEmpty(username) || StringUtil.isEmpty(userphone)
                        || StringUtil.isEmpty(userdetail) || StringUtil.isEmpty(province) ||
                        StringUtil.isEmpty(city) || StringUtil.isEmpty(county)){

                    showToast("必填信息为空");
                }else {
                    if (saveAddrType == 0){
                        // The request carries no default flag; a default choice is applied later
                        // by the set-default call in createAddrCallback.
                        CreateAddrRequest request = new CreateAddrRequest();
                        request.setName(username);
                        request.setTelephone(userphone);
                        request.setProvince(province);
                        request.setCity(city);
                        request.setCounty(county);
                        request.setDetail(userdetail);
                        mPresenter.createAddr(request,LoginUtil.getToken(mContext));
                    }else {
                        EditAddrRequest request = new EditAddrRequest();
                        // Identifies the stored record by the addr_id of the address loaded in
                        // initDatas.
                        request.setAddrId(address.getAddr_id());
                        request.setName(username);
                        request.setTelephone(userphone);
                        request.setProvince(province);
                        request.setCity(city);
                        request.setCounty(county);
                        request.setDetail(userdetail);
                        mPresenter.editAddr(request,LoginUtil.getToken(mContext));
                    }
                }
                break;
        }
    }

    /**
     * Clears the field before focusing it, so tapping a row erases what was there, then makes it
     * focusable and opens the soft keyboard on it.
     */
    private void setFocus(EditText edit){
        edit.setText("");
        edit.setFocusable(true);
        edit.setFocusableInTouchMode(true);
        edit.requestFocus();
        InputMethodManager inputManager = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(edit, 0);
    }

    /**
     * Left empty; this screen never requests areas itself.
     */
    @Override
    public void getAreaCallback(List<GetAreaResponse.Area> responseList, int type) {

    }

    @Override
    public void editAddrCallback(AddressInfo resp) {
        // A null response leaves the screen open with no message.
        if (resp == null)
            return;
        // Sets default only when it is newly switched on: stored 0 and toggled to 1 sends
        // setAddrdefault, while stored 1 and still 1 finishes at once. Switching it off sends only
        // the edit.
        if (isDefault == 1 && address.getIs_default() != 1){
            mPresenter.setAddrdefault(resp.getAddr_id(), LoginUtil.getToken(mContext));
        }else {
            showToast("修改成功");
            finish();
        }
    }

    @Override
    public void setAddrdefaultCallback() {
        if (saveAddrType == 0){
            showToast("创建成功");
        }else {
            showToast("修改成功");
        }
        finish();
    }

    @Override
    public void deleteAddrCallback() {
        showToast("删除成功");
        finish();
    }

    @Override
    public void createAddrCallback(CreateAddressResp.CreateAddressInfo resp) {
        if (resp == null)
            return;
        // Whenever default is on, the new addr_id from the response is sent to setAddrdefault, and
        // the screen waits for setAddrdefaultCallback before it closes.
        if (isDefault == 1){
            mPresenter.setAddrdefault(resp.getAddr_id(), LoginUtil.getToken(mContext));
        }else {
            if (saveAddrType == 0){
                showToast("创建成功");
            }else {
                showToast("修改成功");
            }
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A RESULT_OK intent is expected to carry all three parts; they replace the stored values
        // and the label.
        if (requestCode == ADDRESS_REQUEST_CODE && resultCode == Activity.RESULT_OK){

            province = data.getStringExtra("province");
            city = data.getStringExtra("city");
            county = data.getStringExtra("county");
            StringBuffer sb = new StringBuffer().append(province).append(" ")
                    .append(city).append(" ")
                    .append(county);
            user_addr_text.setText(sb.toString());
        }
    }
}
