/*
 * Assigns an appointment to a worker. getWorker posts the token as request 0, and its reply, a
 * JSON array of WorkerInfo, fills the spinner with worker names. Choosing an item sets worker_id
 * from the same index of that list. The button posts the token, appointment_id and worker_id as
 * request 1. listener_http handles both replies, and the screen finishes when the status is 1.
 */
package org.renrenia.tianliapplication.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.renrenia.tianliapplication.R;
import org.renrenia.tianliapplication.bean.WorkerInfo;
import org.renrenia.tianliapplication.utils.Constants;
import org.renrenia.tianliapplication.utils.HttpResultListener;
import org.renrenia.tianliapplication.utils.HttpUtil;
import org.renrenia.tianliapplication.utils.JsonUtils;
import org.renrenia.tianliapplication.utils.SPUtils;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class AssignedActivity extends BaseActivity {
    @ViewInject(R.id.button)
    Button button;
    @ViewInject(R.id.sp_yg)
    Spinner sp_yg;

    /**
     * The order of this list matches the spinner items, so a spinner position is also an index
     * into it.
     */
    List<WorkerInfo> list;
    /**
     * worker_id stays null until a spinner item is selected, and assignedEdit refuses to send
     * while it is null.
     */
    String worker_id, appointment_id;
    HttpUtil mHttpUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_assigned);

        x.view().inject(this);
        setTitle(true, "分配编辑");

        appointment_id = getIntent().getStringExtra("appointment_id");

        //分配编辑
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                assignedEdit();
            }
        });

        mHttpUtil = new HttpUtil(AssignedActivity.this, listener_http);
        //获取员工
        getWorker();

    }

    private void getWorker() {
        RequestParams params = new RequestParams(Constants.GETWORKER);
        params.addBodyParameter("token", SPUtils.get("token", "").toString());
        showDialog();
        mHttpUtil.HttpPost(0, params);
    }

    private void assignedEdit() {
        // Without a chosen worker, only a prompt is shown and no request is made.
        if (worker_id == null) {
            Showtosat("请选择分配的员工");
            return;
        }
        RequestParams params = new RequestParams(Constants.ASSIGNEDEDIT);
        params.addBodyParameter("token", SPUtils.get("token", "").toString());
        params.addBodyParameter("appointment_id", appointment_id);
        params.addBodyParameter("worker_id", worker_id);
        showDialog();
        mHttpUtil.HttpPost(1, params);
    }

    HttpResultListener listener_http = new HttpResultListener() {
        @Override
        public void HttpResult(int request, String result) {
            dismissDialog();

            // An empty reply, or the literal text "null", ends handling here after the dialog has
            // already closed.
            if(result==null||result.equals("null")){
                return;
            }

            switch (request) {
                case 0:
                    try {
                        list = JsonUtils.fromJsonArray(result, WorkerInfo.class);
                        // The names array is built in list order, so spinner positions line up
                        // with entries in list.
                        String[] sp_s = new String[list.size()];
                        for (int i = 0; i < list.size(); i++) {
                            sp_s[i] = list.get(i).name;

                        }

                        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(AssignedActivity.this, android.R.layout.simple_spinner_item, sp_s);
                        sp_yg.setAdapter(arrayAdapter);
                        // The selection listener is attached only once list is filled, because it
                        // reads list by position.
                        sp_yg.setOnItemSelectedListener(listener);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 1:

                    try {
                        JSONObject object = new JSONObject(result);
                        if (object.optInt("status") == 1) {
                            Showtosat("分配成功");
                            finish();
                        } else {
                            // Every non-1 status shows the same fixed message, and the server's
                            // own message is not shown.
                            Showtosat("分配失败");

                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
            }

        }
    };

    //spinner选项选择
    AdapterView.OnItemSelectedListener listener = new AdapterView.OnItemSelectedListener() {

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

            // The position picks the matching WorkerInfo from list, and its worker_id is what
            // assignedEdit sends.
            worker_id = list.get(position).worker_id;


        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    };

}
