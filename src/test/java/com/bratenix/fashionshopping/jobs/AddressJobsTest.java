/*
 * Robolectric tests that drive the address screens against the server from ServerTestBase, logged
 * in as the buyer. Each screen is reached from the one before through next(): Mine tab, then the
 * address list, then the add/edit form, then the area picker, whose result is handed back by hand.
 * Every test checks both what the screens show and what the server's myAddrList reply holds
 * afterwards. The buyer starts with one address, so a list of 2 rows is the header plus that
 * address.
 */
package com.bratenix.fashionshopping.jobs;

import static com.bratenix.fashionshopping.jobs.AccountJobsBase.type;
import static com.bratenix.fashionshopping.jobs.OrderPayJobsTest.list;
import static com.bratenix.fashionshopping.jobs.OrderPayJobsTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.bratenix.fashionshopping.R;
import com.bratenix.fashionshopping.ServerTestBase;
import com.bratenix.fashionshopping.view.activity.AddressAddActivity;
import com.bratenix.fashionshopping.view.activity.AddressChooseActivity;
import com.bratenix.fashionshopping.view.activity.MainActivity;
import com.bratenix.fashionshopping.view.activity.SelectAreaActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Manage delivery addresses: Mine → 地址管理. */
@RunWith(RobolectricTestRunner.class)
public class AddressJobsTest extends ServerTestBase {

    /**
     * Kept across calls within one test, so a second addressManager reuses the Mine tab; JUnit
     * builds a new test instance for each test, so it starts null every time.
     */
    private MainActivity main;

    /** Mine tab → 地址管理, with the list landed (rows: header + addresses). */
    private AddressChooseActivity addressManager(int rows) {
        if (main == null) {
            main = Robolectric.buildActivity(MainActivity.class).setup().get();
            tap(main, R.id.main_mime);
        }
        tap(main, R.id.tv_my_address_manager);
        AddressChooseActivity chooser = next(main, AddressChooseActivity.class);
        // rows counts the header plus one row per address. Waiting for that count means the
        // server's reply has landed: 2 for the buyer's one address, 1 for none.
        waitFor("addresses", () -> list(chooser, R.id.order_goods_into).getChildCount() == rows);
        return chooser;
    }

    /**
     * Index i counts children from 0, header included, so the first address or area entry is row
     * 1.
     */
    private View row(Activity a, int id, int i) {
        return list(a, id).getChildAt(i);
    }

    /** Taps the area row with this name once the list shows it. */
    private void pickArea(SelectAreaActivity area, int i, String name) {
        // The row can be null until that level's data lands. Matching the name also waits out the
        // previous level's rows at the same index.
        waitFor(name, () -> row(area, R.id.choice_area_recyclerView_text, i) != null
                && name.equals(text(row(area, R.id.choice_area_recyclerView_text, i), R.id.tv_name)));
        row(area, R.id.choice_area_recyclerView_text, i).performClick();
    }

    /**
     * Asks the server directly, with the token that login saved, so the checks do not rely on the
     * screens.
     */
    private JsonArray addresses() throws Exception {
        return post("myAddrList", "{}").getAsJsonArray("data");
    }

    @Test
    public void addAddressWithAreaAsDefault() throws Exception {
        login(BUYER_PHONE);
        AddressChooseActivity manager = addressManager(2);
        // The manager opened from Mine hides the pick mark on the address row.
        assertEquals(View.GONE, row(manager, R.id.order_goods_into, 1).findViewById(R.id.address_choose).getVisibility());
        tap(manager, R.id.add_address);
        AddressAddActivity add = next(manager, AddressAddActivity.class);
        type(add, R.id.user_name_edit, "赵六");
        type(add, R.id.user_phone_edit, "13822223333");
        type(add, R.id.addr_detail_edit, "北京东路9号");
        tap(add, R.id.user_addr);
        SelectAreaActivity area = next(add, SelectAreaActivity.class);
        // Each pick waits for the next level's list: province, then city, then district, at rows
        // 1, 1 and 2.
        pickArea(area, 1, "江苏省");
        pickArea(area, 1, "南京市");
        pickArea(area, 2, "鼓楼区");
        tap(area, R.id.choice_area_confirm_btn);
        assertTrue(area.isFinishing());
        // The picker's result is passed to the form by hand: the request intent, the result code
        // and the result data.
        shadowOf(add).receiveResult(area.getIntent(), shadowOf(area).getResultCode(), shadowOf(area).getResultIntent());
        assertEquals("江苏省 南京市 鼓楼区", text(add.getWindow().getDecorView(), R.id.user_addr_text));
        tap(add, R.id.set_default_addr);
        tap(add, R.id.add_address);
        waitForToast("创建成功");
        assertTrue(add.isFinishing());
        // The new address comes first in the reply; a size of 2 shows the old one was kept.
        JsonObject made = addresses().get(0).getAsJsonObject();
        assertEquals(2, addresses().size());
        assertEquals("赵六", made.get("name").getAsString());
        assertEquals("鼓楼区", made.get("county").getAsString());
        assertEquals(1, made.get("is_default").getAsInt());
    }

