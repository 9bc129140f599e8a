/*
 * Login screen that also routes the app at startup. onCreate fills in the saved phone, then
 * exception() either posts a stored error report first (type 1) or routes at once. With a stored
 * token it opens HomeListActivity; without one it shows the agreement dialog. Login checks the
 * agreement box and both fields, then posts the credentials (type 0). On success it stores name,
 * is_leader and token and calls getInfo (type 2), whose response is cached with a day stamp before
 * HomeListActivity opens. One listener switches on the request type, so the three type numbers
 * must stay distinct.
 */
package org.renrenia.tianliapplication.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;
import org.renrenia.tianliapplication.R;
import org.renrenia.tianliapplication.utils.Constants;
import org.renrenia.tianliapplication.utils.HttpResultListener;
import org.renrenia.tianliapplication.utils.HttpUtil;
import org.renrenia.tianliapplication.utils.SPUtils;
import org.renrenia.tianliapplication.view.agreementDialog;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class MainActivity extends BaseActivity {
    @ViewInject(R.id.login_username)
    private EditText login_username;
    @ViewInject(R.id.login_pwd)
    private EditText login_pwd;
    @ViewInject(R.id.btn_login)
    private Button btn_login;
    @ViewInject(R.id.text_user_agreement)
    private TextView text_user_agreement;
    @ViewInject(R.id.text_agreement)
    private TextView text_agreement;
    @ViewInject(R.id.cb_agreement)
    private CheckBox cb_agreement;
    HttpUtil mHttpUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        x.view().inject(this);
        mHttpUtil = new HttpUtil(this, listener_http);
        // A previously saved phone is filled into the username field.
        String phone = (String) SPUtils.get("phone", "");
        if (phone != null && !phone.equals("")) {
            login_username.setText(phone);
        }
        // The dialog must be created before exception(), which may show it.
        dialog = new agreementDialog(this);
        dialog.setTitle("用户协议与隐私政策");
        exception();
        text_user_agreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebActivity.toWebActivity(MainActivity.this, "https://app.example/activity/useragree.html");
            }
        });
        text_agreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebActivity.toWebActivity(MainActivity.this, "https://app.example/activity/privacyagree.html");
            }
        });
    }

    @Event({R.id.btn_login})
    private void Click(View v) {
        switch (v.getId()) {
            case R.id.btn_login:
                Login();
                break;
        }
    }

    private void Login() {
        String phone = login_username.getText().toString().trim();
        String pwd = login_pwd.getText().toString().trim();
        // The agreement check comes before the field checks, so an unchecked box blocks login even
        // when both fields are filled.
        if (!cb_agreement.isChecked()) {
            Showtosat("请阅读并同意用户协议和隐私政策");
            return;
        }
        if (phone.equals("")) {
            Showtosat("请输入账号");
        } else if (pwd.equals("")) {
            Showtosat("请输入密码");
        } else if (pwd.length() < 6) {
            Showtosat("密码必须大于6位");
        } else {
            // The phone is saved before the request, so it is filled in next time even if login
            // fails.
            SPUtils.put("phone", phone);
            RequestParams params = new RequestParams(Constants.LOGIN);
            params.addBodyParameter("phone", phone);
            params.addBodyParameter("password", pwd);
            showDialog();
            mHttpUtil.HttpPost(0, params);

        }
    }

    // 请求的回调
    HttpResultListener listener_http = new HttpResultListener() {
        @Override
        public void HttpResult(int type, String result) {
            dismissDialog();
            switch (type) {
                case 0:
                    try {
                        JSONObject object = new JSONObject(result);
                        // Only status 1 counts as success; any other status, or a missing one
                        // (optInt gives 0), shows the server's msg.
                        if (object.optInt("status") == 1) {
                            SPUtils.put("name", object.optString("name"));
                            SPUtils.put("is_leader", object.optString("is_leader"));
                            SPUtils.put("token", object.optString("token"));
                            // getInfo reads the token back from storage, so the puts above must
                            // run first.
                            getInfo();
                        } else {
                            Showtosat(object.optString("msg"));
                        }
                    } catch (JSONException e) {
                        Showtosat("登录失败");
                        e.printStackTrace();
                    }
                    break;
                case 1:
                    try {
                        JSONObject object = new JSONObject(result);
                        if (object.optInt("status") == 1) {
                            // The stored error is cleared only on status 1; otherwise the same
                            // report is sent again at the next launch.
                            SPUtils.put("error", "");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Whatever the report outcome, routing follows the same token rule as the else
                    // branch of exception().
                    if (!SPUtils.get("token", "").toString().equals("")) {
                        Intent intent = new Intent(MainActivity.this, HomeListActivity.class);
                        startActivity(intent);
                        finish();
                    } else {
                        dialog.show();
                        dialog.setOnConfirmClick(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                cb_agreement.setChecked(true);
                            }
                        });
                    }
                    break;
                case 2:
                    Calendar calendar = Calendar.getInstance();
                    // The stamp is year times 1000 plus day of year, so day 45 adds 45. Because
                    // the day never reaches 1000, later days always give larger stamps, even
                    // across a new year.
                    int day = calendar.get(Calendar.YEAR) * 1000 + calendar.get(Calendar.DAY_OF_YEAR);
                    // The raw response is stored without being parsed.
                    SPUtils.put("baseInfo", result);
                    SPUtils.put("baseDay", day);

                    Intent intent = new Intent(MainActivity.this, HomeListActivity.class);
                    startActivity(intent);
                    finish();
                    break;
            }
        }
    };
    private agreementDialog dialog;

    private void exception() {
        final String error = (String) SPUtils.get("error", "");
        if (error != null && !error.equals("")) {
            RequestParams params = new RequestParams(Constants.EXCEPTION);
            params.addBodyParameter("error", error);
            showDialog();
            // Type 1 makes the listener run the routing step once the report has been sent.
            mHttpUtil.HttpPost(1, params);
        } else {
            if (!SPUtils.get("token", "").toString().equals("")) {
                startActivity(new Intent(this, HomeListActivity.class));
                finish();
            } else {
                // Confirming the agreement dialog ticks the checkbox, which Login requires.
                dialog.show();
                dialog.setOnConfirmClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        cb_agreement.setChecked(true);
                    }
                });
            }

        }
    }

    // 登录成功后，获取基础信息
    private void getInfo() {
        RequestParams params = new RequestParams(Constants.BASEINFO);
        // The token stored in case 0 is read back here and sent with the request.
        params.addBodyParameter("token", SPUtils.get("token", "").toString());
        showDialog();
        mHttpUtil.HttpPost(2, params);
    }
}
