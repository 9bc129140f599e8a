/*
 * Drives the worker's order tabs inside HomeListActivity against the test server and checks the
 * rows, the screens each tap starts and how the lists reload. Each test signs in, opens the screen
 * and waits for the first page. It then changes server state through changeStatus, so a later
 * reload or pull must show a different first row. Started screens are read from the activity's
 * shadow, and results are handed back with receiveResult to drive the reload paths.
 */
package org.renrenia.tianliapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.renrenia.tianliapplication.Lists.pull;
import static org.renrenia.tianliapplication.Lists.row;
import static org.renrenia.tianliapplication.Lists.scrollToBottom;
import static org.renrenia.tianliapplication.Lists.shownList;
import static org.renrenia.tianliapplication.Lists.shownTab;
import static org.renrenia.tianliapplication.Lists.tapRow;
import static org.renrenia.tianliapplication.Lists.text;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;
import org.renrenia.tianliapplication.activity.AppointmentActivity;
import org.renrenia.tianliapplication.activity.HomeListActivity;
import org.renrenia.tianliapplication.activity.OrderBJActivity;
import org.renrenia.tianliapplication.activity.OrderDetailActivity;
import org.renrenia.tianliapplication.utils.Constants;
import org.renrenia.tianliapplication.view.HintDialog;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

/** J5 order lists: SWHomeFragment and HomeFragment with HomeAdapter, as HomeListActivity hosts them. */
public class OrderListTest extends AppTestBase {

    /**
     * Signs in, runs the activity through its full startup and blocks until the shown list holds
     * more than one row. An empty first page leaves exactly one row, as the finished-tab test
     * shows, so the wait ends only once orders have arrived.
     */
    private HomeListActivity home() throws Exception {
        signIn(WORKER);
        HomeListActivity a = Robolectric.buildActivity(HomeListActivity.class).setup().get();
        waitUntil("the first page", () -> shownList(a, R.id.home_frame).getCount() > 1);
        return a;
    }

    /**
     * Posts one status edit per id, in the given order; with no ids nothing is sent. Tests use
     * status "2" to move orders out of the tab being shown before forcing a reload.
     */
    private static void changeStatus(String status, String... appointmentIds) throws Exception {
        for (String id : appointmentIds) {
            post(Constants.APPOINTMENTEDIT, "appointment_id", id, "status", status);
        }
    }

