/*
 * Covers the home feed, following shops, a shop's own page and the follow tab, each driven through
 * the real activities against the test server. Its static helpers also serve the other job tests.
 * main brings up MainActivity, and tab settles the main looper before it finds a tab's fragment by
 * its menu-id tag. row lays a list out before picking a child, and rows reads the adapter count.
 * drag sends a synthetic finger stroke that triggers load-more or pull-to-refresh. Server-side
 * state is checked through follows() and through ShopActivity's private page counter.
 */
package com.bratenix.fashionshopping.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bratenix.fashionshopping.R;
import com.bratenix.fashionshopping.ServerTestBase;
import com.bratenix.fashionshopping.utils.SharedPreferencesUtil;
import com.bratenix.fashionshopping.view.activity.GoodsDetailActivity;
import com.bratenix.fashionshopping.view.activity.MainActivity;
import com.bratenix.fashionshopping.view.activity.ShopActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

/** Jobs B: the home feed, following a shop, a shop's page and the follow tab. */
@RunWith(RobolectricTestRunner.class)
public class HomeShopJobsTest extends ServerTestBase {

    /**
     * setup() runs create, start, resume and visible, so the activity is on screen and its first
     * requests are sent.
     */
    static MainActivity main() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** The tab's fragment view (tag = menu id). */
    static View tab(MainActivity main, int menuId) {
        // Idling the main looper commits pending fragment transactions and runs posted work;
        // without it the fragment or its view may not exist yet.
        shadowOf(Looper.getMainLooper()).idle();
        return main.getSupportFragmentManager().findFragmentByTag(String.valueOf(menuId)).getView();
    }

    /** Lays the list out and returns its child i (child 0 is the refresh header). */
    static View row(RecyclerView list, int i) {
        // A RecyclerView only has child views after a layout pass, so each call lays it out at
        // 1080×1920 first; otherwise getChildAt would return null or stale rows.
        layOut(list, 1080, 1920);
        return list.getChildAt(i);
    }

    /**
     * This is the adapter's count, header rows included, so waits compare against data rows plus
     * the list's own extra rows.
     */
    static int rows(RecyclerView list) {
        return list.getAdapter().getItemCount();
    }

