/*
 * Robolectric tests of the show detail screen: reaching it from the home card or by a showId
 * extra, collecting, commenting and adding goods to the cart, plus the toasts for refusals and
 * failures. loaded is the common wait: a detail counts as ready once its image area has children
 * and the 加入购物车 button has turned yellow, which happens when the goods have arrived. Screen
 * counters are compared with what the test server returns for the same show. main, tab, rows, row
 * and label come from HomeShopJobsTest.
 */
package com.bratenix.fashionshopping.jobs;

import static com.bratenix.fashionshopping.jobs.HomeShopJobsTest.main;
import static com.bratenix.fashionshopping.jobs.HomeShopJobsTest.row;
import static com.bratenix.fashionshopping.jobs.HomeShopJobsTest.rows;
import static com.bratenix.fashionshopping.jobs.HomeShopJobsTest.tab;
import static com.bratenix.fashionshopping.jobs.HomeShopJobsTest.label;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.bratenix.fashionshopping.R;
import com.bratenix.fashionshopping.ServerTestBase;
import com.bratenix.fashionshopping.http.api.RetrofitService;
import com.bratenix.fashionshopping.utils.LoginUtil;
import com.bratenix.fashionshopping.view.activity.GoodsDetailActivity;
import com.bratenix.fashionshopping.view.activity.MainActivity;
import com.bratenix.fashionshopping.view.activity.MessageActivity;
import com.bratenix.fashionshopping.view.activity.ShopActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/** Jobs C: a show's detail, collecting it, commenting on it and adding its goods to the cart. */
@RunWith(RobolectricTestRunner.class)
public class ShowDetailJobsTest extends ServerTestBase {

    /** Home → the first card's first show image → its detail, loaded. */
    static GoodsDetailActivity detailFromHome() {
        MainActivity main = main();
        RecyclerView list = tab(main, R.id.main_home).findViewById(R.id.load_main_layout);
        // Three rows on the home list mean the first card is in place; row 1 is that first card.
        waitFor("first card", () -> rows(list) == 3);
        row(list, 1).findViewById(R.id.iamge1).performClick();
        return loaded(next(main, GoodsDetailActivity.class));
    }

    /**
     * Builds the detail screen straight from an intent carrying showId, then waits for it to load.
     */
    static GoodsDetailActivity open(int showId) {
        return loaded(Robolectric.buildActivity(GoodsDetailActivity.class,
                new Intent().putExtra("showId", showId)).setup().get());
    }

    /** Waits for the detail and for its goods (the 加入购物车 button turns from gray to yellow). */
    static GoodsDetailActivity loaded(GoodsDetailActivity detail) {
        // The colour is resolved once so the wait compares plain ints.
        int yellow = detail.getResources().getColor(R.color.yellow_E49839_color);
        // The button background must be a ColorDrawable for the cast to work; both conditions must
        // hold together because the images can arrive before the goods.
        waitFor("detail and goods", () -> ((ViewGroup) detail.findViewById(R.id.img_content)).getChildCount() > 0
                && ((ColorDrawable) detail.findViewById(R.id.add_shop_cart).getBackground()).getColor() == yellow);
        return detail;
    }

    @Test
    public void showDetailFromHomeCard() throws Exception {
        login(BUYER_PHONE);
        GoodsDetailActivity detail = detailFromHome();
        assertEquals("春日碎花连衣裙套装", label(detail, R.id.common_title_center_text));
        assertEquals(4, ((ViewGroup) detail.findViewById(R.id.img_content)).getChildCount());
        assertEquals("0", label(detail, R.id.comment_num));
        assertEquals("0", label(detail, R.id.collect_num));
        // The sale count is checked against the server's salt_num for show 1 rather than against a
        // fixed number.
        assertEquals(String.valueOf(post("getShowDetailByShowId", "{\"showId\":1}")
                .getAsJsonObject("data").get("salt_num").getAsInt()), label(detail, R.id.sale_num));

        detail.findViewById(R.id.shop_link_label).performClick();
        ShopActivity shop = next(detail, ShopActivity.class);
        waitFor("shop header", () -> "小雅".equals(label(shop, R.id.common_title_center_text)));
    }

    static String collects(ShowDetailJobsTest t) throws Exception {
        // Returns the data part of the reply as JSON text; an empty list reads "[]".
        return t.post("getMyCollectList", "{}").get("data").toString();
    }

    @Test
    public void collectAndUncollectShow() throws Exception {
        login(BUYER_PHONE);
        GoodsDetailActivity detail = detailFromHome();
        detail.findViewById(R.id.shou_cang_label).performClick();
        waitForToast("收藏成功");
        // Collecting moves the count from 0 to 1, and uncollecting later brings it back to 0.
        assertEquals("1", label(detail, R.id.collect_num));
        assertTrue(collects(this).contains("\"show_id\":1"));
        detail.findViewById(R.id.shou_cang_label).performClick();
        waitForToast("取消收藏成功");
        assertEquals("0", label(detail, R.id.collect_num));
        assertEquals("[]", collects(this));
    }