    /** A second province tapped before the first one's cities show is taken as the province. */
    @Test
    public void secondProvinceBeforeTheCitiesShow() throws Exception {
        login(BUYER_PHONE);
        SelectAreaActivity area = Robolectric.buildActivity(SelectAreaActivity.class).setup().get();
        pickArea(area, 1, "江苏省");
        // The main looper does not run during the sleep, so the cities request for the first
        // province cannot show its reply before the second province, at row 2, is tapped.
        Thread.sleep(500);
        row(area, R.id.choice_area_recyclerView_text, 2).performClick();
        pickArea(area, 1, "杭州市");
        // Both labels follow the second province, not the first one tapped.
        assertEquals("浙江省", text(area.getWindow().getDecorView(), R.id.choice_area_province_text));
        assertEquals("杭州市", text(area.getWindow().getDecorView(), R.id.choice_area_city_text));
    }

    @Test
    public void editThenDeleteAddress() throws Exception {
        login(BUYER_PHONE);
        AddressChooseActivity manager = addressManager(2);
        row(manager, R.id.order_goods_into, 1).findViewById(R.id.edit_address).performClick();
        AddressAddActivity edit = next(manager, AddressAddActivity.class);
        View root = edit.getWindow().getDecorView();
        assertEquals("王小明", text(root, R.id.user_name_edit));
        assertEquals("江苏省 南京市 玄武区", text(root, R.id.user_addr_text));
        type(edit, R.id.addr_detail_edit, "中山路2号");
        tap(edit, R.id.add_address);
        waitForToast("修改成功");
        assertTrue(edit.isFinishing());
        assertEquals("中山路2号", addresses().get(0).getAsJsonObject().get("detail").getAsString());

        // The same manager list is used again; row 1 is still the edited address.
        row(manager, R.id.order_goods_into, 1).findViewById(R.id.edit_address).performClick();
        AddressAddActivity delete = next(manager, AddressAddActivity.class);
        tap(delete, R.id.del_address);
        waitForToast("删除成功");
        assertTrue(delete.isFinishing());
        assertEquals(0, addresses().size());
        // With no address left, the list waits for the header alone, and the empty-list toast
        // follows.
        addressManager(1);
        waitForToast("尚未添加收货地址");
    }

    @Test
    public void missingFieldsAndAreaLevelsAreRefused() throws Exception {
        login(BUYER_PHONE);
        AddressChooseActivity manager = addressManager(2);
        tap(manager, R.id.add_address);
        AddressAddActivity add = next(manager, AddressAddActivity.class);
        type(add, R.id.user_name_edit, "赵六");
        type(add, R.id.user_phone_edit, "13822223333");
        type(add, R.id.addr_detail_edit, "北京东路9号");
        // The area was never picked, so saving is refused and the form stays open.
        tap(add, R.id.add_address);
        waitForToast("必填信息为空");
        assertFalse(add.isFinishing());

        tap(add, R.id.user_addr);
        SelectAreaActivity area = next(add, SelectAreaActivity.class);
        // Each level confirmed before it is picked gets its own toast, and the picker stays open.
        tap(area, R.id.choice_area_confirm_btn);
        waitForToast("请先选择省份");
        pickArea(area, 1, "江苏省");
        tap(area, R.id.choice_area_confirm_btn);
        waitForToast("请先选择市");
        pickArea(area, 1, "南京市");
        tap(area, R.id.choice_area_confirm_btn);
        waitForToast("请选择区");
        assertFalse(area.isFinishing());
        // The count is still 1, so none of the refused saves reached the server.
        assertEquals(1, addresses().size());
    }
}
