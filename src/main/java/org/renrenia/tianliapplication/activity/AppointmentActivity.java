/*
 * Edits one appointment's visit time and status. Through a single HttpUtil, request 0 loads the
 * current door time and request 1 posts the edit, and listener_http routes each result by that
 * request code. The time is chosen through a DataDialog bound to the time TextView, and
 * appointmentedit parses that text back into seconds before sending it. The status comes from the
 * spinner position.
 */
package org.renrenia.tianliapplication.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;
import org.renrenia.tianliapplication.R;
import org.renrenia.tianliapplication.utils.Constants;
import org.renrenia.tianliapplication.utils.HttpResultListener;
import org.renrenia.tianliapplication.utils.HttpUtil;
import org.renrenia.tianliapplication.utils.SPUtils;
import org.renrenia.tianliapplication.view.DataDialog;
import org.xutils.http.RequestParams;

/**
 * Edits an appointment's visit time and status. Times travel as Unix seconds as strings and are
 * displayed with the pattern "yyyy.MM.dd HH:mm".
 */
public class AppointmentActivity extends BaseActivity {
    TextView appointment_time;
    Spinner status_yy;
    Button btn_ok;
    /**
     * This holds the spinner position plus one. It stays 1 until the user makes a selection.
     */
    int status = 1;
    String door_time, appointment_id;

    HttpUtil mHttpUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appointment);
        setTitle(true, "修改预约");

        appointment_time = findViewById(R.id.appointment_time);
        status_yy = findViewById(R.id.status_yy);
        btn_ok = findViewById(R.id.btn_ok);
        appointment_id = getIntent().getStringExtra("appointment_id");
        door_time = getIntent().getStringExtra("door_time");

        SimpleDateFormat add_sd = new SimpleDateFormat("yyyy.MM.dd HH:mm");

        if (door_time != null && !door_time.equals("")) {
            // Seconds are turned into milliseconds for Date. For example, "1700000000" becomes
            // 1700000000000 ms, which is then formatted in the device's time zone.
            long time_l = Long.parseLong(door_time);
            Date add_time = new Date(time_l * 1000);
            String add_st = add_sd.format(add_time);
            // This text is replaced by the plain formatted time when the info response (request 0)
            // carries a door_time.
            appointment_time.setText("分配时间：" + add_st);
        }

        status_yy.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 maps to status 1, position 1 to status 2, and so on.
                status = position + 1;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        appointment_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is given the time TextView, and appointmentedit later reads the
                // chosen time back from that view's text.
                new DataDialog(AppointmentActivity.this, appointment_time).show();
            }
        });

        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                appointmentedit();
            }
        });

        mHttpUtil = new HttpUtil(AppointmentActivity.this, listener_http);
        //获取预约信息
        getAppointmentinfo();

    }


    /**
     * Request 0 sends the appointment id and the saved token, and the reply is handled in case 0
     * of listener_http.
     */
    private void getAppointmentinfo() {
        RequestParams params = new RequestParams(Constants.GETAPPOINTMENTINFO);
        params.addBodyParameter("appointment_id", appointment_id);
        params.addBodyParameter("token", SPUtils.get("token", "").toString());
        showDialog();
        mHttpUtil.HttpPost(0, params);

    }

    /**
     * Parses the displayed text with the same pattern used to show it and converts it to whole
     * seconds. getTime()/1000 drops the milliseconds, so 1700000000000 ms becomes "1700000000".
     * Text that is empty or can't be parsed leaves time_s empty.
     */
    private void appointmentedit() {
        String appointment_time_s = appointment_time.getText().toString();
        SimpleDateFormat sf = new SimpleDateFormat("yyyy.MM.dd HH:mm");
        String time_s = "";
        if (appointment_time_s != null && !appointment_time_s.equals("")) {
            try {
                Date appoint_date = sf.parse(appointment_time_s);
                time_s = String.valueOf(appoint_date.getTime()/1000);
            } catch (ParseException e) {
                e.printStackTrace();
            }

        }

        RequestParams params = new RequestParams(Constants.APPOINTMENTEDIT);
        params.addBodyParameter("appointment_id", appointment_id);
        params.addBodyParameter("status", status + "");
        // A missing or unparsable time stops the request with a prompt, before any dialog is
        // shown.
        if (time_s.equals("")) {
            Showtosat("请选择上门时间");
            return;
        } else {
            params.addBodyParameter("door_time", time_s);
        }
        showDialog();
        mHttpUtil.HttpPost(1, params);
    }


    HttpResultListener listener_http = new HttpResultListener() {
        @Override
        public void HttpResult(int request, String result) {
            // The dialog is closed before any parsing, so a JSON error still clears it.
            dismissDialog();
            switch (request) {
                case 0:
                    try {
                        JSONObject json = new JSONObject(result);
                        String door_time_s = json.optString("door_time");
                        if (door_time_s != null && !door_time_s.equals("")) {
                            // door_time arrives as a string of seconds and is multiplied by 1000
                            // for Date.
                            long time_l = Long.parseLong(door_time_s) * 1000;
                            SimpleDateFormat add_sd = new SimpleDateFormat("yyyy.MM.dd HH:mm");
                            String add_st = add_sd.format(new Date(time_l));
                            appointment_time.setText(add_st);
                        }


                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 1:
                    try {
                        JSONObject json = new JSONObject(result);
                        if (json.optInt("status") == 1) {
                            Showtosat("修改成功");
                            // A successful edit finishes the screen and returns RESULT_CANCELED to
                            // the caller.
                            setResult(RESULT_CANCELED);
                            finish();
                        } else {
                            // On failure the server's msg is shown and the screen stays open.
                            Showtosat(json.optString("msg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
            }


        }
    };

}