    /** A finger drag on the list from y0 to y1. */
    static void drag(View list, float y0, float y1) {
        // One ACTION_DOWN, ten ACTION_MOVE steps 20 ms apart, then ACTION_UP at 400 ms, all at
        // x=500; for 1500→300 the moves go 1380, 1260, …, 300. Dragging up loads the next page,
        // and dragging down from the top refreshes.
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 500, y0, 0));
        for (int i = 1; i <= 10; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, 500, y0 + (y1 - y0) * i / 10, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 400, MotionEvent.ACTION_UP, 500, y1, 0));
    }

    static String label(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Pages of shows the shop page has received (its pageNum). */
    static int pages(ShopActivity shop) {
        // pageNum is private, so reflection reads it; a reflection failure becomes an
        // AssertionError, which lets the method run inside waitFor lambdas without checked
        // exceptions.
        try {
            Field f = ShopActivity.class.getDeclaredField("pageNum");
            f.setAccessible(true);
            return f.getInt(shop);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * The server's follow list as raw JSON text, so callers can search it for "shop_id" values;
     * post's checked exception is wrapped for use inside lambdas.
     */
    String follows() {
        try {
            return post("getMyFollowShopList", "{}").get("data").toString();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void homeFeedShowsCardsLoadsMoreAndRefreshes() throws Exception {
        // The mark saved here matches the first card's first mark, which is drawn in white, while
        // the unmatched second mark uses the accent colour.
        login(BUYER_PHONE);
        // the marks the body-info page (UserBaseInfoActivity) saves on this device
        SharedPreferencesUtil.putSharedPreferences(RuntimeEnvironment.getApplication(),
                "user_choice_marks", "[{\"id\":1,\"content\":\"甜美\"}]");
        MainActivity main = main();
        RecyclerView list = tab(main, R.id.main_home).findViewById(R.id.load_main_layout);
        // Header plus the list's extra row plus one card gives 3; the next page of the feed raises
        // it to 4.
        waitFor("first card", () -> rows(list) == 3);
        View card = row(list, 1);
        assertEquals("小雅", text(card, R.id.shopping_name));
        assertEquals("165", text(card, R.id.height));
        assertEquals("96", text(card, R.id.weight));
        assertEquals("62", text(card, R.id.waistline));
        assertEquals("肩宽", text(card, R.id.defect_text));
        assertEquals("0", text(card, R.id.home_follow_num));
        assertEquals("+关注", text(card, R.id.guanzhu));
        ViewGroup marks = card.findViewById(R.id.marks_content);
        assertEquals(2, marks.getChildCount());
        assertEquals("甜美", ((TextView) marks.getChildAt(0)).getText().toString());
        assertEquals(main.getResources().getColor(R.color.white), ((TextView) marks.getChildAt(0)).getCurrentTextColor());
        assertEquals("复古", ((TextView) marks.getChildAt(1)).getText().toString());
        assertEquals(main.getResources().getColor(R.color.colorAccent), ((TextView) marks.getChildAt(1)).getCurrentTextColor());
        assertEquals(View.VISIBLE, card.findViewById(R.id.iamge1).getVisibility());
        assertEquals(View.GONE, card.findViewById(R.id.iamge2).getVisibility());

        drag(list, 1500, 300);
        waitFor("second card", () -> rows(list) == 4);
        assertEquals("Linda", text(row(list, 2), R.id.shopping_name));

        // Dragging down refreshes the feed back to its first page, so the second card is dropped
        // and the count returns to 3.
        drag(list, 300, 1500);
        waitFor("refreshed feed", () -> rows(list) == 3);
        assertEquals("小雅", text(row(list, 1), R.id.shopping_name));
    }

    @Test
    public void followShopFromHomeCardAndShopPage() throws Exception {
        login(BUYER_PHONE);
        MainActivity main = main();
        RecyclerView list = tab(main, R.id.main_home).findViewById(R.id.load_main_layout);
        waitFor("first card", () -> rows(list) == 3);
        View card = row(list, 1);
        // The button reads as followed right after the tap, before any reply, and the server's
        // follow list is then polled for shop 1.
        card.findViewById(R.id.guanzhu).performClick();
        assertEquals("已关注", text(card, R.id.guanzhu));
        waitFor("follow of shop 1", () -> follows().contains("\"shop_id\":1"));

        main.findViewById(R.id.main_follow).performClick();
        RecyclerView followList = tab(main, R.id.main_follow).findViewById(R.id.load_main_layout);
        waitFor("follow row", () -> rows(followList) == 2);
        assertEquals("小雅", text(row(followList, 1), R.id.shopping_name));

        main.findViewById(R.id.main_home).performClick();
        drag(list, 1500, 300);
        waitFor("second card", () -> rows(list) == 4);
        View second = row(list, 2);
        assertEquals("Linda", text(second, R.id.shopping_name));
        second.findViewById(R.id.shop_touch).performClick();
        ShopActivity shop = next(main, ShopActivity.class);
        waitFor("shop header", () -> label(shop, R.id.height).endsWith("cm"));
        assertEquals("+关注", label(shop, R.id.guanzhu));
        shop.findViewById(R.id.guanzhu).performClick();
        waitFor("已关注", () -> "已关注".equals(label(shop, R.id.guanzhu)));
        assertTrue(follows().contains("\"shop_id\":2"));
        // On a 360dp-wide phone the figures have a row of their own, below the follow button.
        int width = (int) (360 * shop.getResources().getDisplayMetrics().density);
        layOut(shop.getWindow().getDecorView(), width, 2 * width);
        View button = shop.findViewById(R.id.guanzhu);
        int[] buttonAt = new int[2], figureAt = new int[2];
        button.getLocationInWindow(buttonAt);
        for (int id : new int[]{R.id.height, R.id.weight, R.id.waistline}) {
            TextView figure = shop.findViewById(id);
            figure.getLocationInWindow(figureAt);
            assertTrue(figureAt[1] >= buttonAt[1] + button.getHeight());
            assertEquals(1, figure.getLineCount());
        }
    }

    @Test
    public void followingOwnShopIsRefused() throws Exception {
        // The shop owner opens their own shop 1 directly; the server refuses the follow, the
        // button keeps its unfollowed label and the follow list stays empty.
        login(SHOP_PHONE);
        ShopActivity shop = Robolectric.buildActivity(ShopActivity.class,
                new Intent().putExtra("shopId", 1).putExtra("shopName", "小雅")).setup().get();
        waitFor("shop header", () -> label(shop, R.id.height).endsWith("cm"));
        shop.findViewById(R.id.guanzhu).performClick();
        waitForToast("关注失败");
        assertEquals("+关注", label(shop, R.id.guanzhu));
        assertEquals("[]", follows());
    }

    @Test
    public void shopPageShowsHeaderAndGridPagesAndRefreshes() throws Exception {
        login(BUYER_PHONE);
        MainActivity main = main();
        RecyclerView list = tab(main, R.id.main_home).findViewById(R.id.load_main_layout);
        waitFor("first card", () -> rows(list) == 3);
        row(list, 1).findViewById(R.id.head_image).performClick();
        ShopActivity shop = next(main, ShopActivity.class);
        RecyclerView grid = shop.findViewById(R.id.load_main_layout);
        waitFor("shop header and shows", () -> "165cm".equals(label(shop, R.id.height)) && rows(grid) == 4);
        assertEquals("小雅", label(shop, R.id.common_title_center_text));
        assertEquals("96斤", label(shop, R.id.weight));
        assertEquals("62cm", label(shop, R.id.waistline));
        assertEquals("肩宽", label(shop, R.id.defect_text));
        assertEquals(2, ((ViewGroup) shop.findViewById(R.id.marks_content)).getChildCount());
        assertEquals("+关注", label(shop, R.id.guanzhu));
        // Two children with the same top, the second further right, show that the shows are laid
        // out in more than one column.
        View first = row(grid, 1), second = row(grid, 2);
        assertEquals(first.getTop(), second.getTop());
        assertTrue(second.getLeft() > first.getLeft());
        first.findViewById(R.id.shop_image1).performClick();
        GoodsDetailActivity detail = next(shop, GoodsDetailActivity.class);
        waitFor("show title", () -> "春日碎花连衣裙套装".equals(label(detail, R.id.common_title_center_text)));

        // The next page is empty: pageNum still counts it (2) but no rows are added; a refresh
        // then restarts paging, which brings pageNum back to 1.
        drag(grid, 1500, 300);
        waitFor("next page (empty)", () -> pages(shop) == 2);
        assertEquals(4, rows(grid));
        drag(grid, 300, 1500);
        waitFor("refresh from page 0", () -> pages(shop) == 1);
        assertEquals(4, rows(grid));
    }

    @Test
    public void followTabListsShopsAndUnfollows() throws Exception {
        login(BUYER_PHONE);
        // Shops 1 and 3 are followed through the API before the tab opens, so the tab's first load
        // shows both rows.
        post("followShopByShopId", "{\"shopId\":\"1\"}");
        post("followShopByShopId", "{\"shopId\":\"3\"}");
        MainActivity main = main();
        main.findViewById(R.id.main_follow).performClick();
        RecyclerView list = tab(main, R.id.main_follow).findViewById(R.id.load_main_layout);
        waitFor("two rows", () -> rows(list) == 3);
        View row = row(list, 1);
        assertEquals("阿May", text(row, R.id.shopping_name));
        assertEquals("88斤", text(row, R.id.weight));
        assertEquals("158", text(row, R.id.height));
        assertEquals("1", text(row, R.id.home_follow_num));
        assertEquals(View.VISIBLE, row.findViewById(R.id.follow_img2).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.follow_img3).getVisibility());
        row.findViewById(R.id.shopping_name).performClick();
        ShopActivity shop = next(main, ShopActivity.class);
        waitFor("shop header", () -> label(shop, R.id.height).endsWith("cm"));
        assertEquals("已关注", label(shop, R.id.guanzhu));
        assertEquals("阿May", label(shop, R.id.common_title_center_text));
        // The follow button on a follow-tab row unfollows, so the row leaves the list and the
        // server keeps one follow.
        row.findViewById(R.id.guanzhu).performClick();
        waitFor("row gone", () -> rows(list) == 2);
        assertEquals("小雅", text(row(list, 1), R.id.shopping_name));
        assertEquals(1, post("getMyFollowShopList", "{}").getAsJsonArray("data").size());

        // Shop 1 is unfollowed on the server first, so the row's own unfollow gets a failure
        // reply.
        post("cancelFollowShopByShopId", "{\"shopId\":\"1\"}");
        row(list, 1).findViewById(R.id.guanzhu).performClick();
        waitForToast("取消关注失败");
    }

    @Test
    public void homeFeedFailuresAreReported() throws Exception {
        // shows[k] lists the show ids owned by the account "1390000000"+(k+1); for example k=0
        // logs in as 13900000001 and takes shows 1 and 2 offline. With every listed show offline,
        // the feed request fails and the list keeps only its 2 non-card rows.
        int[][] shows = {{1, 2}, {3}, {5, 6}};
        for (int owner = 0; owner < 3; owner++) {
            login("1390000000" + (owner + 1));
            for (int show : shows[owner]) {
                post("setShowOffline", "{\"showId\":" + show + "}");
            }
        }
        login(BUYER_PHONE);
        MainActivity main = main();
        waitForToast("首页获取信息失败");
        RecyclerView list = tab(main, R.id.main_home).findViewById(R.id.load_main_layout);
        assertEquals(2, rows(list));

        // row(list, 0) lays the list out so the drag has children to act on, and with the server
        // stopped the refresh reports a network failure.
        server.stop();
        row(list, 0);
        drag(list, 300, 1500);
        waitForToast("请求失败，请检查您的网络");
    }

    @Test
    public void missingShopIsReported() throws Exception {
        login(BUYER_PHONE);
        // Shop 99 does not exist, so both the shop-info request and the shop-images request fail,
        // each with its own toast, in either order.
        Robolectric.buildActivity(ShopActivity.class, new Intent().putExtra("shopId", 99)).setup();
        waitFor("both failures", () -> ShadowToast.showedToast("获取店铺信息失败") && ShadowToast.showedToast("获取店铺图片信息失败"));
    }
}
