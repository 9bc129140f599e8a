/*
 * Exercises the leader's allot list and the assign screen against the seeded server. allot signs
 * in as the leader and waits until all five tab fragments have their first page. tab switches tabs
 * by clicking a radio button, then waits for the loading dialog to close and the row count to
 * match. Each list's count is its order rows plus one trailing row, which is why tab waits for
 * count + 1 and why tapping the row just past the last order loads the next page. Assignment is
 * checked end to end by logging in as the worker and reading that worker's order list.
 */
package org.renrenia.tianliapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.renrenia.tianliapplication.Lists.row;
import static org.renrenia.tianliapplication.Lists.select;
import static org.renrenia.tianliapplication.Lists.shownList;
import static org.renrenia.tianliapplication.Lists.shownTab;
import static org.renrenia.tianliapplication.Lists.tapRow;
import static org.renrenia.tianliapplication.Lists.text;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.renrenia.tianliapplication.activity.AllotListActivity;
import org.renrenia.tianliapplication.activity.AssignedActivity;
import org.renrenia.tianliapplication.activity.OrderDetailActivity;
import org.renrenia.tianliapplication.utils.Constants;
import org.renrenia.tianliapplication.utils.SPUtils;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J7 the leader's allot list (AllotListActivity, AllotFragment) and J8 assigning (AssignedActivity). */
public class AllotTest extends AppTestBase {

    private AllotListActivity allot() throws Exception {
        signIn(LEADER);
        AllotListActivity a = Robolectric.buildActivity(AllotListActivity.class).setup().get();
        ViewGroup tabs = a.findViewById(R.id.allot_frame);
        // Every tab's ListView must hold at least two entries (one order plus the trailing row),
        // and there must be five tabs, before the tests touch them.
        waitUntil("every tab's first page", () -> {
            for (int i = 0; i < tabs.getChildCount(); i++) {
                if (((ListView) tabs.getChildAt(i).findViewById(R.id.list)).getCount() < 2) {
                    return false;
                }
            }
            return tabs.getChildCount() == 5;
        });
        return a;
    }

    private static ListView tab(AllotListActivity a, int rb, int count) {
        click(a, rb);
        ListView list = shownList(a, R.id.allot_frame);
        // The dialog check ensures the request started by the switch has finished, so the count
        // reflects the new data and not a stale page.
        waitUntil(count + " rows",
                () -> !ShadowDialog.getLatestDialog().isShowing() && list.getCount() == count + 1);
        return list;
    }

    private static AssignedActivity assign(String appointmentId, String orderId) {
        Intent start = new Intent(app(), AssignedActivity.class)
                .putExtra("appointment_id", appointmentId).putExtra("order_id", orderId);
        return Robolectric.buildActivity(AssignedActivity.class, start).setup().get();
    }

    @Test
    public void unassignedOrdersOpenTheAssignScreenAndTheOthersTheDetail() throws Exception {
        AllotListActivity a = allot();
        ListView open = shownList(a, R.id.allot_frame);
        // Four entries: three unassigned orders and the trailing row.
        assertEquals(4, open.getCount());
        assertEquals("客户档案号：KH2026019", text(row(open, 0), R.id.tv_num));
        tapRow(open, 0);
        Intent assign = shadowOf(a).getNextStartedActivity();
        assertEquals(AssignedActivity.class.getName(), assign.getComponent().getClassName());
        assertEquals("1019", assign.getStringExtra("appointment_id"));
        assertEquals("KH2026019", assign.getStringExtra("order_id"));
        ListView busy = tab(a, R.id.rb_2, 1);
        // Binds the open tab's first order into a row view recycled from the busy tab; the time
        // field must come out empty rather than keep the busy row's text.
        assertEquals("", text(open.getAdapter().getView(0, row(busy, 0), open), R.id.tv_time));
        tapRow(busy, 0);
        Intent detail = shadowOf(a).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1016", detail.getStringExtra("appointment_id"));
        // After the activity is recreated, the frame must still hold exactly five tabs.
        AllotListActivity turned = Robolectric.buildActivity(AllotListActivity.class).setup().recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(5, ((ViewGroup) turned.findViewById(R.id.allot_frame)).getChildCount());
    }

