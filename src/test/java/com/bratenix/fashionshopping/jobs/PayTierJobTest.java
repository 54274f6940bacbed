/*
 * Robolectric tests of PayActivity built directly, with no login: a price tier is tapped, then
 * pay, and the amount the test server recorded for its last payment is read back through the
 * reflective helpers of OrderPayJobsTest.
 */
package com.bratenix.fashionshopping.jobs;

import static com.bratenix.fashionshopping.jobs.OrderPayJobsTest.field;
import static com.bratenix.fashionshopping.jobs.OrderPayJobsTest.lastPayment;
import static com.bratenix.fashionshopping.jobs.OrderPayJobsTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.widget.RadioButton;

import com.bratenix.fashionshopping.R;
import com.bratenix.fashionshopping.ServerTestBase;
import com.bratenix.fashionshopping.ShadowPaidPayTask;
import com.bratenix.fashionshopping.view.activity.PayActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The price-tier payment screen; nothing in the app opens it. */
@RunWith(RobolectricTestRunner.class)
public class PayTierJobTest extends ServerTestBase {

    @Test
    public void payATier() throws Exception {
        PayActivity pay = Robolectric.buildActivity(PayActivity.class).setup().get();
        tap(pay, R.id.jiage_two);
        assertChecked(pay, R.id.jiage_two);
        tap(pay, R.id.pay_button);
        waitForToast("支付失败");
        // The second tier charges 268; the stored amount is compared as text through toString.
        assertEquals("268", field(lastPayment(server), "amount").toString());
    }

    @Test
    @Config(shadows = ShadowPaidPayTask.class)
    public void payATierPaid() throws Exception {
        PayActivity pay = Robolectric.buildActivity(PayActivity.class).setup().get();
        tap(pay, R.id.jiage_one);
        tap(pay, R.id.pay_button);
        waitForToast("支付成功");
        // The first tier charges 88, and the shadow makes this payment succeed.
        assertEquals("88", field(lastPayment(server), "amount").toString());
    }

    /** Only the tapped tier shows as chosen. */
    private static void assertChecked(PayActivity pay, int id) {
        for (int tier : new int[]{R.id.jiage_one, R.id.jiage_two, R.id.jiage_three, R.id.jiage_four}) {
            // For every tier, checked must equal whether it is the tapped one, so the check passes
            // with one button checked and three unchecked.
            assertEquals(tier == id, ((RadioButton) pay.findViewById(tier)).isChecked());
        }
    }

    @Test
    public void serverDownIsReported() throws Exception {
        PayActivity pay = Robolectric.buildActivity(PayActivity.class).setup().get();
        server.stop();
        tap(pay, R.id.pay_button);
        waitForToast("请求失败，请检查您的网络");
        // With the server down, no payment is recorded, so lastPayment finds none and returns
        // null.
        assertNull(lastPayment(server));
    }
}