    /**
     * Searches every dialog shown so far for the navigation question; the isShowing check keeps a
     * dialog already dismissed by an earlier tap from being returned. Throws AssertionError when
     * none matches, so the test fails at the tap that should have opened it.
     */
    private static Dialog mapDialog() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof HintDialog && d.isShowing()
                    && "是否打开地图导航？".equals(((TextView) d.findViewById(R.id.dialog_content)).getText().toString())) {
                return d;
            }
        }
        throw new AssertionError("no map dialog on show");
    }

    @Test
    public void waitingOrdersOpenTheEditorAndReloadOnReturn() throws Exception {
        HomeListActivity a = home();
        ListView list = shownList(a, R.id.home_frame);
        // Eleven rows on the first page; the footer test shows that tapping row 10 loads the next
        // page.
        assertEquals(11, list.getCount());
        assertEquals("客户档案号：KH2026001", text(row(list, 0), R.id.tv_num));
        tapRow(list, 0);
        Intent open = shadowOf(a).getNextStartedActivity();
        assertEquals(OrderBJActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("1001", open.getStringExtra("appointment_id"));
        assertEquals("KH2026001", open.getStringExtra("order_id"));
        // The order leaves the waiting tab before the result comes back, so the reload after
        // RESULT_OK must show a new first row while the count stays at eleven.
        changeStatus("2", "1001");
        shadowOf(a).receiveResult(open, Activity.RESULT_OK, null);
        waitUntil("the reload", () -> text(row(list, 0), R.id.tv_num).equals("客户档案号：KH2026002"));
        assertEquals(11, list.getCount());
    }

    @Test
    public void footerAndScrollAppendPagesAndPullStartsAgainFromTheFirst() throws Exception {
        HomeListActivity a = home();
        ListView list = shownList(a, R.id.home_frame);
        // Row 10 is the last of the eleven; tapping it appends page 2. Row 0 keeps its order, and
        // the new order takes index 10, one row more in total.
        tapRow(list, 10);
        waitUntil("page 2", () -> list.getCount() == 12);
        assertEquals("客户档案号：KH2026001", text(row(list, 0), R.id.tv_num));
        assertEquals("客户档案号：KH2026011", text(row(list, 10), R.id.tv_num));
        // Scrolling to the end asks for a further page; the server has none, so a toast appears
        // and the count stays at twelve.
        scrollToBottom(list);
        waitForToast("没有更多数据");
        assertEquals(12, list.getCount());
        // Once 1001 has left the tab, pulling discards both pages and loads page 1 alone, back to
        // eleven rows with the next order first.
        changeStatus("2", "1001");
        pull(shownTab(a, R.id.home_frame).findViewById(R.id.refresh));
        waitUntil("page 1 alone", () -> list.getCount() == 11);
        assertEquals("客户档案号：KH2026002", text(row(list, 0), R.id.tv_num));
    }

    @Test
    public void rowsShowMaskedPhoneServiceNameAndTimeAndTheirButtonsNavigateAndReschedule() throws Exception {
        signIn(WORKER);
        // Clears the longitude of appointment 1003 before the list loads, which makes the third
        // row's navigation end in the no-location toast.
        post(Constants.EDIT, "token", token(), "appointment_id", "1003", "longitude", "");
        HomeListActivity a = home();
        ListView list = shownList(a, R.id.home_frame);
        View first = row(list, 0);
        assertEquals("136****1379", text(first, R.id.tv_phnoe));
        assertEquals("服务类型：新装", text(first, R.id.server_type));
        // The expected text is built with SimpleDateFormat in the default zone, so it follows
        // whatever zone the test runs in.
        assertEquals("分配时间：" + new SimpleDateFormat("yyyy.MM.dd HH:mm").format(new Date(1796951400000L)),
                text(first, R.id.tv_time));
        // The row shows a masked number, but clicking it dials the full number.
        first.findViewById(R.id.tv_phnoe).performClick();
        Intent dial = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13657101379", dial.getDataString());

        // No activity handles a geo intent yet, so confirming the dialog only shows the no-map-app
        // toast.
        row(list, 1).findViewById(R.id.btn_xg_da).performClick();
        mapDialog().findViewById(R.id.dialog_ok).performClick();
        assertEquals("没有可用的地图应用", ShadowToast.getTextOfLatestToast());
        // Registers an activity with an ACTION_VIEW, DEFAULT-category filter for the geo scheme,
        // so the navigation intent resolves on the second try.
        ComponentName maps = new ComponentName("com.example.maps", "com.example.maps.NavActivity");
        ShadowPackageManager pm = shadowOf(app().getPackageManager());
        pm.addActivityIfNotPresent(maps);
        IntentFilter geo = new IntentFilter(Intent.ACTION_VIEW);
        geo.addCategory(Intent.CATEGORY_DEFAULT);
        geo.addDataScheme("geo");
        pm.addIntentFilterForActivity(maps, geo);
        row(list, 1).findViewById(R.id.btn_xg_da).performClick();
        Dialog ask = mapDialog();
        ask.findViewById(R.id.dialog_ok).performClick();
        // Confirming closes the dialog and starts a geo: view intent that uses the row's latitude
        // and longitude both as the position and as the query.
        assertFalse(ask.isShowing());
        Intent nav = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, nav.getAction());
        assertEquals("geo:30.2921,120.0972?q=30.2921,120.0972", nav.getDataString());
        row(list, 2).findViewById(R.id.btn_xg_da).performClick();
        mapDialog().findViewById(R.id.dialog_ok).performClick();
        assertEquals("没有位置信息", ShadowToast.getTextOfLatestToast());

        first.findViewById(R.id.btn_xg_yy).performClick();
        Intent edit = shadowOf(a).getNextStartedActivity();
        assertEquals(AppointmentActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals("1001", edit.getStringExtra("appointment_id"));
        assertEquals("1797314400", edit.getStringExtra("door_time"));
        changeStatus("2", "1001");
        // Result code 0 is RESULT_CANCELED, yet the list still reloads and drops 1001, so even a
        // cancelled return triggers the reload.
        shadowOf(a).receiveResult(edit, 0, null);
        waitUntil("the reload", () -> text(row(list, 0), R.id.tv_num).equals("客户档案号：KH2026002"));
    }

    @Test
    public void finishedAndAllTabsListTheirOrdersOpenTheDetailAndAnEmptyFirstPageClears() throws Exception {
        HomeListActivity a = home();
        click(a, R.id.rb_3);
        ListView done = shownList(a, R.id.home_frame);
        // Four rows: the three finished orders moved away below, plus the single row that remains
        // once the first page comes back empty.
        waitUntil("finished orders", () -> done.getCount() == 4);
        View first = row(done, 0);
        assertEquals("客户档案号：KH2026014", text(first, R.id.tv_num));
        // Finished rows hide their button bar, and a tap opens OrderDetailActivity instead of the
        // editor.
        assertEquals(View.GONE, first.findViewById(R.id.ll_btn).getVisibility());
        tapRow(done, 0);
        Intent open = shadowOf(a).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("1014", open.getStringExtra("appointment_id"));
        assertEquals("KH2026014", open.getStringExtra("order_id"));

        // Moving all three finished orders back to status 2 empties the tab; the pull then shows
        // the no-data toast and leaves one row.
        changeStatus("2", "1012", "1013", "1014");
        pull(shownTab(a, R.id.home_frame).findViewById(R.id.refresh));
        waitForToast("暂无数据");
        assertEquals(1, done.getCount());

        // rb_4 lists orders of every status, so its first page is full again, with KH2026016 on
        // top.
        click(a, R.id.rb_4);
        ListView all = shownList(a, R.id.home_frame);
        waitUntil("orders of every status", () -> all.getCount() == 11);
        assertEquals("客户档案号：KH2026016", text(row(all, 0), R.id.tv_num));
    }
}
