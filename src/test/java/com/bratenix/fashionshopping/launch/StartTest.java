/*
 * Launches the app without a stored login through RunApp.startApp, which follows every screen the
 * launcher starts, and checks that it ends on the phone-number screen with the input shown and the
 * button labelled 获取验证码.
 */
package com.bratenix.fashionshopping.launch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.bratenix.fashionshopping.R;
import com.bratenix.fashionshopping.ServerTestBase;
import com.bratenix.fashionshopping.view.activity.LoginShortMessageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest extends ServerTestBase {

    @Test
    public void startWithoutLoginShowsThePhoneNumberScreen() throws Exception {
        Activity shown = RunApp.startApp();
        assertEquals(LoginShortMessageActivity.class, shown.getClass());
        assertTrue(shown.findViewById(R.id.login_input_telNum).isShown());
        assertEquals("获取验证码", text(shown.getWindow().getDecorView(), R.id.btn_get_shortMessage));
    }
}