    @Test
    public void collectRefusedByServer() throws Exception {
        login(BUYER_PHONE);
        GoodsDetailActivity detail = open(2);
        // Show 2 is collected on the server behind the open screen, which still shows 0 and so
        // asks to collect again; the server refuses and the count stays 0.
        post("collectShow?showId=2", "");
        detail.findViewById(R.id.shou_cang_label).performClick();
        waitForToast("收藏失败");
        assertEquals("0", label(detail, R.id.collect_num));

        // This time the screen opens after collecting and shows 1; the collect is then cancelled
        // behind it, so the screen's cancel request fails and the count stays 1.
        post("collectShow?showId=3", "");
        GoodsDetailActivity collected = open(3);
        assertEquals("1", label(collected, R.id.collect_num));
        post("cancelCollectShow?showId=3", "");
        collected.findViewById(R.id.shou_cang_label).performClick();
        waitForToast("取消收藏失败");
        assertEquals("1", label(collected, R.id.collect_num));
    }

    /** Collect and the shop link do nothing while the detail has not come. */
    @Test
    public void tapsWithoutTheDetailDoNothing() throws Exception {
        login(BUYER_PHONE);
        // The server stops before the detail is requested, so no detail ever arrives.
        server.stop();
        GoodsDetailActivity detail = Robolectric.buildActivity(GoodsDetailActivity.class,
                new Intent().putExtra("showId", 1)).setup().get();
        waitForToast("请求失败，请检查您的网络");
        detail.findViewById(R.id.shou_cang_label).performClick();
        waitFor("taps to be taken again", () -> true);
        detail.findViewById(R.id.shop_link_label).performClick();
        // Neither tap had a detail to act on, so the shop link started no activity.
        assertNull(shadowOf(detail).getNextStartedActivity());
    }

    @Test
    public void commentOnShowReachesOwner() throws Exception {
        login(BUYER_PHONE);
        GoodsDetailActivity detail = detailFromHome();
        detail.findViewById(R.id.ping_lun_label).performClick();
        // The comment tap opened this dialog, and ShadowDialog returns the latest one shown.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.commit_comment).performClick();
        // An empty comment is stopped with a prompt.
        waitForToast("请输入评价内容");
        ((EditText) dialog.findViewById(R.id.comment_content)).setText("   ");
        // Three spaces pass the emptiness check but still end in 评价失败.
        dialog.findViewById(R.id.commit_comment).performClick();
        waitForToast("评价失败");
        ((EditText) dialog.findViewById(R.id.comment_content)).setText("裙子好看，M码有货吗");
        dialog.findViewById(R.id.commit_comment).performClick();
        waitForToast("评论成功");
        // A posted comment closes the dialog and raises the count to 1 on both the screen and the
        // server.
        assertFalse(dialog.isShowing());
        assertEquals("1", label(detail, R.id.comment_num));
        assertEquals(1, post("getShowDetailByShowId", "{\"showId\":1}").getAsJsonObject("data").get("comment_num").getAsInt());

        // The shop's owner logs in to see the message the comment produced.
        login(SHOP_PHONE);
        MainActivity owner = main();
        owner.findViewById(R.id.main_mime).performClick();
        tab(owner, R.id.main_mime).findViewById(R.id.tv_my_msg_notify).performClick();
        MessageActivity messages = next(owner, MessageActivity.class);
        RecyclerView list = messages.findViewById(R.id.load_main_layout);
        // Two rows means child 0 plus the one message.
        waitFor("message", () -> rows(list) == 2);
        View msg = row(list, 1);
        assertEquals("买家小王", text(msg, R.id.item_msg_name));
        // endsWith is used because the message text carries more before the comment itself.
        assertTrue(text(msg, R.id.item_msg_content).endsWith("裙子好看，M码有货吗"));
    }

    static RecyclerView goodsRows(Dialog dialog) {
        // The dialog list is measured and laid out by hand so it creates row views: width exactly
        // 1080, height up to 1920, then laid out at the measured height.
        RecyclerView rows = dialog.findViewById(R.id.dialog_commodity_recyclerView);
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        rows.layout(0, 0, 1080, rows.getMeasuredHeight());
        return rows;
    }

    static void tap(View row, int id, int times) {
        // Clicks the button the given number of times in a row, with no idling between clicks.
        for (int i = 0; i < times; i++) {
            row.findViewById(id).performClick();
        }
    }

    @Test
    public void addGoodsToCartThenOpenCart() throws Exception {
        login(BUYER_PHONE);
        GoodsDetailActivity detail = detailFromHome();
        detail.findViewById(R.id.add_shop_cart).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.dialog_commodity_submit).performClick();
        waitForToast("请至少选择一件商品");
        assertTrue(dialog.isShowing());

