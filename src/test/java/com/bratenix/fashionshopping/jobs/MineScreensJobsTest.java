/*
 * Exercises the screens reached from Mine: a shop's income with its sales and commission tabs and
 * reward rules, withdraw input checks, invitations, messages and collections with swipe-to-delete.
 * Server state is set up and read back through post, and UI results are compared with those
 * replies. openShopIncome and openFromMine bring a screen up through Mine's own entries. swipeLeft
 * drives a real touch sequence frame by frame so the swipe animation settles.
 */
package com.bratenix.fashionshopping.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.bratenix.fashionshopping.R;
import com.bratenix.fashionshopping.view.activity.CollectListActivity;
import com.bratenix.fashionshopping.view.activity.GoodsDetailActivity;
import com.bratenix.fashionshopping.view.activity.InviteFriendsActivity;
import com.bratenix.fashionshopping.view.activity.MainActivity;
import com.bratenix.fashionshopping.view.activity.MessageActivity;
import com.bratenix.fashionshopping.view.activity.MyIncomeActivity;
import com.bratenix.fashionshopping.view.activity.PullOutActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Calendar;

import fashionserver.PaymentNotice;

/** Income, withdraw, invite, messages, collections. Row 0 of an XRecyclerView is its refresh header. */
@RunWith(RobolectricTestRunner.class)
public class MineScreensJobsTest extends AccountJobsBase {

    /** This month's sales of the logged-in shop, as the server has them. */
    private JsonObject sales() throws Exception {
        // Calendar.MONTH counts from 0, so 1 is added; in May MONTH is 4 and the request asks for
        // month 5.
        return post("getShopInput", "{\"month\":" + (Calendar.getInstance().get(Calendar.MONTH) + 1) + "}").getAsJsonObject("data");
    }

