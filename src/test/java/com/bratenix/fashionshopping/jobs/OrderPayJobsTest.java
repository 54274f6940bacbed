/*
 * Robolectric tests that take a buyer through confirming, paying and addressing orders, checking
 * both what the screens show and what the test server then reports through post. Most tests start
 * at confirmFromCart, which builds the main screen, ticks the shops in the cart tab and waits for
 * the confirm screen to have its rows bound. Without the ShadowPaidPayTask shadow, a payment ends
 * in the 支付失败 toast while the order is still created; with the shadow, the payment succeeds. tap,
 * list, lastPayment and field are static so that PayTierJobTest can reuse them.
 */
package com.bratenix.fashionshopping.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.bratenix.fashionshopping.R;
import com.bratenix.fashionshopping.ServerTestBase;
import com.bratenix.fashionshopping.ShadowPaidPayTask;
import com.bratenix.fashionshopping.view.activity.AddressChooseActivity;
import com.bratenix.fashionshopping.view.activity.MainActivity;
import com.bratenix.fashionshopping.view.activity.OrderListActivity;
import com.bratenix.fashionshopping.view.activity.ShopCartMakeMessageActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Map;

import fashionserver.StubServer;

/** Confirm the order, pay it, choose its delivery address. */
@RunWith(RobolectricTestRunner.class)
public class OrderPayJobsTest extends ServerTestBase {

