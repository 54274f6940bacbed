package com.bratenix.fashionshopping.view.activity;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.bratenix.fashionshopping.R;
import com.bratenix.fashionshopping.base.BaseActivity;
import com.bratenix.fashionshopping.http.contract.UserBaseInfoContract;
import com.bratenix.fashionshopping.http.presenter.UserBaseInfoPresenter;
import com.bratenix.fashionshopping.http.request.user.SaveUserInfoRequest;
import com.bratenix.fashionshopping.http.response.other.AllMarksResp;
import com.bratenix.fashionshopping.http.response.user.UserInfoBean;
import com.bratenix.fashionshopping.utils.CommonTitleUtil;
import com.bratenix.fashionshopping.utils.GsonHelper;
import com.bratenix.fashionshopping.utils.ListUtil;
import com.bratenix.fashionshopping.utils.LoginUtil;
import com.bratenix.fashionshopping.utils.SharedPreferencesUtil;
import com.bratenix.fashionshopping.utils.StringUtil;
import com.bratenix.fashionshopping.utils.Util;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * 身材信息：edits the user's body shape (height, weight, waistline, defect) and the chosen style
 * marks. The chosen marks are kept in the preferences under "user_choice_marks" as a JSON list of
 * AllMarksResp.Mark, which HomeShopAdapter reads to highlight matching marks. With the "pageType"
 * extra 1 (first login) saving goes on to MainActivity.
 */
public class UserBaseInfoActivity extends BaseActivity<UserBaseInfoPresenter> implements UserBaseInfoContract.View {

    private static final String USER_CHOICE_MARKS = "user_choice_marks";

    EditText heightEdit;
    EditText weightEdit;
    EditText waistlineEdit;
    EditText defectEdit;
    LinearLayout marksLayout;

    /**
     * 1 when opened right after the first login.
     */
    int pageType = 0;

    /**
     * Every mark offered by the server, in its order.
     */
    List<AllMarksResp.Mark> allMarks = new ArrayList<>();
    /**
     * Contents of the ticked marks. Starts from the marks saved on this device and is replaced by
     * the server's when the user info arrives; the two replies may come in either order.
     */
    Set<String> chosenContents = new LinkedHashSet<>();
    /**
     * The marks sent with the last save, stored once the server confirms it.
     */
    List<AllMarksResp.Mark> savedMarks = null;

    @Override
    protected int getLayoutResId() {
        return R.layout.user_base_info_activity;
    }

    @Override
    protected void initInjector() {
        mPresenter = new UserBaseInfoPresenter();
    }

    @Override
    protected void initViews() {
        CommonTitleUtil.initCommonTitle(this, "身材信息", 0, false, true);
        pageType = getIntent().getIntExtra("pageType", 0);

        heightEdit = findViewById(R.id.user_base_info_height);
        weightEdit = findViewById(R.id.user_base_info_weight);
        waistlineEdit = findViewById(R.id.user_base_info_waistline);
        defectEdit = findViewById(R.id.user_base_info_defect);
        marksLayout = findViewById(R.id.user_base_info_marks);
        findViewById(R.id.user_base_info_save).setOnClickListener(v -> save());

        List<AllMarksResp.Mark> localMarks = GsonHelper.convertEntities(
                SharedPreferencesUtil.getSharedPreferences(mContext, USER_CHOICE_MARKS, ""), AllMarksResp.Mark.class);
        for (AllMarksResp.Mark mark : localMarks) {
            if (mark != null && StringUtil.isNotEmpty(mark.getContent())) {
                chosenContents.add(mark.getContent());
            }
        }
    }

    @Override
    protected void initDatas() {
        mPresenter.queryUserInfo(LoginUtil.getToken(mContext));
    }

    @Override
    public void queryUserInfoCallback(UserInfoBean.UserInfo userInfo) {
        if (userInfo == null) {
            return;
        }
        heightEdit.setText(numberText(userInfo.getHeight()));
        weightEdit.setText(numberText(userInfo.getWeight()));
        waistlineEdit.setText(numberText(userInfo.getWaistline()));
        defectEdit.setText(Util.checkNull(userInfo.getDefect()));
        if (userInfo.getMarks() != null) {
            chosenContents.clear();
            chosenContents.addAll(userInfo.getMarks());
            showMarks();
        }
    }

    @Override
    public void queryAllMarksCallback(List<AllMarksResp.Mark> markList) {
        allMarks.clear();
        if (markList != null) {
            for (AllMarksResp.Mark mark : markList) {
                if (mark != null && StringUtil.isNotEmpty(mark.getContent())) {
                    allMarks.add(mark);
                }
            }
        }
        showMarks();
    }

    /**
     * One CheckBox per mark, ticked when its content is among the chosen ones.
     */
    private void showMarks() {
        marksLayout.removeAllViews();
        for (AllMarksResp.Mark mark : allMarks) {
            final String content = mark.getContent();
            CheckBox checkBox = new CheckBox(mContext);
            checkBox.setText(content);
            checkBox.setTextSize(14);
            checkBox.setChecked(chosenContents.contains(content));
            checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (isChecked) {
                    chosenContents.add(content);
                } else {
                    chosenContents.remove(content);
                }
            });
            marksLayout.addView(checkBox, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        }
    }

    private void save() {
        hideSoftInputFromWindow(heightEdit);
        Integer height;
        Integer weight;
        Integer waistline;
        try {
            height = parseNumber(heightEdit);
            weight = parseNumber(weightEdit);
            waistline = parseNumber(waistlineEdit);
        } catch (NumberFormatException e) {
            showToast("请输入正确的数字");
            return;
        }
        SaveUserInfoRequest request = new SaveUserInfoRequest();
        request.setHeight(height);
        request.setWeight(weight);
        request.setWaistline(waistline);
        request.setDefect(defectEdit.getText().toString().trim());
        // Without the mark list (its request failed) the marks are left out, so the server keeps
        // the user's current ones and the stored choice stays as it is.
        if (ListUtil.isNotEmpty(allMarks)) {
            savedMarks = new ArrayList<>();
            List<String> contents = new ArrayList<>();
            for (AllMarksResp.Mark mark : allMarks) {
                if (chosenContents.contains(mark.getContent())) {
                    savedMarks.add(mark);
                    contents.add(mark.getContent());
                }
            }
            request.setMarks(contents);
        } else {
            savedMarks = null;
        }
        mPresenter.saveUserInfo(request, LoginUtil.getToken(mContext));
    }

    @Override
    public void saveUserInfoCallback() {
        if (savedMarks != null) {
            SharedPreferencesUtil.putSharedPreferences(mContext, USER_CHOICE_MARKS, GsonHelper.list2JsonStr(savedMarks));
        }
        showToast("保存成功");
        if (pageType == 1) {
            startActivity(new Intent(mContext, MainActivity.class));
        }
        finish();
    }

    private static String numberText(Integer value) {
        return value == null ? "" : String.valueOf(value);
    }

    /**
     * null for an empty field.
     */
    private static Integer parseNumber(EditText editText) {
        String text = editText.getText().toString().trim();
        if (text.isEmpty()) {
            return null;
        }
        return Integer.valueOf(text);
    }
}