    /** The shop's Mine (the MainActivity its tv_role_type starts), then its income entry. */
    private static MyIncomeActivity openShopIncome() {
        // pageType 4 with type 1 opens the shop's Mine directly, and the wait for its nickname
        // ensures its profile reply has landed before the income entry is tapped.
        Intent shop = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("pageType", 4).putExtra("type", 1);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shop).setup().get();
        waitFor("the shop profile", () -> "小雅".equals(text(main.getWindow().getDecorView(), R.id.mine_nickname)));
        main.findViewById(R.id.mine_my_income_layout).performClick();
        return next(main, MyIncomeActivity.class);
    }

    private static void waitForBalance(MyIncomeActivity income, JsonObject sales) {
        // String.valueOf(double) yields forms such as "10.0" or "12.5", and the page must show the
        // balance in exactly that form.
        String balance = String.valueOf(sales.get("leftTakeoutMoney").getAsDouble());
        waitFor("the balance", () -> balance.equals(text(income.getWindow().getDecorView(), R.id.my_income_balance)));
    }

    @Test
    public void incomeShowsBalanceCommissionAndRewardRules() throws Exception {
        login(SHOP_PHONE);
        // The shop invites 13600000002 and that number then logs in, which gives the shop the 5.00
        // commission checked on the second tab; the payment notice marks seed order 1 as paid,
        // which feeds the sales tab.
        post("enterFriendtelephone", "{\"telephone\":\"13600000002\"}");
        login("13600000002");
        login(SHOP_PHONE);
        PaymentNotice.send(server, "FS20240520000001", "TRADE_SUCCESS"); // the buyer paid seed order 1 (shop 1)
        JsonObject sales = sales();

        MyIncomeActivity income = openShopIncome();
        View page = income.getWindow().getDecorView();
        TabLayout tabs = income.findViewById(R.id.common_tabLayout);
        assertEquals("销售额推广佣金", tabs.getTabAt(0).getText() + "" + tabs.getTabAt(1).getText());
        waitForBalance(income, sales);
        RecyclerView detail = income.findViewById(R.id.my_income_balance_detail);
        assertEquals(1, rows(detail));
        assertEquals(sales.getAsJsonArray("allList").get(0).getAsJsonObject().get("title").getAsString(),
                text(detail.getChildAt(0), R.id.item_balance_detail_type));

        tabs.getTabAt(1).select();
        waitFor("the commission", () -> "总收入5.00元".equals(text(page, R.id.my_income_commission_total)));
        RecyclerView records = page.findViewById(R.id.load_main_layout);
        assertEquals(1, rows(records));
        assertEquals("+5.00", text(records.getChildAt(0), R.id.item_my_income_money));

        // The tap is retried inside the wait, because the rules dialog only appears once its own
        // reply is in.
        waitFor("the rules (a reply of their own; till it lands a tap opens nothing)", () -> {
            page.findViewById(R.id.common_title_right_text).performClick();
            Dialog latest = ShadowDialog.getLatestDialog();
            return latest != null && latest.findViewById(R.id.dialog_reward_explain_rv) != null;
        });
        Dialog rules = ShadowDialog.getLatestDialog();
        RecyclerView lines = rules.findViewById(R.id.dialog_reward_explain_rv);
        assertEquals(post("spreadRewardRule", "{}").getAsJsonArray("data").size(), rows(lines));
        assertTrue(text(lines.getChildAt(0), R.id.item_sale_reward_text).startsWith("1. 邀请好友"));
        rules.findViewById(R.id.dialog_reward_dismiss_btn).performClick();
        assertFalse(rules.isShowing());
    }

    @Test
    public void withdrawChecksItsInputsAndSendsNothing() throws Exception {
        login(SHOP_PHONE);
        JsonObject sales = sales();
        MyIncomeActivity income = openShopIncome();
        waitForBalance(income, sales);
        income.findViewById(R.id.my_income_go_pull_out).performClick();
        PullOutActivity pull = next(income, PullOutActivity.class);
        String[] refusals = {"请选择提现方式", "请输入提现的金额", "请输入验证码"};
        // Each commit is refused for the first input still missing, and that input is then filled:
        // round 0 picks the Alipay method, round 1 types an amount and round 2 types a code.
        for (int i = 0; i < 3; i++) {
            pause();
            pull.findViewById(R.id.pull_out_commit_btn).performClick();
            assertEquals(refusals[i], ShadowToast.getTextOfLatestToast());
            pause();
            if (i == 0) {
                pull.findViewById(R.id.pull_out_ali_layout).performClick();
            } else {
                type(pull, i == 1 ? R.id.pull_out_money_edit : R.id.pull_out_verify_code_edit, "10");
            }
        }
        pause();
        // Toasts are cleared so that null proves the last commit showed nothing; it also starts no
        // screen and leaves the server's sales unchanged.
        ShadowToast.reset();
        pull.findViewById(R.id.pull_out_commit_btn).performClick();
        assertNull(ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(pull).getNextStartedActivity());
        assertEquals(sales, sales());
    }

    private static <A extends Activity> A openFromMine(String name, int entry, Class<A> screen) {
        MainActivity main = openMine(name);
        main.findViewById(entry).performClick();
        return next(main, screen);
    }

    private InviteFriendsActivity openInvite() throws Exception {
        login(BUYER_PHONE);
        InviteFriendsActivity invite = openFromMine("买家小王", R.id.tv_my_invitation_friend, InviteFriendsActivity.class);
        RecyclerView list = invite.findViewById(R.id.invite_item);
        // Header plus the one seeded invitation gives 2 rows.
        waitFor("the seeded invitation (137****0000)", () -> rows(list) == 2);
        return invite;
    }

    private static void invite(InviteFriendsActivity page, String phone) {
        pause();
        type(page, R.id.edit_input_iphone, phone);
        page.findViewById(R.id.invitation_friend_btn).performClick();
    }

    @Test
    public void invitedFriendShowsAsPending() throws Exception {
        InviteFriendsActivity page = openInvite();
        invite(page, "13600000003");
        waitForShown("邀请成功");
        RecyclerView list = page.findViewById(R.id.invite_item);
        waitFor("the new invitation", () -> rows(list) == 3);
        // The new invitation appears as child 1, ahead of the seeded one, with the middle digits
        // of the number masked.
        assertEquals("邀请 136****0003", text(list.getChildAt(1), R.id.item_my_income_content));
        assertEquals("等待注册", text(list.getChildAt(1), R.id.item_my_income_type));
        assertEquals("13600000003", post("getMyInviteList", "{}").getAsJsonArray("data").get(0).getAsJsonObject()
                .get("telephone").getAsString());
    }

    @Test
    public void invalidAndRegisteredInviteNumbersAreRefused() throws Exception {
        InviteFriendsActivity page = openInvite();
        // A 7-digit number is refused on the device, so the toast is already there without
        // waiting; a number that is already registered goes to the server, which refuses it.
        invite(page, "1360000");
        assertEquals("请输入正确手机号", ShadowToast.getTextOfLatestToast());
        invite(page, SHOP_PHONE);
        waitForShown("邀请失败");
        assertEquals(1, post("getMyInviteList", "{}").getAsJsonArray("data").size());
    }

    @Test
    public void messagesListTheUsersNotices() throws Exception {
        login(BUYER_PHONE);
        post("sendMessage", "{\"content\":\"好看\",\"showId\":1,\"toUid\":1}");
        login(SHOP_PHONE);
        MessageActivity messages = openFromMine("小雅", R.id.tv_my_msg_notify, MessageActivity.class);
        RecyclerView list = messages.findViewById(R.id.load_main_layout);
        waitFor("the message", () -> rows(list) == 2);
        assertEquals("买家小王", text(list.getChildAt(1), R.id.item_msg_name));
        assertEquals("评论了您的秀《春日碎花连衣裙套装》：好看", text(list.getChildAt(1), R.id.item_msg_content));
        // Opening the messages page leaves the server with no unread messages.
        assertEquals(0, post("countUnReadMsg", "{}").get("data").getAsInt());
    }

    /**
     * Once the window has laid the list out at its own size (rows() lays it out phone-sized, and a
     * window layout brought by a late reply or image between the finger's down and its first move
     * would take the row from under it), a finger drags row n left, the list drawing between moves,
     * and lets go.
     */
    private static View swipeLeft(RecyclerView list, int n) {
        // The layout request plus an idle lays the list out at its window size, so the positions
        // used below match what the touches hit.
        list.requestLayout();
        shadowOf(Looper.getMainLooper()).idle();
        View row = list.getChildAt(n);
        Canvas canvas = new Canvas(Bitmap.createBitmap(list.getWidth(), list.getHeight(), Bitmap.Config.ARGB_8888));
        // The finger starts 20 px in from the row's right edge at its vertical middle.
        float x = row.getRight() - 20;
        float y = row.getTop() + row.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        // 57 frames of 16 ms each: frame 0 is ACTION_DOWN, frames 1–15 move 20 px further left
        // each, and frame 16 lifts 320 px left of the start. Frames 17–56 only advance the clock
        // and draw, so the settle animation can finish.
        for (int i = 0; i <= 56; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i < 16 ? MotionEvent.ACTION_MOVE : MotionEvent.ACTION_UP;
            if (i <= 16) {
                list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x - 20 * i, y, 0));
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            list.draw(canvas);
        }
        return row;
    }

    @Test
    public void collectionsOpenAShowAndDeleteOne() throws Exception {
        login(BUYER_PHONE);
        post("collectShow?showId=1", "{}");
        post("collectShow?showId=3", "{}");
        CollectListActivity collect = openFromMine("买家小王", R.id.my_shou_cang, CollectListActivity.class);
        RecyclerView list = collect.findViewById(R.id.load_main_layout);
        waitFor("the collections", () -> rows(list) == 3);
        // Child 1 is show 3, the later collection, so the newest is listed first.
        assertEquals("通勤极简白衬衫", text(list.getChildAt(1), R.id.item_goods_name));

        list.getChildAt(1).performClick();
        Intent open = shadowOf(collect).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(3, open.getIntExtra("showId", 0));

        // Row 2 holds show 1; once swiped open, its content is shifted left by exactly the delete
        // button's width, within half a pixel.
        View row = swipeLeft(list, 2);
        View delete = row.findViewById(R.id.delete);
        assertEquals("春日碎花连衣裙套装", text(row, R.id.item_goods_name));
        assertTrue(delete.getWidth() > 0);
        assertEquals(-delete.getWidth(), row.findViewById(R.id.ll_friend_to).getTranslationX(), 0.5f);
        delete.performClick();
        waitFor("the row to go", () -> rows(list) == 2);
        assertEquals("通勤极简白衬衫", text(list.getChildAt(1), R.id.item_goods_name));
        assertEquals(1, post("getMyCollectList", "{}").getAsJsonArray("data").size());

        // a delete the network drops: the message, and the progress goes
        server.stop();
        swipeLeft(list, 1).findViewById(R.id.delete).performClick();
        waitForShown("请求失败，请检查您的网络");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