    /** A tap, then the frame passes (Butterknife ignores a second tap within one frame). */
    static void tap(Activity a, int id) {
        a.findViewById(id).performClick();
        // Runs the tasks posted to the main looper after the click, so a later tap in the same
        // test is not treated as part of the same frame and dropped.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The list, after laying the screen out phone-sized so its rows exist. */
    static ViewGroup list(Activity a, int id) {
        // Lays the whole window out again on each call, so rows that arrived since the last call
        // get views; before a layout, the list may hold no child views at all.
        layOut(a.getWindow().getDecorView(), 1080, 1920);
        return a.findViewById(id);
    }

    /** Cart tab → tick every shop → 结算: the confirm screen with its data landed. */
    private ShopCartMakeMessageActivity confirmFromCart(int shops) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.main_shopping_cart).performClick();
        // The cart list has one more child than there are shops because its child 0 is not a shop
        // row; with two shops, this waits for three children.
        waitFor("cart", () -> list(main, R.id.shop_cart_xrecyc).getChildCount() == shops + 1);
        ViewGroup cart = list(main, R.id.shop_cart_xrecyc);
        for (int i = 1; i <= shops; i++) {
            // Children 1 to shops are the shop rows, and ticking each shop's choose box selects it
            // for settlement.
            cart.getChildAt(i).findViewById(R.id.shop_cart_title_choose).performClick();
        }
        main.findViewById(R.id.settle_btn).performClick();
        ShopCartMakeMessageActivity confirm = next(main, ShopCartMakeMessageActivity.class);
        // The same one-extra-child rule holds on the confirm screen: the shop rows exist once the
        // count reaches shops + 1.
        waitFor("confirm info", () -> list(confirm, R.id.order_goods_into).getChildCount() == shops + 1);
        return confirm;
    }

    /**
     * Returns the first page, up to 10, of the buyer's orders (userType 0) with the given status;
     * the tests count status 0 as unpaid.
     */
    private JsonArray orders(int status) throws Exception {
        return post("getOrderList", "{\"userType\":0,\"status\":" + status + ",\"page\":0,\"limit\":10}")
                .getAsJsonArray("data");
    }

    @Test
    public void confirmAndCreateOrderFromCart() throws Exception {
        login(BUYER_PHONE);
        // Adds goods 1 once and goods 2 twice; together with what the cart already holds for shop
        // 3, this puts two shops on the confirm screen.
        post("addToShopcar", "{\"goods\":[{\"goodsId\":1,\"quantity\":1},{\"goodsId\":2,\"quantity\":2}]}");
        ShopCartMakeMessageActivity confirm = confirmFromCart(2);
        View root = confirm.getWindow().getDecorView();
        assertEquals("王小明", text(root, R.id.user_name));
        assertEquals("13800000000", text(root, R.id.user_iphone));
        assertEquals("江苏省 南京市 玄武区 中山路1号", text(root, R.id.user_addr));
        // shop 3: goods 10 (99); shop 1: goods 1 (159) + 2 x goods 2 (89) - the whole show's 20
        assertEquals("416.00", text(root, R.id.pay_amount));
        ViewGroup shops = list(confirm, R.id.order_goods_into);
        // Child 1 is shop 3's row, so shop 1 is child 2.
        View shop1 = shops.getChildAt(2);
        assertEquals("小雅", text(shop1, R.id.shop_name));
        // Shop 1's own total after its 20 off is 159 + 178 − 20 = 317.
        assertEquals("￥317.00", text(shop1, R.id.total_amount));
        assertEquals("￥20.00", text(shop1, R.id.goods_coupon));
        ListView goods = shop1.findViewById(R.id.order_goods_info_list);
        assertEquals(2, goods.getChildCount());
        // Child 1 of the goods list is the second item, the one ordered twice.
        assertEquals("针织开衫", text(goods.getChildAt(1), R.id.item_goods_name));
        assertEquals("X 2", text(goods.getChildAt(1), R.id.item_goods_quantity));

        confirm.findViewById(R.id.go_pay_btn).performClick();
        waitForToast("支付失败");
        // A failed payment leaves the confirm screen open so the buyer can try again.
        assertFalse(confirm.isFinishing());
        // One unpaid order existed before this test (payWithoutAddressIsRefused counts it), plus
        // one new order per shop: 1 + 2 = 3.
        assertEquals(3, orders(0).size());
        // Creating the orders empties the cart.
        assertEquals(0, post("myShopcar", "{}").getAsJsonArray("data").size());

        // Paying again supersedes the unpaid pair: one set of unpaid orders stays.
        ShadowToast.reset();
        confirm.findViewById(R.id.go_pay_btn).performClick();
        waitForToast("支付失败");
        assertEquals(3, orders(0).size());
    }

    /** The server's last payment (made with each order string; the app hands the string to the SDK only). */
    static Object lastPayment(StubServer server) throws Exception {
        // Walks the reflected payments map and keeps the value its iterator yields last; with an
        // empty map the result stays null, which serverDownIsReported checks.
        Object last = null;
        for (Object p : ((Map<?, ?>) field(field(server, "store"), "payments")).values()) {
            last = p;
        }
        return last;
    }

    static Object field(Object o, String name) throws Exception {
        // getDeclaredField finds only a field declared on the object's own class, not an inherited
        // one, and throws NoSuchFieldException when there is none; setAccessible lets a private
        // field be read.
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    @Test
    @Config(shadows = ShadowPaidPayTask.class)
    public void payUnpaidOrderFromOrderList() throws Exception {
        login(BUYER_PHONE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.main_mime).performClick();
        // The Mine tab's entry view does not exist right after the tab click, so the test waits
        // for it.
        waitFor("mine", () -> main.findViewById(R.id.tv_my_waiting_paying) != null);
        main.findViewById(R.id.tv_my_waiting_paying).performClick();
        OrderListActivity list = next(main, OrderListActivity.class);
        // Child 0 of the order list is not an order, so the first order row is child 1; the wait
        // ends once that row's action button exists.
        waitFor("orders", () -> list(list, R.id.order_list).getChildAt(1).findViewById(R.id.order_opt) != null);
        View order = list(list, R.id.order_list).getChildAt(1);
        assertEquals("立即支付", text(order, R.id.order_opt));
        order.findViewById(R.id.order_opt).performClick();
        ShopCartMakeMessageActivity confirm = next(list, ShopCartMakeMessageActivity.class);
        // 159.00 is the amount of the unpaid order the buyer already has, so this waits until that
        // order's data reaches the confirm screen.
        waitFor("confirm info", () -> "159.00".equals(text(confirm.getWindow().getDecorView(), R.id.pay_amount)));

        confirm.findViewById(R.id.go_pay_btn).performClick();
        waitForToast("支付成功");
        // On success, the app opens the order list on its 待收货 page and finishes the confirm
        // screen.
        OrderListActivity paid = next(confirm, OrderListActivity.class);
        assertTrue(confirm.isFinishing());
        assertEquals("待收货", text(paid.getWindow().getDecorView(), R.id.common_title_center_text));
    }

    @Test
    public void chooseDeliveryAddress() throws Exception {
        login(BUYER_PHONE);
        // Adds a second address next to the buyer's existing one.
        post("createAddr", "{\"name\":\"李四\",\"telephone\":\"13811112222\",\"province\":\"浙江省\","
                + "\"city\":\"杭州市\",\"county\":\"西湖区\",\"detail\":\"文三路5号\"}");
        ShopCartMakeMessageActivity confirm = confirmFromCart(1);
        confirm.findViewById(R.id.user_addr_edit).performClick();
        AddressChooseActivity chooser = next(confirm, AddressChooseActivity.class);
        // The list holds child 0 and two address rows; child 2 is the address just created.
        waitFor("addresses", () -> list(chooser, R.id.order_goods_into).getChildCount() == 3);
        View choose = list(chooser, R.id.order_goods_into).getChildAt(2).findViewById(R.id.address_choose);
        assertEquals(View.VISIBLE, choose.getVisibility());
        choose.performClick();
        assertTrue(chooser.isFinishing());
        // Robolectric does not hand a finished activity's result back by itself, so the chooser's
        // result code and intent are delivered to the confirm screen here.
        shadowOf(confirm).receiveResult(chooser.getIntent(), shadowOf(chooser).getResultCode(),
                shadowOf(chooser).getResultIntent());
        View root = confirm.getWindow().getDecorView();
        assertEquals("李四", text(root, R.id.user_name));
        assertEquals("浙江省 杭州市 西湖区 文三路5号", text(root, R.id.user_addr));

        confirm.findViewById(R.id.go_pay_btn).performClick();
        waitForToast("支付失败");
        // The first unpaid order in the reply is expected to be the one just made, and it must
        // carry the chosen address.
        JsonObject made = orders(0).get(0).getAsJsonObject();
        assertEquals("李四", made.getAsJsonObject("address").get("name").getAsString());
    }

    @Test
    public void payWithoutAddressIsRefused() throws Exception {
        login(BUYER_PHONE);
        // Removes address 1 so the confirm screen has no address to show.
        post("deleteAddr", "{\"addrId\":1}");
        ShopCartMakeMessageActivity confirm = confirmFromCart(1);
        assertEquals("", text(confirm.getWindow().getDecorView(), R.id.user_name));
        confirm.findViewById(R.id.go_pay_btn).performClick();
        waitForToast("请选择收货地址");
        // There is still the one earlier order and the one cart item, so the refusal changed
        // neither.
        assertEquals(1, orders(0).size());
        assertEquals(1, post("myShopcar", "{}").getAsJsonArray("data").size());
    }

    @Test
    public void createOrderFailuresAreShown() throws Exception {
        login(BUYER_PHONE);
        ShopCartMakeMessageActivity confirm = confirmFromCart(1);
        // tap idles after each click, so choosing WeChat and then paying count as two separate
        // taps.
        tap(confirm, R.id.wechat_pay);
        tap(confirm, R.id.go_pay_btn);
        // With WeChat chosen, order creation fails and the order count stays at 1.
        waitForToast("创建订单失败");
        assertEquals(1, orders(0).size());
        tap(confirm, R.id.alipay_pay);
        // With the server stopped, the next pay tap fails at the network level and shows the
        // network-error toast.
        server.stop();
        confirm.findViewById(R.id.go_pay_btn).performClick();
        waitForToast("请求失败，请检查您的网络");
    }
}
