/*
 * Checks the Mine tab for a buyer and for a shop. Each entry is tapped, the screen it starts is
 * built from the captured intent, and the extras that choose that screen's mode are checked. Badge
 * and counter values are compared with what the server reports through the API. A final test runs
 * a shop's Mine through its whole lifecycle before the replies arrive. It fails if any late reply
 * raises an RxJava error.
 */
package com.bratenix.fashionshopping.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.bratenix.fashionshopping.R;
import com.bratenix.fashionshopping.view.activity.AddressChooseActivity;
import com.bratenix.fashionshopping.view.activity.CollectListActivity;
import com.bratenix.fashionshopping.view.activity.CompanyDescActivity;
import com.bratenix.fashionshopping.view.activity.InviteFriendsActivity;
import com.bratenix.fashionshopping.view.activity.MainActivity;
import com.bratenix.fashionshopping.view.activity.MessageActivity;
import com.bratenix.fashionshopping.view.activity.MyIncomeActivity;
import com.bratenix.fashionshopping.view.activity.OrderListActivity;
import com.bratenix.fashionshopping.view.activity.UserBaseInfoActivity;
import com.bratenix.fashionshopping.view.activity.show.ManageShowActivity;
import com.bratenix.fashionshopping.view.fragment.mainfragment.MineFragment;
import com.example.xrecyclerview.XRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import rx.plugins.RxJavaErrorHandler;
import rx.plugins.RxJavaPlugins;

/** The Mine tab, buyer view and shop view, and the screen each entry opens. */
@RunWith(RobolectricTestRunner.class)
public class MineJobsTest extends AccountJobsBase {

    /** Taps an entry, brings up the screen it starts, and returns the intent. */
    @SuppressWarnings("unchecked")
    private static Intent tap(MainActivity main, int id, Class<? extends Activity> screen) {
        // The next started activity is read from main's shadow, checked against the expected
        // class, and then really built with that intent to show it starts without error.
        pause();
        main.findViewById(id).performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        assertTrue(Robolectric.buildActivity(screen, started).setup().get().getWindow().getDecorView().isShown());
        return started;
    }

    private static String orders(MainActivity main, int id) {
        Intent i = tap(main, id, OrderListActivity.class);
        // Packs userType and orderListType as "userType/orderListType", using -9 when an extra is
        // missing; for example "0/4" is a buyer (0) on order list type 4.
        return i.getIntExtra("userType", -9) + "/" + i.getIntExtra("orderListType", -9);
    }

    @Test
    public void buyerMineShowsInfoAndEntriesOpenTheirScreens() throws Exception {
        login(BUYER_PHONE);
        // One collected show, so the collection counter reads "1".
        post("collectShow?showId=1", "{}");
        MainActivity main = openMine("买家小王");
        View mine = main.getWindow().getDecorView();
        assertEquals("1", text(mine, R.id.tv_collect_number));
        assertEquals(post("getMyInfo", "{}").getAsJsonObject("data").get("inputSum").getAsString(), text(mine, R.id.tv_my_salary));
        // A buyer has no role switch, so the entry that leads to the shop view stays hidden.
        assertEquals(View.GONE, mine.findViewById(R.id.tv_role_type).getVisibility());

        tap(main, R.id.my_shou_cang, CollectListActivity.class);
        assertEquals(false, tap(main, R.id.my_income, MyIncomeActivity.class).getBooleanExtra("isBusiness", true));
        assertEquals(1, tap(main, R.id.tv_my_address_manager, AddressChooseActivity.class).getIntExtra("needChoose", 0));
        assertEquals(false, tap(main, R.id.tv_my_invitation_friend, InviteFriendsActivity.class).getBooleanExtra("isBusiness", true));
        assertEquals("0/-1", orders(main, R.id.tv_my_all_order));
        assertEquals("0/0", orders(main, R.id.tv_my_waiting_paying));
        assertEquals("0/4", orders(main, R.id.tv_my_waiting_receive));
        assertEquals("0/5", orders(main, R.id.tv_my_waiting_evaluate));
        assertEquals("0/3", orders(main, R.id.tv_my_return_refund));
        tap(main, R.id.tv_my_msg_notify, MessageActivity.class);
        tap(main, R.id.tv_my_body_info, UserBaseInfoActivity.class);
        tap(main, R.id.tv_my_about_us, CompanyDescActivity.class);
    }

