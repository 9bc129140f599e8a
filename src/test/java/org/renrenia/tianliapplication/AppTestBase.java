package org.renrenia.tianliapplication;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Calendar;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.renrenia.stubserver.StubServer;
import org.renrenia.tianliapplication.bean.ImgInfo;
import org.renrenia.tianliapplication.utils.Constants;
import org.renrenia.tianliapplication.utils.DButils;
import org.renrenia.tianliapplication.utils.SPUtils;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;
import org.xutils.DbManager;
import org.xutils.x;

/**
 * Runs each test against the backend stand-in on 127.0.0.1, reset to its seed, with the app's
 * settings pointed at it before any app class reads them. Native graphics, as the start uses.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class AppTestBase {
    public static final String WORKER = "13800000002";
    public static final String LEADER = "13800000001";
    public static final String PASSWORD = "123456";

    protected static StubServer server;

    @Before
    public void startServer() {
        if (server == null) {
            server = StubServer.start("stubs/server/seed.json", 0);
            System.setProperty("tianli.server", server.apiRoot());
            System.setProperty("tianli.vr", server.vrRoot());
        } else {
            server.reset();
        }
    }

    /** xUtils keeps the first test's application, and so its database, for the whole run. */
    @After
    public void emptyAndCloseDb() throws Exception {
        DbManager db = x.getDb(DButils.getDaoConfig());
        db.delete(ImgInfo.class);
        db.close();
    }

    /** Runs the main looper until cond holds; requests answer from other threads meanwhile. */
    public static void waitUntil(String what, BooleanSupplier cond) {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (cond.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    public static void waitForToast(String text) {
        waitUntil("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Waits for the activity that a screen starts next, and returns its intent. */
    public static Intent waitForStarted(Activity from) {
        waitUntil("an activity started from " + from.getClass().getSimpleName(),
                () -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).getNextStartedActivity();
    }

    /** xUtils' @Event drops a click that follows another within 300 ms. */
    public static void quickClickGap() {
        try {
            Thread.sleep(350);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    public static void click(Activity activity, int id) {
        View v = activity.findViewById(id);
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Logs in with the server as MainActivity does and keeps what it keeps. */
    public static void signIn(String phone) throws Exception {
        JSONObject login = new JSONObject(post(Constants.LOGIN, "phone", phone, "password", PASSWORD));
        SPUtils.put("phone", phone);
        SPUtils.put("name", login.optString("name"));
        SPUtils.put("is_leader", login.optString("is_leader"));
        SPUtils.put("token", login.optString("token"));
        SPUtils.put("baseInfo", post(Constants.BASEINFO, "token", login.optString("token")));
        Calendar today = Calendar.getInstance();
        SPUtils.put("baseDay", today.get(Calendar.YEAR) * 1000 + today.get(Calendar.DAY_OF_YEAR));
    }

    /** A form post straight to the server, for setting up or reading back state. */
    public static String post(String url, String... fields) throws Exception {
        StringBuilder body = new StringBuilder();
        for (int i = 0; i < fields.length; i += 2) {
            body.append(i == 0 ? "" : "&").append(fields[i]).append('=')
                    .append(URLEncoder.encode(fields[i + 1], "UTF-8"));
        }
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream os = c.getOutputStream()) {
            os.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    public static String token() {
        return SPUtils.get("token", "").toString();
    }

    public static android.app.Application app() {
        return RuntimeEnvironment.getApplication();
    }
}
