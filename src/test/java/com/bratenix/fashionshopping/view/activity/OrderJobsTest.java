/*
 * Runs the buyer's and the shop's order and after-sale jobs through the real screens: Mine, the
 * order list for one status, its order cards and goods rows, and the detail, logistics, review,
 * refund and waybill screens they open. Server state is set up with post calls, and the tests log
 * in as the account a call belongs to before making it. Results are checked both on screen and by
 * reading the order back through getOrderDetailByOrderId. Helpers lay out a RecyclerView at 1080
 * by 1920 before reading its children, because rows exist as child views only after layout.
 */
package com.bratenix.fashionshopping.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bratenix.fashionshopping.R;
import com.bratenix.fashionshopping.ServerTestBase;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import fashionserver.PaymentNotice;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Section D and S17-S22 of the jobs map: the buyer's and the shop's orders and after-sale, from
 * Mine through the order list and the screens it opens, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderJobsTest extends ServerTestBase {

    /**
     * The second shop account, whose orders the shop-view tests work on.
     */
    private static final String SHOP2_PHONE = "13900000002";

    /** Logs in, opens the app and its Mine tab (buyer view) and waits for the profile. */
    private MainActivity mine(String phone) throws Exception {
        login(phone);
        // Built after login, so the new MainActivity starts with the stored session.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.main_mime).performClick();
        // Mine's profile is filled by a server reply; a non-empty user_name means it has arrived.
        waitFor("profile", () -> !text(main.getWindow().getDecorView(), R.id.user_name).isEmpty());
        return main;
    }

    /** Mine in shop view: Mine → the role switch → the new MainActivity with the shop's Mine. */
    private MainActivity shopMine(String phone) throws Exception {
        MainActivity main = mine(phone);
        // The role switch starts a new MainActivity instead of changing the current one.
        main.findViewById(R.id.tv_role_type).performClick();
        MainActivity shop = next(main, MainActivity.class);
        // The shop's Mine shows its name in mine_nickname, not in the buyer view's user_name.
        waitFor("shop profile", () -> !text(shop.getWindow().getDecorView(), R.id.mine_nickname).isEmpty());
        return shop;
    }

    /** Taps an order entry on Mine and waits for the first page of the list. */
    private static OrderListActivity orders(Activity from, int entry) {
        from.findViewById(entry).performClick();
        OrderListActivity list = next(from, OrderListActivity.class);
        // Waits for either cards or the empty view, so the helper also serves statuses with no
        // orders.
        waitFor("orders", () -> !list.mList.isEmpty() || list.mEmptyView.getVisibility() == View.VISIBLE);
        return list;
    }

    /** The order card at this position (child 0 is the refresh header). */
    private static View order(OrderListActivity list, int i) {
        // Lays out first so the card exists as a child; index i maps to child i + 1, past the
        // refresh header.
        layOut(list.xRecyclerView, 1080, 1920);
        return list.xRecyclerView.getChildAt(i + 1);
    }

    /** A goods row inside an order card or the detail's goods list. */
    private static View goods(View card, int id, int i) {
        RecyclerView rows = card.findViewById(id);
        layOut(card, 1080, 1920);
        // Rows in a card's load_main_layout start at child 0, but the detail's order_goods_list
        // has an extra leading child, so goods i there is child i + 1.
        return rows.getChildAt(id == R.id.order_goods_list ? i + 1 : i);
    }

    /** Tells whether a shown TextView in the view has this text. */
    private static boolean shows(View v, String text) {
        // Depth-first search: a TextView counts only if it is shown and its text matches exactly,
        // and any view that is neither a TextView nor a group yields false.
        if (v instanceof TextView) {
            return v.isShown() && text.equals(((TextView) v).getText().toString());
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            if (shows(((ViewGroup) v).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    private static void confirmDialog() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Confirms the most recent AlertDialog; the tap that should have opened it must come right
        // before.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** Picks a row of the drop-down list (TitleListWindow) that the screen has just opened. */
    private static void pick(int position) {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView rows = popup.getContentView().findViewById(R.id.dp_title_listview);
        // Clicks row position with a null view and the position as the id, then idles the main
        // looper so the selection's handler runs before the caller's assertions.
        rows.performItemClick(null, position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private JsonObject detail(int orderId) throws Exception {
        // Reads the order as the account currently logged in; orderId goes into the JSON as a
        // number.
        return post("getOrderDetailByOrderId", "{\"orderId\":" + orderId + "}").getAsJsonObject("data");
    }

    private JsonObject line(int orderId, int index) throws Exception {
        // Index selects the order line in the detail's goods array.
        return detail(orderId).getAsJsonArray("goods").get(index).getAsJsonObject();
    }

    private static String s(JsonObject o, String key) {
        return o.get(key).getAsString();
    }

    @Test
    public void ordersByStatusArePagedAndAnEmptyListShowsItsView() throws Exception {
        // Creates seven more orders, one per goods id, before the list is opened.
        login(BUYER_PHONE);
        for (int goodsId : new int[]{2, 3, 4, 5, 6, 8, 9}) {
            post("createOrder", "{\"addrId\":1,\"payType\":\"alipay\",\"goods\":[{\"goodsId\":" + goodsId + ",\"quantity\":1}]}");
        }
        MainActivity main = mine(BUYER_PHONE);
        OrderListActivity all = orders(main, R.id.tv_my_all_order);
        assertEquals("全部订单", text(all.getWindow().getDecorView(), R.id.common_title_center_text));
        // The first page holds 10 orders; the eleventh arrives only with the second page.
        assertEquals(10, all.mList.size());
        assertEquals("共1件商品 合计：", text(order(all, 0), R.id.order_label));

        // Scrolling past the last card and reporting the idle scroll state is what makes the list
        // request its next page.
        all.xRecyclerView.scrollToPosition(11);
        layOut(all.xRecyclerView, 1080, 1920);
        all.xRecyclerView.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        waitFor("second page", () -> all.mList.size() == 11);
        // page counts the extra pages loaded: 1 after the second page, 2 after the third request,
        // which adds nothing and shows 没有更多了.
        assertEquals(4, (int) all.mList.get(10).getOrder_id());
        assertEquals(1, all.page);
        all.xRecyclerView.scrollToPosition(12);
        layOut(all.xRecyclerView, 1080, 1920);
        all.xRecyclerView.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        waitFor("end of the list", () -> {
            // Each poll scrolls and lays out again, so the footer is a laid-out child when its
            // text changes.
            all.xRecyclerView.scrollToPosition(12);
            layOut(all.xRecyclerView, 1080, 1920);
            return shows(all.xRecyclerView, "没有更多了");
        });
        assertEquals(2, all.page);
        assertEquals(11, all.mList.size());
        assertEquals(View.GONE, all.mEmptyView.getVisibility());

        // This buyer has no return or refund orders, so the empty view replaces the list.
        OrderListActivity returns = orders(main, R.id.tv_my_return_refund);
        assertEquals("退货退款", text(returns.getWindow().getDecorView(), R.id.common_title_center_text));
        assertEquals(View.VISIBLE, returns.mEmptyView.getVisibility());
        assertEquals(View.GONE, returns.xRecyclerView.getVisibility());
    }

    @Test
    public void cancelAnUnpaidOrder() throws Exception {
        // Order 1's payment was started and is being confirmed (status 2): it can only be cancelled.
        PaymentNotice.send(server, "FS20240520000001", "WAIT_BUYER_PAY");
        OrderListActivity list = orders(mine(BUYER_PHONE), R.id.tv_my_waiting_paying);
        View card = order(list, 0);
        assertEquals("小雅", text(card, R.id.shop_name));
        // The button label has two spaces between its characters.
        assertEquals("取  消", text(card, R.id.order_opt));
        card.findViewById(R.id.order_opt).performClick();
        confirmDialog();
        // After the cancel, the list reloads and must come back empty, with order 1 at status 7 on
        // the server.
        waitFor("reload", () -> list.mEmptyView.getVisibility() == View.VISIBLE);
        assertTrue(list.mList.isEmpty());
        assertEquals(7, detail(1).get("status").getAsInt());
    }

    @Test
    public void confirmReceipt() throws Exception {
        OrderListActivity list = orders(mine(BUYER_PHONE), R.id.tv_my_waiting_receive);
        // Two orders await receipt; the second card is order 3, the one that offers 确认收货.
        assertEquals(2, list.mList.size());
        View card = order(list, 1);
        assertEquals("确认收货", text(card, R.id.order_opt));
        card.findViewById(R.id.order_opt).performClick();
        confirmDialog();
        // After confirming, only order 2 remains and order 3 reads status 5.
        waitFor("reload", () -> list.mList.size() == 1);
        assertEquals(2, (int) list.mList.get(0).getOrder_id());
        assertEquals(5, detail(3).get("status").getAsInt());
    }

    @Test
    public void reviewAReceivedOrder() throws Exception {
        OrderListActivity list = orders(mine(BUYER_PHONE), R.id.tv_my_waiting_evaluate);
        View card = order(list, 0);
        assertEquals("评  论", text(card, R.id.order_opt));
        card.findViewById(R.id.order_opt).performClick();
        OrderDiscussActivity discuss = next(list, OrderDiscussActivity.class);
        assertEquals("小雅", text(discuss.getWindow().getDecorView(), R.id.shop_name));
        // Sets the review text on the activity's field directly instead of typing it.
        discuss.discuss_content.setText("版型很好，面料舒服");
        discuss.findViewById(R.id.discuss_btn).performClick();
        // The screen finishes on success; order 4 then reads status 6 with the text as its
        // evaluation.
        waitFor("review sent", discuss::isFinishing);
        JsonObject order = detail(4);
        assertEquals(6, order.get("status").getAsInt());
        assertEquals("版型很好，面料舒服", s(order, "evaluation"));
    }

    @Test
    public void reviewRefusedShowsFailure() throws Exception {
        OrderListActivity list = orders(mine(BUYER_PHONE), R.id.tv_my_waiting_evaluate);
        order(list, 0).findViewById(R.id.order_opt).performClick();
        OrderDiscussActivity discuss = next(list, OrderDiscussActivity.class);
        // Submitting an empty review must fail: toast, screen kept open, order 4 still at status
        // 5.
        discuss.findViewById(R.id.discuss_btn).performClick();
        waitForToast("评论失败");
        assertFalse(discuss.isFinishing());
        assertEquals(5, detail(4).get("status").getAsInt());
    }

    @Test
    public void orderDetailAndItsShipmentTraces() throws Exception {
        OrderListActivity list = orders(mine(BUYER_PHONE), R.id.tv_my_waiting_receive);
        View row = goods(order(list, 1), R.id.load_main_layout, 0);
        // This row shows no action button, and a tap on the row itself opens the order detail.
        assertEquals(View.GONE, row.findViewById(R.id.order_func).getVisibility());
        row.performClick();
        OrderDetailActivity detail = next(list, OrderDetailActivity.class);
        View d = detail.getWindow().getDecorView();
        waitFor("detail", () -> !text(d, R.id.order_code).isEmpty());
        assertEquals("3", text(d, R.id.order_code));
        assertEquals("2024-05-10 15:20:00", text(d, R.id.order_time));
        assertEquals("王小明", text(d, R.id.user_name));
        assertEquals("江苏省 南京市 玄武区 中山路1号", text(d, R.id.user_addr));
        assertEquals("阿May", text(d, R.id.shop_name));
        assertEquals("169.00", text(d, R.id.pay_price));
        assertEquals("顺丰速运", text(d, R.id.shipping_channel));
        assertEquals("宽松卫衣", text(goods(d, R.id.order_goods_list, 0), R.id.order_goods_title));

        // The customer-service button only toasts and starts no screen.
        detail.findViewById(R.id.connect_kefu).performClick();
        waitForToast("暂未开通客服");
        assertNull(shadowOf(detail).getNextStartedActivity());

        detail.findViewById(R.id.deliver_btn).performClick();
        LogisticActivity logistic = next(detail, LogisticActivity.class);
        // Three shipment traces are expected; child 1 of the laid-out list is the first trace,
        // after the header.
        waitFor("traces", () -> logistic.adapter.getItemCount() == 3);
        assertEquals("王小明", text(logistic.getWindow().getDecorView(), R.id.user_name));
        layOut(logistic.xRecyclerView, 1080, 1920);
        assertEquals("商家已发货，顺丰速运 运单号SF1000000001", text(logistic.xRecyclerView.getChildAt(1), R.id.logistic_text));
        assertEquals("2024-05-11 09:00:00", text(logistic.xRecyclerView.getChildAt(1), R.id.logistic_time));
    }

    @Test
    public void logisticsWithoutAWaybillShowsNoInformation() throws Exception {
        OrderListActivity list = orders(mine(BUYER_PHONE), R.id.tv_my_waiting_paying);
        goods(order(list, 0), R.id.load_main_layout, 0).performClick();
        OrderDetailActivity detail = next(list, OrderDetailActivity.class);
        waitFor("detail", () -> !text(detail.getWindow().getDecorView(), R.id.order_code).isEmpty());
        detail.findViewById(R.id.deliver_btn).performClick();
        LogisticActivity logistic = next(detail, LogisticActivity.class);
        // The unpaid order has no waybill, so the screen shows its no-information view and never
        // creates an adapter.
        assertEquals(View.VISIBLE, logistic.logistic_not_info.getVisibility());
        assertNull(logistic.adapter);
    }

    @Test
    public void askForAReturn() throws Exception {
        OrderListActivity list = orders(mine(BUYER_PHONE), R.id.tv_my_waiting_evaluate);
        View row = goods(order(list, 0), R.id.load_main_layout, 0);
        // A received, unreviewed line offers a return; tapping the row opens ApplyRefundActivity
        // for it.
        assertEquals("退货", text(row, R.id.order_func));
        row.performClick();
        ApplyRefundActivity apply = next(list, ApplyRefundActivity.class);
        assertEquals("格纹西装外套", text(apply.getWindow().getDecorView(), R.id.item_goods_name));
        // The reasons load from the server; the drop-down is opened only once all six are there.
        waitFor("reasons", () -> apply.reasonList.size() == 6);
        apply.findViewById(R.id.refund_reason_layout).performClick();
        // Picks the second reason in the drop-down.
        pick(1);
        assertEquals("尺码不合适", apply.refund_reason.getText().toString());
        apply.refund_detail.setText("偏小一码");
        apply.findViewById(R.id.refund_commit).performClick();
        waitFor("return asked", apply::isFinishing);
        JsonObject line = line(4, 0);
        // The line must then read status 21 with the chosen reason, the typed detail and a return
        // price of 299.00.
        assertEquals(21, line.get("status").getAsInt());
        assertEquals("尺码不合适", s(line, "reason_type"));
        assertEquals("偏小一码", s(line, "reason_detail"));
        assertEquals("299.00", s(line, "return_price"));
    }

    @Test
    public void returnRefusedShowsFailure() throws Exception {
        OrderListActivity list = orders(mine(BUYER_PHONE), R.id.tv_my_waiting_evaluate);
        goods(order(list, 0), R.id.load_main_layout, 0).performClick();
        ApplyRefundActivity apply = next(list, ApplyRefundActivity.class);
        // Submitting without a reason must fail: toast, screen kept open, the line still at status
        // 5.
        apply.findViewById(R.id.refund_commit).performClick();
        waitForToast("首页获取信息失败");
        assertFalse(apply.isFinishing());
        assertEquals(5, line(4, 0).get("status").getAsInt());
    }

    @Test
    public void enterTheReturnWaybill() throws Exception {
        login(BUYER_PHONE);
        post("applyReturnGoods", "{\"ogId\":\"5\",\"price\":299.00,\"reasonType\":\"质量问题\"}");
        login(SHOP_PHONE);
        post("agreeReturn", "{\"ogId\":5,\"addrId\":2}");
        OrderListActivity list = orders(mine(BUYER_PHONE), R.id.tv_my_return_refund);
        goods(order(list, 0), R.id.load_main_layout, 0).performClick();
        WriteLogisticActivity write = next(list, WriteLogisticActivity.class);
        assertEquals("填写退货物流", text(write.getWindow().getDecorView(), R.id.common_title_center_text));
        assertEquals("格纹西装外套", write.goodsName.getText().toString());
        write.findViewById(R.id.write_logistic_channel_layout).performClick();
        // Picks the second shipping channel.
        pick(1);
        write.shippingNoEdit.setText("ZTO3000000001");
        write.findViewById(R.id.write_logistic_commit).performClick();
        waitForToast("提交成功");
        assertTrue(write.isFinishing());
        JsonObject line = line(4, 0);
        assertEquals("中通快递", s(line, "return_shipping_channel"));
        assertEquals("ZTO3000000001", s(line, "return_shipping_no"));
        // Once the waybill is in, the shop's first allowed action on the line is agree_refund.
        assertEquals("agree_refund", shopActions(4));
    }

    private String shopActions(int orderId) throws Exception {
        // Leaves the shop account logged in for any later server call; returns "" when the line
        // allows no action.
        login(SHOP_PHONE);
        JsonArray actions = line(orderId, 0).getAsJsonArray("allow_action_list");
        return actions.size() == 0 ? "" : actions.get(0).getAsString();
    }

    @Test
    public void orderListRefusalsAndNetworkFailure() throws Exception {
        OrderListActivity list = orders(mine(BUYER_PHONE), R.id.tv_my_waiting_receive);
        // Meanwhile, on another device: order 2 is cancelled and order 3 signed for.
        post("cancelOrderBeforeShipping", "{\"orderId\":2}");
        post("orderSigned", "{\"orderId\":3,\"shippingNo\":\"SF1000000001\"}");
        order(list, 0).findViewById(R.id.order_opt).performClick();
        confirmDialog();
        waitForToast("取消订单失败");
        order(list, 1).findViewById(R.id.order_opt).performClick();
        confirmDialog();
        waitForToast("确认收货失败");
        assertEquals(2, list.mList.size());

        // With the server stopped, opening the detail must end in the network-failure toast.
        server.stop();
        goods(order(list, 1), R.id.load_main_layout, 0).performClick();
        next(list, OrderDetailActivity.class);
        waitForToast("请求失败，请检查您的网络");
    }

    @Test
    public void shopOrdersByStatusWithBadges() throws Exception {
        MainActivity shop = shopMine(SHOP2_PHONE);
        View v = shop.getWindow().getDecorView();
        // The status badges come from a reply of their own, so the test waits for the to-ship
        // count of 1; the shop view hides the to-pay entry.
        waitFor("badges (a reply of their own)", () -> "1".equals(text(v, R.id.tv_my_waiting_deliver)));
        assertEquals(View.GONE, v.findViewById(R.id.tv_my_waiting_paying).getVisibility());
        OrderListActivity list = orders(shop, R.id.rl_my_waiting_deliver);
        assertEquals("待发货", text(list.getWindow().getDecorView(), R.id.common_title_center_text));
        assertEquals(1, list.mList.size());
        View card = order(list, 0);
        // Shop cards hide the order-level button; each of the order's two goods rows offers 发货
        // instead.
        assertEquals(View.GONE, card.findViewById(R.id.order_opt).getVisibility());
        assertEquals("发货", text(goods(card, R.id.load_main_layout, 0), R.id.order_func));
        assertEquals("发货", text(goods(card, R.id.load_main_layout, 1), R.id.order_func));
    }

    @Test
    public void shipAnOrderLine() throws Exception {
        OrderListActivity list = orders(shopMine(SHOP2_PHONE), R.id.rl_my_waiting_deliver);
        goods(order(list, 0), R.id.load_main_layout, 0).performClick();
        WriteLogisticActivity write = next(list, WriteLogisticActivity.class);
        assertEquals("发货", text(write.getWindow().getDecorView(), R.id.common_title_center_text));
        write.findViewById(R.id.write_logistic_channel_layout).performClick();
        // Picks the first shipping channel and checks the label it sets.
        pick(0);
        assertEquals("顺丰速运", write.channelText.getText().toString());
        write.shippingNoEdit.setText("SF2000000002");
        write.findViewById(R.id.write_logistic_commit).performClick();
        waitForToast("提交成功");
        assertTrue(write.isFinishing());

        // Reads back as the buyer: the shipped line must read status 4 with the entered waybill
        // number.
        login(BUYER_PHONE);
        JsonObject line = line(2, 0);
        assertEquals(4, line.get("status").getAsInt());
        assertEquals("SF2000000002", s(line, "shipping_no"));
    }

    @Test
    public void waybillChecksAndRefusal() throws Exception {
        OrderListActivity list = orders(shopMine(SHOP2_PHONE), R.id.rl_my_waiting_deliver);
        goods(order(list, 0), R.id.load_main_layout, 0).performClick();
        WriteLogisticActivity write = next(list, WriteLogisticActivity.class);
        // Both checks run before any request, so the toast text can be read right after each
        // click: first the missing channel, then the missing number.
        write.findViewById(R.id.write_logistic_commit).performClick();
        assertEquals("请选择物流公司", ShadowToast.getTextOfLatestToast());
        write.findViewById(R.id.write_logistic_channel_layout).performClick();
        pick(0);
        write.findViewById(R.id.write_logistic_commit).performClick();
        assertEquals("请输入物流单号", ShadowToast.getTextOfLatestToast());
        // Meanwhile the line was shipped from another device.
        post("orderShipped", "{\"ogId\":2,\"shippingChannel\":\"顺丰速运\",\"shippingNo\":\"SF1\"}");
        // The line was shipped meanwhile, so the server refuses this waybill and the screen stays
        // open.
        write.shippingNoEdit.setText("SF2");
        write.findViewById(R.id.write_logistic_commit).performClick();
        waitForToast("首页获取信息失败");
        assertFalse(write.isFinishing());
    }

    @Test
    public void agreeToAReturnAtTheDefaultOrAnotherAddress() throws Exception {
        login(BUYER_PHONE);
        post("applyReturnGoods", "{\"ogId\":\"5\",\"price\":299.00,\"reasonType\":\"质量问题\"}");
        login(SHOP_PHONE);
        // Adds a second shop address and keeps its id to check the final return address.
        int other = post("createAddr", "{\"name\":\"小雅仓库\",\"telephone\":\"13900000011\",\"province\":\"浙江省\","
                + "\"city\":\"杭州市\",\"county\":\"上城区\",\"detail\":\"仓库路2号\"}").getAsJsonObject("data").get("addr_id").getAsInt();
        MainActivity shop = shopMine(SHOP_PHONE);
        waitFor("return badge", () -> "1".equals(text(shop.getWindow().getDecorView(), R.id.tv_my_return_refund)));
        OrderListActivity list = orders(shop, R.id.rl_my_return_refund);
        View row = goods(order(list, 0), R.id.load_main_layout, 0);
        assertEquals("同意退货", text(row, R.id.order_func));
        row.performClick();
        DealRefundActivity deal = next(list, DealRefundActivity.class);
        View d = deal.getWindow().getDecorView();
        assertEquals("退货处理", text(d, R.id.common_title_center_text));
        assertEquals("质量问题", text(d, R.id.refund_reason));
        // The default return address is id 2, loaded from the server when the screen opens.
        waitFor("default return address", () -> deal.chooseAddrId == 2);
        assertEquals("小雅", text(d, R.id.user_name));
        assertEquals("浙江省 杭州市 西湖区 文三路100号", text(d, R.id.user_addr));

        deal.findViewById(R.id.user_addr_edit).performClick();
        AddressChooseActivity chooser = next(deal, AddressChooseActivity.class);
        waitFor("addresses", () -> chooser.adapter.getItemCount() == 2);
        layOut(chooser.xRecyclerView, 1080, 1920);
        // Child 2 of the laid-out chooser is its second address, after the header; choosing it
        // finishes the chooser.
        chooser.xRecyclerView.getChildAt(2).findViewById(R.id.address_choose).performClick();
        assertTrue(chooser.isFinishing());
        // Robolectric does not pass the chooser's result back by itself, so the test hands its
        // result code and intent to the deal screen.
        shadowOf(deal).receiveResult(chooser.getIntent(), shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        assertEquals("小雅仓库", text(d, R.id.user_name));

        deal.findViewById(R.id.refund_deal_commit).performClick();
        waitFor("return agreed", deal::isFinishing);
        JsonObject line = line(4, 0);
        // Agreeing must set the line to status 22 with the newly chosen address as its return
        // address.
        assertEquals(22, line.get("status").getAsInt());
        assertEquals(other, line.getAsJsonObject("return_addr").get("addr_id").getAsInt());
    }

    @Test
    public void agreeReturnWithoutAnAddressIsRefused() throws Exception {
        login(BUYER_PHONE);
        post("applyReturnGoods", "{\"ogId\":\"5\",\"price\":299.00,\"reasonType\":\"质量问题\"}");
        login(SHOP_PHONE);
        // Deleting address 2 leaves the shop with no address for the return.
        post("deleteAddr", "{\"addrId\":2}");
        OrderListActivity list = orders(shopMine(SHOP_PHONE), R.id.rl_my_return_refund);
        goods(order(list, 0), R.id.load_main_layout, 0).performClick();
        DealRefundActivity deal = next(list, DealRefundActivity.class);
        waitForToast("首页获取信息失败");
        // The count of toasts shown so far tells the failure after the commit apart from the one
        // shown when the screen opened.
        int shown = ShadowToast.shownToastCount();
        deal.findViewById(R.id.refund_deal_commit).performClick();
        waitFor("refusal", () -> ShadowToast.shownToastCount() == shown + 1);
        assertEquals("首页获取信息失败", ShadowToast.getTextOfLatestToast());
        assertFalse(deal.isFinishing());
        // The refusal leaves the line at status 21 and the screen open.
        assertEquals(21, line(4, 0).get("status").getAsInt());
    }

    @Test
    public void agreeToARefund() throws Exception {
        login(BUYER_PHONE);
        post("applyReturnGoods", "{\"ogId\":\"2\",\"price\":119.00,\"reasonType\":\"不想要了\"}");
        OrderListActivity list = orders(shopMine(SHOP2_PHONE), R.id.rl_my_return_refund);
        View row = goods(order(list, 0), R.id.load_main_layout, 0);
        assertEquals("同意退款", text(row, R.id.order_func));
        row.performClick();
        DealRefundActivity deal = next(list, DealRefundActivity.class);
        View d = deal.getWindow().getDecorView();
        assertEquals("退款处理", text(d, R.id.common_title_center_text));
        // A refund without a returned item hides the address section and shows the amount as "¥
        // 119.00".
        assertEquals(View.GONE, d.findViewById(R.id.addr_layout).getVisibility());
        assertEquals("¥ 119.00", text(d, R.id.refund_amount));
        deal.findViewById(R.id.refund_deal_commit).performClick();
        waitFor("refund agreed", deal::isFinishing);
        assertEquals(8, line(2, 0).get("status").getAsInt());
    }
}
