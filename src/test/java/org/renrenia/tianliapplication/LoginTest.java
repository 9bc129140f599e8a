/*
 * Covers the login screen: the agreement dialog on first start, the order of input checks, a
 * successful login that stores the user and base info and opens home, the server's refusal text,
 * skipping straight to home with a stored token, the agreement links, and the crash text kept and
 * sent on the next start. start builds and idles the activity; type fills both fields and clicks
 * login.
 */
package org.renrenia.tianliapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import org.junit.Test;
import org.renrenia.tianliapplication.activity.HomeListActivity;
import org.renrenia.tianliapplication.activity.MainActivity;
import org.renrenia.tianliapplication.activity.WebActivity;
import org.renrenia.tianliapplication.utils.CrashHandler;
import org.renrenia.tianliapplication.utils.SPUtils;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J1 login, J2 the agreement links, J3 the crash report, all from MainActivity. */
public class LoginTest extends AppTestBase {

    private MainActivity start() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return a;
    }

    private void type(MainActivity a, String phone, String pwd) {
        // quickClickGap runs before every login click made here, as the other test files do before
        // their clicks.
        quickClickGap();
        ((EditText) a.findViewById(R.id.login_username)).setText(phone);
        ((EditText) a.findViewById(R.id.login_pwd)).setText(pwd);
        click(a, R.id.btn_login);
    }

    @Test
    public void firstStartShowsAgreementAndConfirmTicksIt() {
        MainActivity a = start();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(((CheckBox) a.findViewById(R.id.cb_agreement)).isChecked());
    }

    @Test
    public void inputIsCheckedInOrderBeforeAnyRequest() {
        MainActivity a = start();
        type(a, WORKER, PASSWORD);
        // The agreement box is checked first, so with it unticked even valid input gets this
        // toast.
        assertEquals("请阅读并同意用户协议和隐私政策", ShadowToast.getTextOfLatestToast());
        ((CheckBox) a.findViewById(R.id.cb_agreement)).setChecked(true);
        type(a, "", PASSWORD);
        assertEquals("请输入账号", ShadowToast.getTextOfLatestToast());
        type(a, WORKER, "");
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        // Five characters fail the length rule, the last of the input checks.
        type(a, WORKER, "12345");
        assertEquals("密码必须大于6位", ShadowToast.getTextOfLatestToast());
        // The token is still empty, so none of the refused inputs led to a stored login.
        assertEquals("", SPUtils.get("token", ""));
    }

    @Test
    public void goodLoginStoresTheUserLoadsBaseInfoAndOpensHome() {
        MainActivity a = start();
        ((CheckBox) a.findViewById(R.id.cb_agreement)).setChecked(true);
        type(a, WORKER, PASSWORD);
        // Login and base info load asynchronously, so the test waits for the next started
        // activity.
        Intent next = waitForStarted(a);
        assertEquals(HomeListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("李强", SPUtils.get("name", ""));
        // The leader flag is stored as the string 0 for this worker.
        assertEquals("0", SPUtils.get("is_leader", ""));
        assertFalse(token().isEmpty());
        assertTrue(SPUtils.get("baseInfo", "").toString().contains("worker_list"));
        assertTrue(a.isFinishing());
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        MainActivity a = start();
        ((CheckBox) a.findViewById(R.id.cb_agreement)).setChecked(true);
        type(a, WORKER, "654321");
        // Waits for any toast, then requires it to be the server's own message.
        waitUntil("a refusal", () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        assertEquals("", token());
    }

    @Test
    public void storedTokenGoesStraightToHome() throws Exception {
        signIn(WORKER);
        MainActivity a = start();
        assertEquals(HomeListActivity.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void agreementLinksOpenTheirPages() {
        MainActivity a = start();
        click(a, R.id.text_user_agreement);
        assertEquals("https://app.example/activity/useragree.html",
                shadowOf(a).getNextStartedActivity().getStringExtra("url"));
        click(a, R.id.text_agreement);
        Intent privacy = shadowOf(a).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), privacy.getComponent().getClassName());
        assertEquals("https://app.example/activity/privacyagree.html", privacy.getStringExtra("url"));
    }

    @Test
    public void crashTextIsKeptThenPostedAndClearedOnNextStart() {
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        // A no-op default handler goes in first, so whatever handler init installs sits on top of
        // it rather than on the test runner's handler; the original is restored in finally.
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> { });
        try {
            CrashHandler.getInstance().init(app());
            // Calling the installed handler directly, instead of throwing, keeps the test thread
            // alive while the crash text is written to the error preference.
            Thread.getDefaultUncaughtExceptionHandler()
                    .uncaughtException(Thread.currentThread(), new IllegalStateException("boom 42"));
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
        assertTrue(SPUtils.get("error", "").toString().contains("boom 42"));
        start();
        // The default x tells a missing key from a cleared one: the wait ends only once the
        // preference holds an empty string.
        waitUntil("the report to be taken", () -> SPUtils.get("error", "x").equals(""));
        waitUntil("the agreement dialog", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok) != null);
    }
}
