/*
 * Drives the cart tab of MainActivity end to end against the test server under Robolectric.
 * openCart seeds the cart through the API, opens the tab and fills the shared fields that the
 * goods, total and quantity helpers read from. Each test then taps ticks, quantity buttons, settle
 * and long-press delete in the UI. It checks the results both on screen and in the server's own
 * cart, which it reads back through myShopcar.
 */
package com.bratenix.fashionshopping.jobs;

import static com.bratenix.fashionshopping.jobs.HomeShopJobsTest.label;
import static com.bratenix.fashionshopping.jobs.HomeShopJobsTest.main;
import static com.bratenix.fashionshopping.jobs.HomeShopJobsTest.row;
import static com.bratenix.fashionshopping.jobs.HomeShopJobsTest.rows;
import static com.bratenix.fashionshopping.jobs.HomeShopJobsTest.tab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bratenix.fashionshopping.R;
import com.bratenix.fashionshopping.ServerTestBase;
import com.bratenix.fashionshopping.view.activity.MainActivity;
import com.bratenix.fashionshopping.view.activity.ShopActivity;
import com.bratenix.fashionshopping.view.activity.ShopCartMakeMessageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Job C: the cart tab — ticking, totals, quantities, removing and settling. */
@RunWith(RobolectricTestRunner.class)
public class CartJobsTest extends ServerTestBase {

    /**
     * Set by openCart, so every test must call it before using goods() or total().
     */
    MainActivity main;
    View cartTab;
    RecyclerView shops;

    /** Logs the buyer in with goods 1 ×1 and 2 ×2 (shop 1) added to the seeded goods 10 ×1 (shop 3), opens the cart tab. */
    void openCart() throws Exception {
        login(BUYER_PHONE);
        post("addToShopcar", "{\"goods\":[{\"goodsId\":1,\"quantity\":1},{\"goodsId\":2,\"quantity\":2}]}");
        main = main();
        main.findViewById(R.id.main_shopping_cart).performClick();
        cartTab = tab(main, R.id.main_shopping_cart);
        shops = cartTab.findViewById(R.id.shop_cart_xrecyc);
        // The adapter count includes the refresh header, so 3 means the two shop rows have
        // arrived.
        waitFor("two shops", () -> rows(shops) == 3);
    }

    /** Goods row g of shop row s (shop rows count from 1). */
    View goods(int s, int g) {
        // Each shop row carries a nested list of its goods, found under the same id the outer
        // lists use; g counts from 0, since this inner list has no header.
        RecyclerView inner = row(shops, s).findViewById(R.id.load_main_layout);
        return inner.getChildAt(g);
    }

    String total() {
        return label(main, R.id.total_amount);
    }

    /**
     * Reads the server's cart, not the screen, and returns 0 when the goods is absent, for example
     * after a delete.
     */
    int quantity(int goodsId) throws Exception {
        String cart = post("myShopcar", "{}").get("data").toString();
        // The trailing comma keeps goods 1 from matching goods 10.
        int at = cart.indexOf("\"goods_id\":" + goodsId + ",");
        if (at < 0) {
            return 0;
        }
        // 11 is the length of the "quantity": key, so q points at the first digit; the parse runs
        // to the next '}', so quantity must be the object's last field.
        int q = cart.indexOf("\"quantity\":", at) + 11;
        return Integer.parseInt(cart.substring(q, cart.indexOf('}', q)));
    }

    @Test
    public void cartTicksTotalsQuantitiesRemovesAndSettles() throws Exception {
        openCart();
        assertEquals("阿May", text(row(shops, 1), R.id.shop_name));
        assertEquals("小雅", text(row(shops, 2), R.id.shop_name));
        assertEquals("针织开衫", text(goods(2, 1), R.id.goods_name));
        // Nothing is ticked yet, so the total is "0" and settling is refused with a toast.
        assertEquals("0", total());
        cartTab.findViewById(R.id.settle_btn).performClick();
        waitForToast("请选择至少一件商品");
        // Tapping a shop's name opens its page; the cart in main stays live for the steps that
        // follow.
        row(shops, 2).findViewById(R.id.shop_name).performClick();
        ShopActivity shop = next(main, ShopActivity.class);
        waitFor("shop header", () -> "165cm".equals(label(shop, R.id.height)));

        // Worked totals: goods 1 alone is 159.00; ticking the shop header adds goods 2 ×2 for
        // 337.00 (178 for the pair); ticking goods 10 in the other shop adds 99 for 436.00.
        goods(2, 0).findViewById(R.id.shop_cart_title_choose_ll).performClick();
        assertEquals("159.00", total());
        row(shops, 2).findViewById(R.id.shop_cart_title_choose).performClick();
        assertEquals("337.00", total());
        goods(1, 0).findViewById(R.id.shop_cart_title_choose_ll).performClick();
        assertEquals("436.00", total());

        // Raising goods 2 from 2 to 3 adds one more unit, 89, so 436.00 becomes 525.00; the screen
        // updates at once, and the server is checked after the success toast.
        goods(2, 1).findViewById(R.id.number_add_btn).performClick();
        assertEquals("3", text(goods(2, 1), R.id.goods_num));
        assertEquals("525.00", total());
        waitForToast("修改商品数量成功");
        assertEquals(3, quantity(2));
        // Goods 1 is already at 1, so the minus button leaves it at 1 both on screen and on the
        // server.
        goods(2, 0).findViewById(R.id.number_sub_btn).performClick();
        assertEquals("1", text(goods(2, 0), R.id.goods_num));
        assertEquals(1, quantity(1));

        cartTab.findViewById(R.id.settle_btn).performClick();
        ShopCartMakeMessageActivity confirm = next(main, ShopCartMakeMessageActivity.class);
        // The confirm page receives the ticked lines as a JSON string extra, each with its current
        // quantity.
        String picked = confirm.getIntent().getStringExtra("shopCartGoodsInfoList");
        assertTrue(picked, picked.contains("{\"goodsId\":10,\"quantity\":1}")
                && picked.contains("{\"goodsId\":1,\"quantity\":1}") && picked.contains("{\"goodsId\":2,\"quantity\":3}"));
        waitFor("order total", () -> "505.00".equals(label(confirm, R.id.pay_amount)));

        // Long-press asks for confirmation in a dialog; deleting goods 10 empties the first shop,
        // so its row goes and the total resets to "0".
        goods(1, 0).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.apply_cancel_dialog_confirm).performClick();
        waitForToast("删除商品成功");
        waitFor("one shop left", () -> rows(shops) == 2);
        assertEquals("小雅", text(row(shops, 1), R.id.shop_name));
        assertEquals("0", total());
        assertEquals(0, quantity(10));
    }

    @Test
    public void cartChangesRefusedByServer() throws Exception {
        openCart();
        // Goods 10 is removed on the server behind the app's back, so both the app's quantity
        // change and its delete on that row get a failure reply, and the list keeps its 3 rows.
        post("moveFromShopcar", "{\"goodsId\":10,\"quantity\":1}");
        goods(1, 0).findViewById(R.id.number_add_btn).performClick();
        waitForToast("修改商品数量失败");
        goods(1, 0).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.apply_cancel_dialog_confirm).performClick();
        waitForToast("删除商品失败");
        assertEquals(3, rows(shops));
    }
}
