/*
 * Drives the change-password and customer-file-number screens against the seeded server and checks
 * the results by asking the server directly. Each screen is opened after signIn stores a worker
 * session; then fields are filled and the button is clicked. Outcomes are read from the latest
 * toast, whether the activity is finishing, and a fresh login or order-detail request. The
 * validation cases also confirm that server state is unchanged, showing that refused input sent no
 * request.
 */
package org.renrenia.tianliapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;

import org.json.JSONObject;
import org.junit.Test;
import org.renrenia.tianliapplication.activity.ServernoEditActivity;
import org.renrenia.tianliapplication.activity.XGPasswordActivity;
import org.renrenia.tianliapplication.utils.Constants;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** J14 change password (XGPasswordActivity), J15 customer file number (ServernoEditActivity). */
public class AccountTest extends AppTestBase {

    private XGPasswordActivity passwordScreen() throws Exception {
        signIn(WORKER);
        return Robolectric.buildActivity(XGPasswordActivity.class).setup().get();
    }

    /**
     * All three fields are set before each click, so each call starts from exactly these values
     * and not from what an earlier call left.
     */
    private void change(XGPasswordActivity a, String old, String new1, String new2) {
        ((EditText) a.findViewById(R.id.edt_pwd_old)).setText(old);
        ((EditText) a.findViewById(R.id.edt_pwd_new_1)).setText(new1);
        ((EditText) a.findViewById(R.id.edt_pwd_new_2)).setText(new2);
        click(a, R.id.btn_ok);
    }

    /**
     * A fresh login request; in these tests, status "1" means the password was accepted and "0"
     * that it was refused.
     */
    private static String loginStatus(String password) throws Exception {
        return new JSONObject(post(Constants.LOGIN, "phone", WORKER, "password", password)).optString("status");
    }

    @Test
    public void passwordInputIsCheckedInOrderBeforeAnyRequest() throws Exception {
        XGPasswordActivity a = passwordScreen();
        // Each call fills one more field correctly, so each toast names the first check that still
        // fails. The toasts are asserted straight after click, without waiting, because these
        // checks run before any request.
        change(a, "", "", "");
        assertEquals("请输入旧密码", ShadowToast.getTextOfLatestToast());
        change(a, PASSWORD, "", "");
        assertEquals("请输入新密码", ShadowToast.getTextOfLatestToast());
        change(a, PASSWORD, "abcdef", "");
        assertEquals("请再次输入新密码", ShadowToast.getTextOfLatestToast());
        change(a, PASSWORD, "abcdef", "abcdeg");
        assertEquals("两次新密码不一致", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        // The old password still logs in, so none of the refused attempts reached the server.
        assertEquals("1", loginStatus(PASSWORD));
    }

    @Test
    public void changedPasswordLogsInAndTheOldOneNoLonger() throws Exception {
        XGPasswordActivity a = passwordScreen();
        change(a, PASSWORD, "abcdef", "abcdef");
        // Success comes from a request answered off the main thread, so the test waits for the
        // toast instead of reading it right after the click.
        waitForToast("修改成功");
        assertTrue(a.isFinishing());
        assertEquals("1", loginStatus("abcdef"));
        assertEquals("0", loginStatus(PASSWORD));
    }

    @Test
    public void wrongOldPasswordShowsTheServersMessage() throws Exception {
        XGPasswordActivity a = passwordScreen();
        change(a, "654321", "abcdef", "abcdef");
        // This toast text comes from the server's reply to a wrong old password.
        waitForToast("旧密码错误");
        assertFalse(a.isFinishing());
        assertEquals("1", loginStatus(PASSWORD));
    }

    private ServernoEditActivity fileNumberScreen() throws Exception {
        signIn(WORKER);
        Intent i = new Intent(app(), ServernoEditActivity.class)
                .putExtra("appointment_id", "1003")
                .putExtra("order_id", "KH2026003")
                .putExtra("server_type_name", "打压");
        // The extras name order 1003 with its current file number and type name, which the screen
        // is expected to show preselected.
        return Robolectric.buildActivity(ServernoEditActivity.class, i).setup().get();
    }

    private static JSONObject order1003() throws Exception {
        return new JSONObject(post(Constants.DETAIL, "appointment_id", "1003", "token", token()));
    }

    @Test
    public void newFileNumberAndTypeAreSavedOnTheOrder() throws Exception {
        ServernoEditActivity a = fileNumberScreen();
        Spinner types = a.findViewById(R.id.server_type);
        // The type list is loaded by a request; position 3 is where the type name passed in the
        // intent sits in the seeded list.
        waitUntil("the server types", () -> types.getAdapter() != null && types.getSelectedItemPosition() == 3);
        assertEquals("打压", types.getSelectedItem());
        assertEquals("KH2026003", ((EditText) a.findViewById(R.id.tv_server_no)).getText().toString());
        types.setSelection(1);
        // Idling lets the spinner deliver its selection callback before the save reads it.
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) a.findViewById(R.id.tv_server_no)).setText("KH2026999");
        click(a, R.id.button);
        waitForToast("修改成功");
        assertTrue(a.isFinishing());
        JSONObject order = order1003();
        assertEquals("KH2026999", order.getString("order_id"));
        // With the seeded types, spinner position 1 is stored as type "2".
        assertEquals("2", order.getString("server_type"));
    }

    @Test
    public void emptyFileNumberIsRefused() throws Exception {
        ServernoEditActivity a = fileNumberScreen();
        ((EditText) a.findViewById(R.id.tv_server_no)).setText("");
        click(a, R.id.button);
        assertEquals("请填写客户档案号", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        // The order keeps its file number, so the empty value was refused before any request.
        assertEquals("KH2026003", order1003().getString("order_id"));
    }
}
