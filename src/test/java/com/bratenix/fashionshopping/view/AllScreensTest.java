/*
 * Opens every activity in the app's manifest, one after another, as a logged-in buyer, and
 * collects the names of those that throw or whose window is not shown; a second test checks the
 * about screen. extras supplies, by simple class name, the intent extras each screen's callers
 * pass, and any other screen gets a bare intent. Failures are collected instead of thrown, so one
 * run reports every broken screen.
 */
package com.bratenix.fashionshopping.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;

import com.bratenix.fashionshopping.R;
import com.bratenix.fashionshopping.ServerTestBase;
import com.bratenix.fashionshopping.view.activity.CompanyDescActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Every activity of the manifest opens, with the extras its callers pass, for a logged-in buyer.
 */
@RunWith(RobolectricTestRunner.class)
public class AllScreensTest extends ServerTestBase {

    /**
     * One order line as a JSON string, passed as "goodInfo" to the three after-sale screens.
     */
    private static final String GOOD_INFO =
            "{\"og_id\":2,\"order_id\":2,\"goods_id\":3,\"title\":\"衬衫\",\"color\":\"白\",\"price\":\"99.00\",\"quantity\":1}";

    /**
     * Matches on the simple class name; an activity that needs extras but has no case here opens
     * with a bare intent.
     */
    private static Intent extras(Intent intent, String activity) {
        switch (activity) {
            case "GoodsDetailActivity":
            case "ShowModifyActivity":
                return intent.putExtra("showId", 1);
            case "ShopActivity":
                return intent.putExtra("shopId", 1).putExtra("shopName", "店铺");
            case "OrderDetailActivity":
                return intent.putExtra("orderId", 3);
            case "OrderDiscussActivity":
                return intent.putExtra("orderId", 4).putExtra("shopName", "店铺");
            case "ApplyRefundActivity":
            case "DealRefundActivity":
            case "WriteLogisticActivity":
                return intent.putExtra("goodInfo", GOOD_INFO);
            case "LogisticActivity":
                return intent.putExtra("shipCompany", "SF").putExtra("shippingNo", "SF1000000001");
            case "ShopCartMakeMessageActivity":
                return intent.putExtra("shopCartGoodsInfoList", "[{\"goodsId\":10,\"quantity\":1}]");
            case "ShortMessageActivity":
                return intent.putExtra("phoneNum", BUYER_PHONE);
            case "ImagesLocalActivity":
                // Two image names with index 1, so the viewer opens on the second one, with
                // deleting allowed.
                return intent.putExtra("imageUrlList", new ArrayList<>(Arrays.asList("a.png", "b.png")))
                        .putExtra("index", 1).putExtra("isDelete", true);
            case "PicturePickerActivity":
                return intent.putExtra("this_select_count", 3);
            default:
                return intent;
        }
    }

    @Test
    @SuppressWarnings("unchecked")
    public void everyActivityOfTheManifestOpens() throws Exception {
        login(BUYER_PHONE);
        Context context = RuntimeEnvironment.getApplication();
        // GET_ACTIVITIES fills the activities array with every activity declared in the manifest.
        ActivityInfo[] activities = context.getPackageManager()
                .getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
        List<String> failed = new ArrayList<>();
        for (ActivityInfo info : activities) {
            // Keeps the text after the last dot, e.g. "a.b.ShopActivity" gives "ShopActivity",
            // which is the key extras matches on.
            String simpleName = info.name.substring(info.name.lastIndexOf('.') + 1);
            try {
                Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(info.name);
                Intent intent = extras(new Intent(context, cls), simpleName);
                Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
                // Idles the main looper ten times with 20 ms sleeps, about 200 ms, so server
                // replies can post back before the window is checked.
                for (int i = 0; i < 10; i++) {
                    shadowOf(Looper.getMainLooper()).idle();
                    Thread.sleep(20);
                }
                if (!activity.getWindow().getDecorView().isShown()) {
                    failed.add(simpleName);
                }
            } catch (Throwable e) {
                // Catching Throwable also records errors such as a missing class, together with
                // their message.
                failed.add(simpleName + ": " + e);
            }
        }
        // Pins the manifest at 34 activities, so adding or removing one fails here until the
        // number is updated.
        assertEquals(34, activities.length);
        // Comparing with an empty list makes the failure message list every failed screen.
        assertEquals(new ArrayList<String>(), failed);
    }

    @Test
    public void aboutScreenShowsItsTitleAndTexts() {
        Activity about = Robolectric.buildActivity(CompanyDescActivity.class).setup().get();
        View page = about.getWindow().getDecorView();
        assertEquals("关于我们", text(page, R.id.common_title_center_text));
        assertEquals("试穿V1.0.1", text(page, R.id.app_version));
        assertTrue(text(page, R.id.company_desc).startsWith("试穿，是一个精品服装购物平台"));
        assertTrue(text(page, R.id.company_name).startsWith("企业名称："));
        assertTrue(text(page, R.id.company_code).startsWith("营业执照注册号："));
        assertTrue(text(page, R.id.company_addr).startsWith("地址："));
        // The title bar's left button must finish the screen.
        about.findViewById(R.id.common_title_left).performClick();
        assertTrue(about.isFinishing());
    }
}
