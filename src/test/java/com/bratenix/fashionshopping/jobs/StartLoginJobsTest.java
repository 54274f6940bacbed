/*
 * Drives the app's first screens under Robolectric against the test server: the login gate on
 * launch, SMS-code login, the first-login body and style-mark form, and the four bottom tabs of
 * MainActivity. Each test builds an activity directly or follows the one a tap started through
 * next, then checks the screen against what the server returns from post calls such as getMyInfo.
 * The tab helpers share the arrays TABS, ICONS, CHECKED and SCREENS, which must stay in the same
 * tab order. Tests that need a session call login before building MainActivity, so the activity
 * starts with the stored token.
 */
package com.bratenix.fashionshopping.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bratenix.fashionshopping.ESHApplication;
import com.bratenix.fashionshopping.R;
import com.bratenix.fashionshopping.bean.UserBean;
import com.bratenix.fashionshopping.utils.LoginUtil;
import com.bratenix.fashionshopping.utils.SharedPreferencesUtil;
import com.bratenix.fashionshopping.view.activity.LoginShortMessageActivity;
import com.bratenix.fashionshopping.view.activity.MainActivity;
import com.bratenix.fashionshopping.view.activity.ShortMessageActivity;
import com.bratenix.fashionshopping.view.activity.UserBaseInfoActivity;
import com.bratenix.fashionshopping.view.fragment.mainfragment.FollowFragment;
import com.bratenix.fashionshopping.view.fragment.mainfragment.HomeFragement;
import com.bratenix.fashionshopping.view.fragment.mainfragment.MineFragmentPersonal;
import com.bratenix.fashionshopping.view.fragment.mainfragment.ShoppingCartFragement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Jobs 1 to 4: start, log in with the SMS code, body shape and marks, the four tabs. */
@RunWith(RobolectricTestRunner.class)
public class StartLoginJobsTest extends AccountJobsBase {

    /**
     * setup() runs the whole create-start-resume lifecycle, so any activity MainActivity starts on
     * launch is already recorded for next or getNextStartedActivity.
     */
    private static MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Types the number on the phone-number screen, taps 获取验证码 and returns the code screen. */
    private static ShortMessageActivity askCode(LoginShortMessageActivity login, String phone) {
        type(login, R.id.login_input_telNum, phone);
        // A full-length number must enable the button; the invalid-number test checks that a short
        // one leaves it disabled.
        assertTrue(login.findViewById(R.id.btn_get_shortMessage).isEnabled());
        pause();
        login.findViewById(R.id.btn_get_shortMessage).performClick();
        // next fails unless the tap started ShortMessageActivity, and returns that new screen.
        return next(login, ShortMessageActivity.class);
    }