    @Test
    public void shopMineShowsProfileBadgesAndEntries() throws Exception {
        login(BUYER_PHONE);
        // The buyer's message to user 2 gives that shop one unread notice; the seed data gives it
        // one paid order awaiting delivery.
        post("sendMessage", "{\"content\":\"好看\",\"showId\":3,\"toUid\":2}");
        login("13900000002");
        MainActivity personal = openMine("Linda");
        assertEquals(View.VISIBLE, personal.findViewById(R.id.tv_role_type).getVisibility());
        personal.findViewById(R.id.tv_role_type).performClick();

        // The role switch starts a second MainActivity that opens on its Mine fragment, found
        // under the main_mime tag.
        MainActivity main = next(personal, MainActivity.class);
        assertTrue(main.getSupportFragmentManager().findFragmentByTag(String.valueOf(R.id.main_mime)) instanceof MineFragment);
        View mine = main.getWindow().getDecorView();
        waitFor("the shop profile", () -> "Linda".equals(text(mine, R.id.mine_nickname)));
        waitFor("the order badge", () -> mine.findViewById(R.id.tv_my_waiting_deliver).getVisibility() == View.VISIBLE);
        waitFor("the unread count", () -> mine.findViewById(R.id.tv_my_msg_notify).getVisibility() == View.VISIBLE);
        assertEquals("1", text(mine, R.id.tv_my_waiting_deliver));
        assertEquals("1", text(mine, R.id.tv_my_msg_notify));
        assertEquals(post("getModelInfo", "{}").getAsJsonObject("data").get("love_num").getAsString(), text(mine, R.id.tv_be_praised));

        // Reading the messages and shipping both lines of the last paid order bring both badges down to 0.
        pause();
        main.findViewById(R.id.rl_my_msg_notify).performClick();
        XRecyclerView messages = next(main, MessageActivity.class).findViewById(R.id.load_main_layout);
        waitFor("the messages", () -> rows(messages) > 1);
        for (int ogId : new int[]{2, 3}) {
            post("orderShipped", String.format("{\"ogId\":%d,\"shippingChannel\":\"顺丰速运\",\"shippingNo\":\"SF1\"}", ogId));
        }
        main.findViewById(R.id.main_home).performClick();
        main.findViewById(R.id.main_mime).performClick();
        waitFor("the badges to go", () -> mine.findViewById(R.id.tv_my_waiting_deliver).getVisibility() == View.GONE
                && mine.findViewById(R.id.tv_my_msg_notify).getVisibility() == View.GONE);

        // The shop view uses the rl_ entries and userType 1, against the buyer's tv_ entries and
        // 0.
        assertEquals("1/-1", orders(main, R.id.rl_my_all_order));
        assertEquals("1/0", orders(main, R.id.rl_my_waiting_paying));
        assertEquals("1/1", orders(main, R.id.rl_my_waiting_deliver));
        assertEquals("1/3", orders(main, R.id.rl_my_return_refund));
        tap(main, R.id.tv_my_body_info, UserBaseInfoActivity.class);
        assertTrue(tap(main, R.id.tv_my_invitation_friend, InviteFriendsActivity.class).getBooleanExtra("isBusiness", false));
        assertTrue(tap(main, R.id.mine_my_income_layout, MyIncomeActivity.class).getBooleanExtra("isBusiness", false));
        tap(main, R.id.tv_my_goods_manager, ManageShowActivity.class);
        tap(main, R.id.tv_my_about_us, CompanyDescActivity.class);
        // From the shop view, the role switch starts MainActivity with type 0.
        assertEquals(0, tap(main, R.id.tv_role_type, MainActivity.class).getIntExtra("type", -1));
    }

    @Test
    public void shopMineClosedBeforeItsCountsArrive() throws Exception {
        login(SHOP_PHONE);
        List<Throwable> errors = new ArrayList<>();
        // Collects every error that reaches RxJava's global handler while the page is torn down.
        RxJavaPlugins.getInstance().registerErrorHandler(new RxJavaErrorHandler() {
            @Override
            public void handleError(Throwable e) {
                errors.add(e);
            }
        });
        try {
            Intent shop = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("pageType", 4).putExtra("type", 1);
            // pageType 4 with type 1 opens the shop's Mine, and the page goes from create to
            // destroy at once, so its count requests are still in flight.
            Robolectric.buildActivity(MainActivity.class, shop).create().start().resume().pause().stop().destroy();
            stopServer(); // the replies of the closed page land now, or were dropped with it
            assertEquals("[]", errors.toString());
        } finally {
            // RxJava 1 keeps one global error handler and refuses a second registration, so it is
            // reset even when the test fails, leaving other tests free to register theirs.
            RxJavaPlugins.getInstance().reset();
        }
    }
}
