/*
 * Changes the signed-in user's password. The fields are bound from the layout by xUtils injection,
 * and the button runs ChangePWD. ChangePWD checks the three inputs and posts the old and new
 * password, with the stored token, through HttpUtil. The single listener parses the JSON reply: a
 * status of 1 closes the screen, and anything else shows the server's message.
 */
package org.renrenia.tianliapplication.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import org.json.JSONException;
import org.json.JSONObject;
import org.renrenia.tianliapplication.R;
import org.renrenia.tianliapplication.utils.Constants;
import org.renrenia.tianliapplication.utils.HttpResultListener;
import org.renrenia.tianliapplication.utils.HttpUtil;
import org.renrenia.tianliapplication.utils.SPUtils;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class XGPasswordActivity extends BaseActivity {

    @ViewInject(R.id.edt_pwd_old)
    private EditText edt_pwd_old;
    @ViewInject(R.id.edt_pwd_new_1)
    private EditText edt_pwd_new_1;
    @ViewInject(R.id.edt_pwd_new_2)
    private EditText edt_pwd_new_2;
    @ViewInject(R.id.btn_ok)
    private Button btn_ok;

    HttpUtil mHttpUtil;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xgpassword);
        setTitle(true, "修改密码");
        // Injection must follow setContentView so the annotated ids resolve. It must also come
        // before the click listener below, which uses btn_ok.
        x.view().inject(this);
        // listener_http is set by a field initializer, which runs before onCreate, so HttpUtil
        // receives a non-null listener.
        mHttpUtil = new HttpUtil(this, listener_http);
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ChangePWD();
            }
        });
    }

    HttpResultListener listener_http = new HttpResultListener() {
        @Override
        public void HttpResult(int id, String result) {
            dismissDialog();
            try {
                JSONObject json = new JSONObject(result);
                if (json.optInt("status") == 1) {
                    Showtosat("修改成功");
                    finish();
                }else {
                    Showtosat(json.optString("msg"));
                }

            } catch (JSONException e) {
                Showtosat("修改失败");
                e.printStackTrace();
            }

        }
    };

    /************************************************
     * 修改密码
     ************************************************/

    private void ChangePWD() {
        // The fields are checked in order and only the first problem is reported. The request is
        // built up front but is sent only when every check passes. The second new-password entry
        // is only compared and is never sent.
        String PWD_old = edt_pwd_old.getText().toString();
        String PWD_new_1 = edt_pwd_new_1.getText().toString();
        String PWD_new_2 = edt_pwd_new_2.getText().toString();

        RequestParams mParams = new RequestParams(Constants.EDITPASSWORD);
        mParams.addBodyParameter("token", SPUtils.get("token","").toString());
        mParams.addBodyParameter("password", PWD_old);
        mParams.addBodyParameter("newpassword", PWD_new_1);

        if (PWD_old.equals("")) {
            Showtosat("请输入旧密码");
        } else if (PWD_new_1.equals("")) {
            Showtosat("请输入新密码");
        } else if (PWD_new_2.equals("")) {
            Showtosat("请再次输入新密码");
        } else if (!PWD_new_1.equals(PWD_new_2)) {
            Showtosat("两次新密码不一致");
        }else {
            showDialog();
            mHttpUtil.HttpPost(0, mParams);
        }
    }


}