    @Test
    public void eachTabListsItsStatusByAreaPageByPage() throws Exception {
        AllotListActivity a = allot();
        assertEquals("客户档案号：KH2026014", text(row(tab(a, R.id.rb_3, 4), 0), R.id.tv_num));
        assertEquals("客户档案号：KH2026016", text(row(tab(a, R.id.rb_4, 10), 0), R.id.tv_num));
        ListView waiting = tab(a, R.id.rb_1, 10);
        assertEquals("客户档案号：KH2026001", text(row(waiting, 0), R.id.tv_num));
        // Index 10 is the row after page 1's ten orders. Tapping it fetches page 2, which adds one
        // order: 11 orders plus the trailing row make 12.
        tapRow(waiting, 10);
        waitUntil("page 2", () -> waiting.getCount() == 12);
        assertEquals("客户档案号：KH2026011", text(row(waiting, 10), R.id.tv_num));

        Spinner area = shownTab(a, R.id.allot_frame).findViewById(R.id.home_area);
        // Four area entries, the first being the all-areas choice.
        assertEquals(4, area.getCount());
        assertEquals("全部", ((TextView) area.getSelectedView()).getText().toString());
        select(area, 1);
        assertEquals("西湖区", ((TextView) area.getSelectedView()).getText().toString());
        // Five entries: four orders in the chosen area plus the trailing row; row 3 is the last
        // order.
        waitUntil("西湖区's orders", () -> waiting.getCount() == 5);
        assertEquals("客户档案号：KH2026010", text(row(waiting, 3), R.id.tv_num));
        select(area, 0);
        // Back on all areas, the list holds only page 1 again: ten orders plus the trailing row
        // make 11.
        waitUntil("every area again", () -> waiting.getCount() == 11);
    }

    @Test
    public void assigningGivesTheOrderToTheChosenWorker() throws Exception {
        signIn(LEADER);
        AssignedActivity a = assign("1017", "KH2026017");
        Spinner workers = a.findViewById(R.id.sp_yg);
        // Four spinner entries, with the chosen worker at position 1.
        waitUntil("the workers", () -> workers.getCount() == 4);
        assertEquals("李强", workers.getItemAtPosition(1));
        select(workers, 1);
        click(a, R.id.button);
        waitForToast("分配成功");
        assertTrue(a.isFinishing());
        // Logging in as the worker gives a separate token, and that worker's status-1 list must
        // now start with order 1017.
        String workerToken = new JSONObject(post(Constants.LOGIN, "phone", WORKER, "password", PASSWORD))
                .getString("token");
        JSONArray mine = new JSONArray(post(Constants.ORDERLIST, "status", "1", "page", "1", "token", workerToken));
        assertEquals("1017", mine.getJSONObject(0).getString("appointment_id"));
    }

    @Test
    public void withoutWorkersTheAssignmentIsRefused() throws Exception {
        signIn(LEADER);
        String token = token();
        // An invalid token makes the worker request fail, which leaves the spinner empty.
        SPUtils.put("token", "expired");
        AssignedActivity a = assign("1017", "KH2026017");
        waitUntil("the worker request to end", () -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(0, ((Spinner) a.findViewById(R.id.sp_yg)).getCount());
        // The real token is restored before the click, so a request sent by the click could
        // succeed; the checks below show that none changed the data.
        SPUtils.put("token", token);
        click(a, R.id.button);
        assertEquals("请选择分配的员工", ShadowToast.getTextOfLatestToast());
        waitUntil("no request in flight", () -> !ShadowDialog.getLatestDialog().isShowing());
        assertFalse(a.isFinishing());
        String unassigned = post(Constants.ASSIGNEDLIST, "status", "0", "page", "1", "area_id", "", "token", token);
        // There are still three unassigned orders, so nothing was assigned.
        assertEquals(3, new JSONArray(unassigned).length());
    }
}