        RecyclerView rows = goodsRows(dialog);
        View dress = rows.getChildAt(0), cardigan = rows.getChildAt(1);
        assertEquals("碎花连衣裙", text(dress, R.id.dialog_commodity_title));
        // Six taps from 0 show 5, so the count stops at 5.
        tap(dress, R.id.number_add_btn, 6);
        assertEquals("5", text(dress, R.id.goods_num));
        // The dress goes to 5 − 1 = 4, and subtracting from the cardigan at 0 leaves it at 0.
        tap(dress, R.id.number_sub_btn, 1);
        tap(cardigan, R.id.number_sub_btn, 1);
        assertEquals("0", text(cardigan, R.id.goods_num));
        tap(cardigan, R.id.number_add_btn, 1);
        // Submits 4 dresses and 1 cardigan.
        dialog.findViewById(R.id.dialog_commodity_submit).performClick();
        waitForToast("加入购物车成功");
        // Success finishes the detail screen.
        assertTrue(detail.isFinishing());
        String cart = post("myShopcar", "{}").get("data").toString();
        // The trailing comma in each search keeps goods_id 1 from matching a longer id such as 10.
        assertTrue(cart, cart.contains("\"goods_id\":1,") && cart.contains("\"quantity\":4"));
        assertTrue(cart, cart.contains("\"goods_id\":2,") && cart.contains("\"quantity\":1"));

        GoodsDetailActivity again = open(1);
        // The cart icon opens the main screen on its cart tab and finishes the detail.
        again.findViewById(R.id.goods_detail_shop_cart_iv).performClick();
        MainActivity main = next(again, MainActivity.class);
        assertTrue(again.isFinishing());
        assertTrue(main.findViewById(R.id.main_shopping_cart).isSelected());
        RecyclerView shops = tab(main, R.id.main_shopping_cart).findViewById(R.id.shop_cart_xrecyc);
        // Three rows means child 0 plus the two shops now in the cart.
        waitFor("cart shops", () -> rows(shops) == 3);
        assertTrue(tab(main, R.id.main_shopping_cart).isShown());
        assertFalse(tab(main, R.id.main_home).isShown());
    }

    @Test
    public void scrolledGoodsRowsShowTheirOwnQuantity() throws Exception {
        login(SHOP_PHONE);
        boolean[] added = {false};
        // As the shop owner, the test adds a third goods item to show 1 through the API so the
        // dialog has more rows than fit; the flag is set from the reply's isSuccess.
        RetrofitService.createShowCommodity(LoginUtil.getToken(RuntimeEnvironment.getApplication()), 1, "0", 0, "草编包", "米色", "F",
                "59.00", RequestBody.create(MediaType.parse("image/png"), ShowJobsTest.PNG)).subscribe(r -> added[0] = r.isSuccess());
        waitFor("the third goods", () -> added[0]);
        login(BUYER_PHONE);
        open(1).findViewById(R.id.add_shop_cart).performClick();
        RecyclerView rows = goodsRows(ShadowDialog.getLatestDialog());
        // The height of one row, used to size the list to a single row and to scroll.
        int height = rows.getChildAt(0).getHeight();
        // One row on screen, and no rows kept aside: a row scrolled away is bound again for another.
        rows.setItemViewCacheSize(0);
        // The list now shows one row at a time.
        layOut(rows, 1080, height);
        // The first row's count becomes 2.
        tap(rows.getChildAt(0), R.id.number_add_btn, 2);
        // Scrolling by two row heights brings the third goods item to child 0; it must show its
        // own 0, not the 2 left in the reused row.
        rows.scrollBy(0, 2 * height);
        assertEquals("草编包", text(rows.getChildAt(0), R.id.dialog_commodity_title));
        assertEquals("0", text(rows.getChildAt(0), R.id.goods_num));
    }

    @Test
    public void addingOwnGoodsIsRefused() throws Exception {
        // The shop owner tries to add goods from its own show; the server refuses, the detail
        // stays open and the cart stays empty.
        login(SHOP_PHONE);
        GoodsDetailActivity detail = open(1);
        detail.findViewById(R.id.add_shop_cart).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        tap(goodsRows(dialog).getChildAt(0), R.id.number_add_btn, 1);
        dialog.findViewById(R.id.dialog_commodity_submit).performClick();
        waitForToast("商品加入购物车失败");
        assertFalse(detail.isFinishing());
        assertEquals("[]", post("myShopcar", "{}").get("data").toString());
    }

    @Test
    public void missingShowIsReported() throws Exception {
        login(BUYER_PHONE);
        // Show 99 does not exist, so both the screen's failure toast and the server's message are
        // expected.
        Robolectric.buildActivity(GoodsDetailActivity.class, new Intent().putExtra("showId", 99)).setup();
        waitFor("both failures", () -> ShadowToast.showedToast("商品详情信息获取失败") && ShadowToast.showedToast("该秀不存在"));
    }
}
