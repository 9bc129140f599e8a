/*
 * Opens the score tab of HomeListActivity, checks the month list and one month's detail lines, and
 * shows that a pull reloads those lines from the server. The month list's first row is a header
 * that starts nothing. Tapping a month passes it in the intent, and the test builds
 * CountDetailActivity from that same intent.
 */
package org.renrenia.tianliapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.renrenia.tianliapplication.Lists.pull;
import static org.renrenia.tianliapplication.Lists.row;
import static org.renrenia.tianliapplication.Lists.shownList;
import static org.renrenia.tianliapplication.Lists.tapRow;
import static org.renrenia.tianliapplication.Lists.text;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;
import org.renrenia.tianliapplication.activity.CountDetailActivity;
import org.renrenia.tianliapplication.activity.HomeListActivity;
import org.renrenia.tianliapplication.utils.Constants;
import org.robolectric.Robolectric;

/** J6 monthly scores: HGHomeFragment on tab rb_2, then CountDetailActivity. */
public class ScoreTest extends AppTestBase {

    @Test
    public void monthsUnderTheHeaderOpenTheirLinesWhichPullReloads() throws Exception {
        signIn(WORKER);
        HomeListActivity home = Robolectric.buildActivity(HomeListActivity.class).setup().get();
        click(home, R.id.rb_2);
        ListView months = shownList(home, R.id.home_frame);
        // Three rows: the header, then two months with the newest first.
        waitUntil("the months", () -> months.getCount() == 3);
        assertEquals("月份", text(row(months, 0), R.id.iten_month));
        assertEquals("工分", text(row(months, 0), R.id.item_count));
        assertEquals("2026-12", text(row(months, 1), R.id.iten_month));
        assertEquals("2026-11", text(row(months, 2), R.id.iten_month));
        assertEquals("20.5", text(row(months, 2), R.id.item_count));
        // Clears earlier starts so the null check after tapping the header cannot be spoiled by an
        // older intent.
        shadowOf(home).clearNextStartedActivities();
        tapRow(months, 0);
        assertNull(shadowOf(home).getNextStartedActivity());
        tapRow(months, 2);
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(CountDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("2026-11", open.getStringExtra("month"));

        // Building from the captured intent carries the month extra into the detail screen.
        CountDetailActivity detail = Robolectric.buildActivity(CountDetailActivity.class, open).setup().get();
        ListView lines = detail.findViewById(R.id.count_list);
        waitUntil("the month's lines", () -> lines.getCount() == 2);
        View first = row(lines, 0);
        assertEquals("客户档案号：KH2026013", text(first, R.id.tv_orderid));
        assertEquals("工分：8.5", text(first, R.id.tv_count));
        // The completion time is formatted in the default zone, so the expectation follows the
        // zone the test runs in.
        assertEquals("完成时间：" + new SimpleDateFormat("yyyy.MM.dd HH:mm").format(new Date(1795159800000L)),
                text(first, R.id.tv_time));
        assertEquals("客户档案号：KH2026012", text(row(lines, 1), R.id.tv_orderid));
        // Setting order 1013 back to status 2 removes it from the month's lines on the next pull,
        // leaving only KH2026012.
        post(Constants.APPOINTMENTEDIT, "appointment_id", "1013", "status", "2");
        pull(detail.findViewById(R.id.refresh));
        waitUntil("the reload", () -> lines.getCount() == 1);
        assertEquals("客户档案号：KH2026012", text(row(lines, 0), R.id.tv_orderid));
    }
}
