package com.bratenix.fashionshopping;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.bratenix.fashionshopping.bean.UserBean;
import com.bratenix.fashionshopping.utils.LoginUtil;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import fashionserver.StubServer;
import rx.plugins.RxJavaHooks;

/**
 * Starts a fresh stand-in server for each test, points the app at it, and helps a test log in,
 * wait for the server's replies on the paused main looper, and follow the screens the app opens.
 */
public abstract class ServerTestBase {

    public static final String BUYER_PHONE = "13800000000";
    public static final String SHOP_PHONE = "13900000001";

    protected StubServer server;
    /** The app's server calls under way: from their start (on RxJava's io threads) till their reply is posted. */
    private final AtomicInteger calls = new AtomicInteger();

    @Before
    public void startServer() throws Exception {
        // Butterknife takes no tap until a message it posted runs; a test ended right after a tap drops it.
        Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        RxJavaHooks.setOnScheduleAction(call -> {
            calls.incrementAndGet();
            return () -> {
                try {
                    call.call();
                } finally {
                    calls.decrementAndGet();
                }
            };
        });
        server = new StubServer();
        server.start(0);
        System.setProperty("fashionshopping.baseUrl", server.baseUrl());
    }

    @After
    public void stopServer() {
        // A reply landing after the test ends would run in the class's next test, on this one's screens.
        waitFor("the app's server calls to end", () -> calls.get() == 0 && shadowOf(Looper.getMainLooper()).isIdle());
        server.stop();
    }

    /** Logs the phone in on the server as the app does, and saves the login as the app does. */
    protected void login(String phone) throws Exception {
        post("getPhoneIdentifyCode", "{\"telephone\":\"" + phone + "\"}");
        JsonObject reply = post("telephoneCodeLogin",
                "{\"telephone\":\"" + phone + "\",\"code\":\"" + server.lastSmsCode(phone) + "\"}");
        UserBean user = new UserBean();
        user.setToken(reply.getAsJsonObject("data").get("token").getAsString());
        user.setUid(reply.getAsJsonObject("data").get("uid").getAsInt());
        LoginUtil.saveLoginInfo(RuntimeEnvironment.getApplication(), user);
    }

    /** Posts a JSON body to the server, with the saved token, and returns its reply. */
    protected JsonObject post(String path, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
        String token = LoginUtil.getToken(RuntimeEnvironment.getApplication());
        if (token != null) {
            c.setRequestProperty("token", token);
        }
        try (OutputStream out = c.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            return JsonParser.parseString(s.hasNext() ? s.next() : "{}").getAsJsonObject();
        }
    }

    /** Runs the main looper until the condition holds (the server's reply has landed), 10 s at most. */
    protected static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits for the toast with this text. */
    protected static void waitForToast(String text) {
        waitFor("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Waits until the activity starts another, and brings that one up as the system would. */
    @SuppressWarnings("unchecked")
    protected static <A extends Activity> A next(Activity from, Class<A> expected) {
        Intent[] started = new Intent[1];
        waitFor("start of " + expected.getSimpleName(),
                () -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        if (!expected.getName().equals(started[0].getComponent().getClassName())) {
            throw new AssertionError("started " + started[0].getComponent().getClassName());
        }
        return Robolectric.buildActivity(expected, started[0]).setup().get();
    }

    /** Lays the view out at this size in pixels, as showing it on a phone does. */
    protected static void layOut(View v, int width, int height) {
        v.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, width, height);
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