    @Test
    public void startOpensLoginWithoutAValidTokenAndHomeWithOne() throws Exception {
        // Stores a token the server does not recognise, so the app has a saved login that is not
        // valid; launching must still route to the phone-number screen.
        UserBean stale = new UserBean();
        stale.setToken("no-such-session");
        LoginUtil.saveLoginInfo(RuntimeEnvironment.getApplication(), stale);
        next(start(), LoginShortMessageActivity.class);

        // After a real login, a second launch must stay on MainActivity: the profile loads, the
        // home tab's fragment is visible and nothing further is started.
        login(BUYER_PHONE);
        MainActivity main = start();
        // The profile arrives asynchronously, so the test polls until the application holds it
        // before reading the nickname.
        waitFor("user info", () -> ESHApplication.getInstance().loadUserInfo != null);
        assertEquals("买家小王", ESHApplication.getInstance().loadUserInfo.getNickname());
        assertTrue(main.getSupportFragmentManager().findFragmentByTag(String.valueOf(R.id.main_home)).isVisible());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void logInWithPhoneAndCodeOpensHome() throws Exception {
        ShortMessageActivity code = askCode(Robolectric.buildActivity(LoginShortMessageActivity.class).setup().get(), BUYER_PHONE);
        // The code screen masks the number, keeping only its first three and last four digits.
        assertEquals("4位验证码已发送至：138****0000", text(code.getWindow().getDecorView(), R.id.iphone_message));
        // server.lastSmsCode reads the code the server issued for this number, so the test types
        // exactly what an SMS would have delivered.
        typeCode(code, server.lastSmsCode(BUYER_PHONE));
        code.findViewById(R.id.btn_vilid_short_message).performClick();

        next(code, MainActivity.class);
        // getMyInfo succeeding with the right nickname shows the new session's token is stored and
        // accepted.
        assertEquals("买家小王", post("getMyInfo", "{}").getAsJsonObject("data").get("nickname").getAsString());
    }

    @Test
    public void invalidPhoneSendsNothingAndWrongCodeShowsTheServersMessage() throws Exception {
        LoginShortMessageActivity login = Robolectric.buildActivity(LoginShortMessageActivity.class).setup().get();
        // Seven digits are too few, so the button stays disabled; a click anyway must only toast
        // the hint, start nothing and leave the server without an issued code.
        type(login, R.id.login_input_telNum, "1380000");
        assertFalse(login.findViewById(R.id.btn_get_shortMessage).isEnabled());
        login.findViewById(R.id.btn_get_shortMessage).performClick();
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
        assertNull(server.lastSmsCode("1380000"));

        ShortMessageActivity code = askCode(login, BUYER_PHONE);
        // Chooses a code that differs from the issued one: if the server sent "0000" the test
        // types "1111", otherwise "0000".
        typeCode(code, server.lastSmsCode(BUYER_PHONE).equals("0000") ? "1111" : "0000");
        code.findViewById(R.id.btn_vilid_short_message).performClick();
        waitForShown("验证码错误，请重新输入");
        // A refused code must not leave any token stored.
        assertNull(LoginUtil.getToken(RuntimeEnvironment.getApplication()));
        // An ACTION_DOWN touch on the second code box must clear its digit, so the user can retype
        // after the error.
        code.findViewById(R.id.code2).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        assertEquals("", text(code.getWindow().getDecorView(), R.id.code2));
    }

    /**
     * TABS, ICONS, CHECKED and SCREENS are parallel: index n of each belongs to the same tab (0
     * home, 1 follow, 2 cart, 3 mine), so a new tab needs an entry in all four.
     */
    private static final int[] TABS = {R.id.main_home, R.id.main_follow, R.id.main_shopping_cart, R.id.main_mime};
    private static final int[] ICONS = {R.id.main_home_image, R.id.main_follow_image, R.id.main_shopping_cart_image, R.id.main_mime_image};
    private static final int[] CHECKED = {R.mipmap.main_home_check, R.mipmap.main_follow_check,
            R.mipmap.main_shopping_cart_check, R.mipmap.main_mime_check};
    private static final Class<?>[] SCREENS = {HomeFragement.class, FollowFragment.class,
            ShoppingCartFragement.class, MineFragmentPersonal.class};

    private static Fragment tab(MainActivity main, int n) {
        // MainActivity tags each tab fragment with String.valueOf of the tab's view id; this
        // returns null for a tab that has never been opened.
        return main.getSupportFragmentManager().findFragmentByTag(String.valueOf(TABS[n]));
    }

    /** Only tab n's fragment is visible, and only its icon is the checked one. */
    private static void assertShown(MainActivity main, int n) {
        pause();
        for (int i = 0; i < 4; i++) {
            // getCreatedFromResId gives the resource the icon's drawable was loaded from, which is
            // compared with the tab's checked mipmap.
            int icon = shadowOf(((ImageView) main.findViewById(ICONS[i])).getDrawable()).getCreatedFromResId();
            assertEquals(i == n, CHECKED[i] == icon);
            // A tab whose fragment was never created counts as not visible, so only the opened tab
            // n may be visible.
            assertEquals(i == n, tab(main, i) != null && tab(main, i).isVisible());
        }
        assertTrue(SCREENS[n].isInstance(tab(main, n)));
    }

    @Test
    public void tabsSwitchOnTapAndTheCurrentTabIgnoresIt() throws Exception {
        login(BUYER_PHONE);
        MainActivity main = start();
        assertShown(main, 0);
        // Visits tabs 1, 2 and 3 in turn, then returns to 0, checking each switch.
        for (int n : new int[]{1, 2, 3, 0}) {
            main.findViewById(TABS[n]).performClick();
            assertShown(main, n);
        }
        // Tapping the tab already shown must keep the same fragment instance rather than recreate
        // it.
        Fragment home = tab(main, 0);
        main.findViewById(R.id.main_home).performClick();
        assertShown(main, 0);
        assertSame(home, tab(main, 0));
    }


    /** The mark's box, once the page shows all six marks. */
    private static CheckBox mark(UserBaseInfoActivity page, String content) {
        LinearLayout marks = page.findViewById(R.id.user_base_info_marks);
        // The marks load from the server, so this waits until all six boxes exist before
        // searching.
        waitFor("the marks", () -> marks.getChildCount() == 6);
        for (int i = 0; i < 6; i++) {
            if (((CheckBox) marks.getChildAt(i)).getText().toString().equals(content)) {
                return (CheckBox) marks.getChildAt(i);
            }
        }
        // Reaching this point means no box carries that text.
        throw new AssertionError("no mark " + content);
    }

    @Test
    public void firstLoginFillsBodyAndMarksThenHomeShowsThemRed() throws Exception {
        // A number without a profile, so after the code the app opens the body-and-marks form
        // instead of MainActivity.
        ShortMessageActivity code = askCode(Robolectric.buildActivity(LoginShortMessageActivity.class).setup().get(), "13600000001");
        typeCode(code, server.lastSmsCode("13600000001"));
        code.findViewById(R.id.btn_vilid_short_message).performClick();

        UserBaseInfoActivity info = next(code, UserBaseInfoActivity.class);
        mark(info, "甜美").performClick();
        mark(info, "复古").performClick();
        type(info, R.id.user_base_info_height, "165");
        type(info, R.id.user_base_info_weight, "96");
        type(info, R.id.user_base_info_waistline, "62");
        type(info, R.id.user_base_info_defect, "肩宽");
        info.findViewById(R.id.user_base_info_save).performClick();

        MainActivity main = next(info, MainActivity.class);
        waitForShown("保存成功");
        // The server must hold the typed height and the two marks as a JSON array in the order
        // they were tapped.
        JsonObject me = post("getMyInfo", "{}").getAsJsonObject("data");
        assertEquals(165, me.get("height").getAsInt());
        assertEquals("[\"甜美\",\"复古\"]", me.get("marks").toString());
        // The chosen marks are also kept on the device under the "user_choice_marks" preference.
        assertTrue(SharedPreferencesUtil.getSharedPreferences(RuntimeEnvironment.getApplication(),
                "user_choice_marks", "").contains("复古"));

        // The first home card is the shop whose owner has both marks; they are shown red on white.
        RecyclerView list = main.findViewById(R.id.load_main_layout);
        // Polls until the list has at least two children and the second one has a marks container.
        waitFor("a home card", () -> rows(list) > 1 && list.getChildAt(1).findViewById(R.id.marks_content) != null);
        LinearLayout cardMarks = list.getChildAt(1).findViewById(R.id.marks_content);
        assertEquals(2, cardMarks.getChildCount());
        assertEquals(Color.WHITE, ((TextView) cardMarks.getChildAt(0)).getCurrentTextColor());
        assertEquals(Color.WHITE, ((TextView) cardMarks.getChildAt(1)).getCurrentTextColor());

        // The tuijianshezhi entry reopens the same form; it must show the saved height and only
        // the saved marks checked.
        main.findViewById(R.id.tuijianshezhi).performClick();
        UserBaseInfoActivity again = next(main, UserBaseInfoActivity.class);
        waitFor("the saved values", () -> "165".equals(text(again.getWindow().getDecorView(), R.id.user_base_info_height)));
        assertTrue(mark(again, "复古").isChecked());
        assertFalse(mark(again, "简约").isChecked());
    }

    @Test
    public void valuesTheServerRefusesAreNotSaved() throws Exception {
        login(BUYER_PHONE);
        MainActivity main = openMine("买家小王");
        main.findViewById(R.id.tv_my_body_info).performClick();
        UserBaseInfoActivity info = next(main, UserBaseInfoActivity.class);
        // This buyer starts with height 168 and the 简约 mark on; the form must show both once
        // loaded.
        waitFor("the user's values", () -> "168".equals(text(info.getWindow().getDecorView(), R.id.user_base_info_height)));
        assertTrue(mark(info, "简约").isChecked());
        // 300 is refused by the server: the failure is shown, the form stays open and the stored
        // height remains 168.
        type(info, R.id.user_base_info_height, "300");
        info.findViewById(R.id.user_base_info_save).performClick();
        waitForShown("保存用户信息失败");
        assertFalse(info.isFinishing());
        assertEquals(168, post("getMyInfo", "{}").getAsJsonObject("data").get("height").getAsInt());
    }
}
