/*
 * Lets the user change the customer file number and service type of one appointment. onCreate
 * reads the appointment id, current number and current type name from the intent, then requests
 * the type list (request code 2). The shared listener fills the spinner from that list and
 * preselects the current type; the spinner's selection listener then sets server_Type. The button
 * sends the number, and server_Type once one has been chosen, as request code 1. A success closes
 * the screen.
 */
package org.renrenia.tianliapplication.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.renrenia.tianliapplication.R;
import org.renrenia.tianliapplication.bean.serverTypeInfo;
import org.renrenia.tianliapplication.utils.Constants;
import org.renrenia.tianliapplication.utils.HttpResultListener;
import org.renrenia.tianliapplication.utils.HttpUtil;
import org.renrenia.tianliapplication.utils.JsonUtils;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 客户档案号
 */
public class ServernoEditActivity extends BaseActivity {

    /**
     * Filled only after the type list arrives; each selection stores that entry's server_type code
     * in server_Type.
     */
    @ViewInject(R.id.server_type)
    Spinner server_type;

    @ViewInject(R.id.tv_server_no)
    EditText tv_server_no;

    @ViewInject(R.id.button)
    Button button;

    HttpUtil mHttpUtil;

    /**
     * Read once from the intent and sent with every edit request.
     */
    String appointment_id;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_serverno_edit);
        setTitle(true,"修改客户档案号");
        x.view().inject(this);

        // The "order_id" extra is the current file number, shown in the field so the user edits it
        // rather than typing it again.
        appointment_id=getIntent().getStringExtra("appointment_id");
        String order_id=getIntent().getStringExtra("order_id");
        // Matched against each server_type_name in the type list to preselect the spinner; equals
        // is called on it, so it must be non-null once that list has entries.
        server_Type_name=getIntent().getStringExtra("server_type_name");

        tv_server_no.setText(order_id);

        // Both requests report to listener_http, which tells them apart by the code passed to
        // HttpPost (1 = edit, 2 = type list).
        mHttpUtil=new HttpUtil(this,listener_http);
        getServerType();

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                serverNoEdit();
            }
        });

    }
    private void serverNoEdit(){
        String server_no=tv_server_no.getText().toString();
        RequestParams params=new RequestParams(Constants.SERVERNOEDIT);
        params.addBodyParameter("appointment_id",appointment_id);
        params.addBodyParameter("server_no",server_no);
        // server_Type stays null until the spinner reports a selection, so an edit sent before
        // that leaves out the type.
        if(server_Type!=null){
            params.addBodyParameter("server_type",server_Type);
        }

        // An empty number sends nothing and shows a prompt instead.
        if(server_no.isEmpty()){
            Showtosat("请填写客户档案号");
        }else{
            showDialog();
            mHttpUtil.HttpPost(1,params);
        }


    }

    private void getServerType(){
        RequestParams params=new RequestParams(Constants.GETSERVERTYPE);
        showDialog();
        mHttpUtil.HttpPost(2,params);
    }

    HttpResultListener listener_http=new HttpResultListener() {
        @Override
        public void HttpResult(int method, String jsonstr) {
            // The progress dialog is closed before any other check, so it also closes when the
            // body is null or the literal "null".
            dismissDialog();
            if(jsonstr!=null && !jsonstr.equals("null")){
                switch (method){
                    case 1:
                        try {
                            JSONObject json=new JSONObject(jsonstr);
                            // Only status 1 counts as success; any other value shows the server's
                            // msg and keeps the screen open.
                            if(json.optInt("status")==1){
                                Showtosat("修改成功");
                                setResult(RESULT_CANCELED);
                                finish();
                            }else{
                                Showtosat(json.optString("msg"));
                            }
                        } catch (JSONException e) {
                            Showtosat("修改失败");
                            e.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case 2:
                        try {
                            list= JsonUtils.fromJsonArray(jsonstr,serverTypeInfo.class);
                            if(list!=null && list.size()!=0){
                                String[] item_str=new String[list.size()];
                                for (int i=0;i<list.size();i++){
                                    item_str[i]=list.get(i).server_type_name;
                                }
                                ArrayAdapter<String> adapter=new ArrayAdapter<String>(ServernoEditActivity.this,android.R.layout.simple_spinner_item,item_str);
                                server_type.setAdapter(adapter);
                                // The listener is set before setSelection so the preselection also
                                // reaches it and fills server_Type.
                                server_type.setOnItemSelectedListener(listener);
                                // The loop has no break, so when several names match, the last one
                                // stays selected; no match leaves the spinner on its first entry.
                                for (int i=0;i<list.size();i++){
                                    if(server_Type_name.equals(list.get(i).server_type_name)){
                                        server_type.setSelection(i);
                                        Log.i("TAG","------"+i);
                                    }
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                }
            }
        }
    };

    /**
     * Spinner positions index this list directly, because item_str was built from it in the same
     * order.
     */
    List<serverTypeInfo> list;
    String server_Type;
    String server_Type_name;
    AdapterView.OnItemSelectedListener listener=new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
            // For example, picking the third entry (i = 2) stores list.get(2).server_type.
            server_Type=list.get(i).server_type;

        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {

        }
    };
}
