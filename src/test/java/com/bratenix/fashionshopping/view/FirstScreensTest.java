package com.bratenix.fashionshopping.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.bratenix.fashionshopping.R;
import com.bratenix.fashionshopping.view.activity.CompanyDescActivity;
import com.bratenix.fashionshopping.view.activity.CompletionBaseInfoActivity;
import com.bratenix.fashionshopping.view.activity.CompletionUserInfoActivity;
import com.bratenix.fashionshopping.view.activity.LoginActivity;
import com.bratenix.fashionshopping.view.activity.PutupPasswordActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FirstScreensTest {

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void aboutScreenShowsItsTitleAndTexts() {
        Activity about = Robolectric.buildActivity(CompanyDescActivity.class).setup().get();
        assertEquals("关于我们", text(about, R.id.common_title_center_text));
        assertEquals("试穿V1.0.1", text(about, R.id.app_version));
        assertTrue(text(about, R.id.company_desc).startsWith("试穿，是一个精品服装购物平台"));
        assertTrue(text(about, R.id.company_name).startsWith("企业名称："));
        assertTrue(text(about, R.id.company_code).startsWith("营业执照注册号："));
        assertTrue(text(about, R.id.company_addr).startsWith("地址："));
        about.findViewById(R.id.common_title_left).performClick();
        assertTrue(about.isFinishing());
    }

    @Test
    public void layoutOnlyScreensOpen() {
        Class<?>[] screens = {LoginActivity.class, PutupPasswordActivity.class,
                CompletionBaseInfoActivity.class, CompletionUserInfoActivity.class};
        for (Class<?> screen : screens) {
            @SuppressWarnings("unchecked")
            Activity activity = Robolectric.buildActivity((Class<? extends Activity>) screen).setup().get();
            assertTrue(screen.getSimpleName(), activity.getWindow().getDecorView().isShown());
        }
    }
}
