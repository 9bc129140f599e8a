/*
 * Checks the appointment screen that edits an order's door time and status, started with the
 * extras the list passes. Saved values are read back from the server with GETAPPOINTMENTINFO. Door
 * times travel as Unix seconds, which the screen shows as yyyy.MM.dd HH:mm in the device's time
 * zone.
 */
package org.renrenia.tianliapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.renrenia.tianliapplication.Lists.select;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.TimePicker;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;

import org.json.JSONObject;
import org.junit.Test;
import org.renrenia.tianliapplication.activity.AppointmentActivity;
import org.renrenia.tianliapplication.utils.Constants;
import org.renrenia.tianliapplication.utils.SPUtils;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J9 appointment: AppointmentActivity, started as HomeAdapter's 修改预约 starts it. */
public class AppointmentTest extends AppTestBase {

    private static AppointmentActivity open() {
        Intent start = new Intent(app(), AppointmentActivity.class)
                .putExtra("appointment_id", "1001").putExtra("door_time", "1797314400");
        return Robolectric.buildActivity(AppointmentActivity.class, start).setup().get();
    }

    private static JSONObject stored() throws Exception {
        return new JSONObject(post(Constants.GETAPPOINTMENTINFO, "appointment_id", "1001", "token", token()));
    }

    @Test
    public void pickedDoorTimeAndStatusAreSaved() throws Exception {
        signIn(WORKER);
        // The stored door time is changed first so that it differs from the intent's door_time,
        // and the screen must show the server's value.
        post(Constants.APPOINTMENTEDIT, "appointment_id", "1001", "status", "1", "door_time", "1797400800");
        AppointmentActivity a = open();
        TextView time = a.findViewById(R.id.appointment_time);
        // Seconds times 1000 gives the millisecond Date that the screen formats.
        String shown = new SimpleDateFormat("yyyy.MM.dd HH:mm").format(new Date(1797400800000L));
        waitUntil("the stored door time", () -> time.getText().toString().equals(shown));
        time.performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        ((DatePicker) picker.findViewById(R.id.data)).updateDate(2027, 0, 5);
        ((TimePicker) picker.findViewById(R.id.time)).setHour(21);
        ((TimePicker) picker.findViewById(R.id.time)).setMinute(40);
        picker.findViewById(R.id.dialog_ok).performClick();
        // The picked date and time reach the label as soon as ok is clicked, before anything is
        // saved.
        assertEquals("2027.01.05 21:40", time.getText().toString());
        // Status spinner position 1 is stored as "2", as asserted below.
        select(a.findViewById(R.id.status_yy), 1);
        click(a, R.id.btn_ok);
        waitForToast("修改成功");
        assertTrue(a.isFinishing());
        // Result code 0 is RESULT_CANCELED, so the screen finishes without setting a result.
        assertEquals(0, shadowOf(a).getResultCode());
        JSONObject saved = stored();
        // The expected value is the picked local time in seconds, that is, its milliseconds
        // divided by 1000.
        assertEquals(String.valueOf(new GregorianCalendar(2027, 0, 5, 21, 40).getTimeInMillis() / 1000),
                saved.getString("door_time"));
        assertEquals("2", saved.getString("status"));
    }

    @Test
    public void aTimeThatCannotBeReadIsRefused() throws Exception {
        signIn(WORKER);
        String token = token();
        // An invalid token makes the info request fail, so the label keeps its initial prefixed
        // text, which is not a time.
        SPUtils.put("token", "expired");
        AppointmentActivity a = open();
        waitUntil("the info request to end", () -> !ShadowDialog.getLatestDialog().isShowing());
        TextView time = a.findViewById(R.id.appointment_time);
        assertTrue(time.getText().toString().startsWith("分配时间："));
        select(a.findViewById(R.id.status_yy), 2);
        click(a, R.id.btn_ok);
        // The save is refused on the client because the label cannot be read as a door time.
        assertEquals("请选择上门时间", ShadowToast.getTextOfLatestToast());
        waitUntil("no request in flight", () -> !ShadowDialog.getLatestDialog().isShowing());
        assertFalse(a.isFinishing());
        // The real token is restored only to read back the order, which must keep its seeded door
        // time and status.
        SPUtils.put("token", token);
        JSONObject kept = stored();
        assertEquals("1797314400", kept.getString("door_time"));
        assertEquals("1", kept.getString("status"));
    }
}
