/*
 * Loads one order's detail into an editable form, then saves the edits, any new photos or videos
 * and a drawn signature to the server. At start-up the base lists come from the SPUtils cache or
 * from request type 1. setData fills the spinners from them and only then requests the order
 * detail (type 0), whose handler selects spinner entries by id and appends images saved locally
 * for this order. Submitting posts the form (type 2); on success the local files in imgs are
 * uploaded one at a time through upload and upLoad, and the activity finishes after the last.
 * Press and sh times come from a server-time request (type 8) routed by time_type, and the
 * signature path comes from uploadImg.
 */
package org.renrenia.tianliapplication.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.ly.lib_network.exception.OkHttpException;
import com.ly.lib_network.listener.DisposeDataListener;
import com.zhihu.matisse.Matisse;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;
import org.renrenia.tianliapplication.ImgService;
import org.renrenia.tianliapplication.R;
import org.renrenia.tianliapplication.adapter.ImgAdapter;
import org.renrenia.tianliapplication.adapter.orderPressAdaper;
import org.renrenia.tianliapplication.adapter.orderSHadapter;
import org.renrenia.tianliapplication.bean.DealerInfo;
import org.renrenia.tianliapplication.bean.DecorateInfo;
import org.renrenia.tianliapplication.bean.ImgInfo;
import org.renrenia.tianliapplication.bean.ImgUrl;
import org.renrenia.tianliapplication.bean.OrderDetailInfo;
import org.renrenia.tianliapplication.bean.RoomType;
import org.renrenia.tianliapplication.bean.WorkerInfo;
import org.renrenia.tianliapplication.bean.materialColor;
import org.renrenia.tianliapplication.http.RequestCenter;
import org.renrenia.tianliapplication.utils.AppUtils;
import org.renrenia.tianliapplication.utils.Constants;
import org.renrenia.tianliapplication.utils.DButils;
import org.renrenia.tianliapplication.utils.HttpResultListener;
import org.renrenia.tianliapplication.utils.HttpUtil;
import org.renrenia.tianliapplication.utils.ImageCompress;
import org.renrenia.tianliapplication.utils.JsonUtils;
import org.renrenia.tianliapplication.utils.SPUtils;
import org.renrenia.tianliapplication.view.DataDialog;
import org.renrenia.tianliapplication.view.NoScrollGridView;
import org.renrenia.tianliapplication.view.NoScrollListView;
import org.renrenia.tianliapplication.view.WriteDialogListener;
import org.renrenia.tianliapplication.view.WritePadDialog;
import org.xutils.DbManager;
import org.xutils.ex.DbException;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * Much of the state is filled by asynchronous callbacks. info stays null until the detail response
 * arrives, and the list_* fields stay null until setData runs, so every listener that reads them
 * depends on that order of requests.
 */
public class OrderBJActivity extends BaseActivity {
    @ViewInject(R.id.ll_server_type)
    private LinearLayout ll_server_type;
    @ViewInject(R.id.order_sh)
    private NoScrollListView order_sh;
    @ViewInject(R.id.order_press)
    private NoScrollListView order_press;
    @ViewInject(R.id.press_worker_name)
    private Spinner press_worker_name;
    @ViewInject(R.id.server_worker_name)
    private Spinner server_worker_name;
    @ViewInject(R.id.material_color)
    private Spinner material_color;
    @ViewInject(R.id.room_type_name)
    private Spinner room_type_name;
    @ViewInject(R.id.dealer_name)
    private Spinner dealer_name;
    @ViewInject(R.id.decorate_name)
    private Spinner decorate_name;
    /**
     * The spinners from is_outskirts down to is_head_25 hold their value as the selected position;
     * the listeners in onCreate write that position into info as a string, and the detail handler
     * selects the stored number back.
     */
    @ViewInject(R.id.is_outskirts)
    private Spinner is_outskirts;
    @ViewInject(R.id.is_connect_specs)
    private Spinner is_connect_specs;
    @ViewInject(R.id.is_circle_water)
    private Spinner is_circle_water;
    @ViewInject(R.id.is_mentao)
    private Spinner is_mentao;
    @ViewInject(R.id.is_zhafa)
    private Spinner is_zhafa;
    @ViewInject(R.id.is_pipe_right)
    private Spinner is_pipe_right;
    @ViewInject(R.id.is_head_20)
    private Spinner is_head_20;
    @ViewInject(R.id.is_head_25)
    private Spinner is_head_25;


    @ViewInject(R.id.warranty_card_time)
    private Spinner warranty_card_time;
    /**
     * One-based counterpart of the warranty_card_time position: the listener stores position + 1
     * and the detail handler selects type - 1, so type 2 maps to position 1. It stays 1 until one
     * of them runs, so an untouched form sends type 1.
     */
    private int warranty_card_no_type = 1;
    public int REQUEST_CODE = 1;
    @ViewInject(R.id.press_start_time)
    private TextView press_start_time;
    @ViewInject(R.id.press_end_time)
    private TextView press_end_time;
    @ViewInject(R.id.server_time)
    private TextView server_time;
    @ViewInject(R.id.order_sh_time)
    private TextView order_sh_time;
    @ViewInject(R.id.btn_tj)
    private Button btn_tj;
    @ViewInject(R.id.btn_next)
    private Button btn_next;
    @ViewInject(R.id.btn_go)
    private Button btn_go;
    /**
     * Only one of this spinner and order_sh_namet is visible: the spinner when the order has no
     * sh_worker_id yet, otherwise the plain name text.
     */
    @ViewInject(R.id.order_sh_name)
    private Spinner order_sh_name;
    @ViewInject(R.id.order_sh_namet)
    private TextView order_sh_namet;
    @ViewInject(R.id.server_no)
    private TextView server_no;
    @ViewInject(R.id.home_owner_name)
    private EditText home_owner_name;
    /**
     * After loading, this field shows the number masked by regexMobile; the full value is kept in
     * str_owner_phone, and edit sends that instead of this field's text.
     */
    @ViewInject(R.id.home_owner_phone)
    private EditText home_owner_phone;
    @ViewInject(R.id.construction_name)
    private EditText construction_name;
    @ViewInject(R.id.construction_phone)
    private EditText construction_phone;
    @ViewInject(R.id.manager_name)
    private EditText manager_name;
    @ViewInject(R.id.manager_phone)
    private EditText manager_phone;
    @ViewInject(R.id.tv_temperature)
    private EditText tv_temperature;
    @ViewInject(R.id.tv_safe_card)
    private EditText tv_safe_card;
    @ViewInject(R.id.rb_grade)
    private RatingBar rb_grade;
    @ViewInject(R.id.server_worker_namet)
    private TextView server_worker_namet;
    @ViewInject(R.id.server_worker_phnoe)
    private TextView server_worker_phnoe;
    @ViewInject(R.id.press_worker_namet)
    private TextView press_worker_namet;
    @ViewInject(R.id.press_worker_phone)
    private TextView press_worker_phone;
    /**
     * Shows either the bitmap just drawn in the signature pad or the stored signature image loaded
     * with Glide from the detail response.
     */
    @ViewInject(R.id.img_sign)
    private ImageView img_sign;
    @ViewInject(R.id.ll_sign)
    private LinearLayout ll_sign;
    @ViewInject(R.id.ll_press)
    private LinearLayout ll_press;
    @ViewInject(R.id.ll_sh)
    private LinearLayout ll_sh;
    @ViewInject(R.id.ll_sh_name)
    private LinearLayout ll_sh_name;
    @ViewInject(R.id.ll_sh_time)
    private LinearLayout ll_sh_time;
    @ViewInject(R.id.ll_new)
    private LinearLayout ll_new;
    @ViewInject(R.id.edt_address)
    private TextView edt_address;
    /**
     * Displays imgs through ImgAdapter; the grid changes only when imgs changes and
     * notifyDataSetChanged is called.
     */
    @ViewInject(R.id.grid_img)
    private NoScrollGridView grid_img;
    @ViewInject(R.id.tv_remark)
    private EditText tv_remark;
    @ViewInject(R.id.tv_gj_bum)
    private EditText tv_gj_bum;
    @ViewInject(R.id.tv_hsnw_bum)
    private EditText tv_hsnw_bum;
    @ViewInject(R.id.tv_dsgj_bum)
    private EditText tv_dsgj_bum;
    @ViewInject(R.id.tv_zf_bum)
    private EditText tv_zf_bum;
    @ViewInject(R.id.tv_selfpress)
    private EditText tv_selfpress;
    @ViewInject(R.id.tv_press)
    private EditText tv_press;
    @ViewInject(R.id.tv_dealer_name)
    private TextView tv_dealer_name;
    @ViewInject(R.id.warranty_card_no)
    private EditText warranty_card_no;
    @ViewInject(R.id.tv_right)
    private TextView tv_right;
    /**
     * When checked, upload sends picked images at their original path instead of a compressed
     * copy; videos are sent unchanged either way.
     */
    @ViewInject(R.id.cb_isyuantu)
    private CheckBox cb_isyuantu;
    @ViewInject(R.id.sp_is_guide)
    private Spinner sp_is_guide;
    @ViewInject(R.id.ll_ismentao)
    LinearLayout ll_ismentao;
    @ViewInject(R.id.ll_iszhafa)
    LinearLayout ll_iszhafa;
    /**
     * Upload queue: the items of imgs whose path lacks "http", rebuilt on each successful save.
     * img_num indexes into it.
     */
    List<ImgUrl> img_list;

    private HttpUtil mHttpUtil;
    /**
     * Stays null if x.getDb throws in onCreate.
     */
    private DbManager db;//数据库
    /**
     * Rows found by query for this order; the db_pos kept in each ImgUrl is an index into this
     * list.
     */
    List<ImgInfo> saved_imgs;//本地保存数据
    private ImgAdapter adapter;//显示图片的

    /**
     * Backing list of the image grid, in this order: server images from the detail response, then
     * database rows from query, then files picked later in onActivityResult.
     */
    private List<ImgUrl> imgs ;//照片

    /**
     * Precondition for edit, which reads it without a check: edit must only run after the detail
     * response has set it.
     */
    private OrderDetailInfo info;//订单详情
    //下拉框字段
    private List<RoomType> list_RoomType;
    private List<WorkerInfo> list_worker;
    private List<DealerInfo> list_dealer;
    private List<DecorateInfo> list_decorate;
    private List<materialColor> list_materialColor;

    /**
     * Starts as the intent extra and is replaced by info.order_id when the detail arrives; the
     * upload calls and the database lookup in query use it.
     */
    private String order_id;//订单编号
    /**
     * These ids are set only by the spinner listeners; each stays null until its spinner fires a
     * selection.
     */
    private String room_type_id;//房型
    private String server_worker_id;//服务人员id
    private String press_worker_id;//打压人员id
    private String decorate_id;//装修公司
    private String dealer_id;//出货公司
    /**
     * start_press_time, end_press_time and sh_time hold raw second counts exactly as returned by
     * the time request (case 8), and edit sends them unchanged. The detail handler shows stored
     * times in the text views but does not copy them into these fields.
     */
    private String start_press_time;
    private String end_press_time;
    private String sh_time;
    private String sh_worker_id;
    /**
     * Server-side path of the uploaded signature, taken from uploadImg's response; edit sends it
     * as sign_img only when it is set.
     */
    private String path_sign;
    /**
     * Full phone numbers. After loading, the EditTexts show masked numbers, so edit sends these
     * instead of the field text; each TextWatcher in onCreate replaces its value with whatever the
     * user types.
     */
    private String str_owner_phone = "";
    private String str_manager_phone = "";
    private String str_construction_phone = "";

    /**
     * Key for the detail and edit requests and for the external-app URI; when it is missing or
     * empty, btn_go is hidden.
     */
    private String appointment_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_bj);
        setTitle(true,"订单详情");
        // Fills every @ViewInject field, so it must run after setContentView and before any view
        // is touched; the listener calls below would otherwise hit null views.
        x.view().inject(this);
        btn_tj.setOnClickListener(click);
        btn_go.setOnClickListener(click);
        server_time.setOnClickListener(click);
        press_start_time.setOnClickListener(click);
        press_end_time.setOnClickListener(click);
        order_sh_time.setOnClickListener(click);
        ll_sign.setOnClickListener(click);
        btn_next.setOnClickListener(click);

        // Each HttpPost through this object reports back to httpListener with the integer it was
        // given: 0 for detail, 1 for base info, 2 for edit, 8 for server time.
        mHttpUtil = new HttpUtil(OrderBJActivity.this,httpListener);
        order_id = getIntent().getStringExtra("order_id");
        appointment_id = getIntent().getStringExtra("appointment_id");
        if(appointment_id == null || appointment_id.isEmpty()){
            btn_go.setVisibility(View.GONE);
        }
        Log.i("TAG","order_id==" + order_id);
        DbManager.DaoConfig config = DButils.getDaoConfig();
        try {
            db = x.getDb(config);
        } catch (DbException e) {
            e.printStackTrace();
        }
        // The adapter holds this same list, so the grid is refreshed by adding to imgs and calling
        // notifyDataSetChanged.
        imgs = new ArrayList<>();
        img_list = new ArrayList<>();
        adapter = new ImgAdapter(OrderBJActivity.this,imgs);
        grid_img.setAdapter(adapter);

        // Stores the selected position as a string in info, for example position 1 becomes "1",
        // and edit sends that value. Until the detail response arrives info is null, so selections
        // fired during the first layout are dropped. The same pattern repeats for the spinners
        // down to is_head_25.
        is_outskirts.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if(info != null)
                    info.is_outskirts = position + "";
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        is_connect_specs.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if(info != null)
                    info.is_connect_specs = position + "";
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        is_circle_water.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if(info != null)
                    info.is_circle_water = position + "";
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        is_mentao.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if(info != null)
                    info.is_mentao = position + "";
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        is_zhafa.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if(info != null)
                    info.is_zhafa = position + "";
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        sp_is_guide.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if(info != null)
                    info.is_guide = position + "";
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        is_pipe_right.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if(info != null)
                    info.is_pipe_right = position + "";
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        is_head_20.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if(info != null)
                    info.is_head_20 = position + "";
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        is_head_25.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if(info != null)
                    info.is_head_25 = position + "";
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });



        warranty_card_time.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The third entry (position 2) gives type 3; the value is sent as
                // warranty_card_no_type.
                warranty_card_no_type = position + 1;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        material_color.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if(info != null){
                    // Unlike the other spinners, this stores the entry's own material_color code,
                    // not the position. The code is parsed as an int and turned back into a
                    // string, so "07" is sent as "7", and parseInt throws on a non-numeric code.
                    int color = Integer.parseInt(list_materialColor.get(position).material_color);
                    info.material_color = color + "";
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // afterTextChanged also fires when setText is called, which is why the detail handler
        // assigns the full number after setting the masked text; swapping those two steps would
        // leave the masked text in the phone field.
        home_owner_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                str_owner_phone = s.toString();
            }
        });
        construction_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                str_construction_phone = s.toString();
            }
        });
        manager_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                str_manager_phone = s.toString();
            }
        });
        //获取基础信息
        String baseinfo = SPUtils.get("baseInfo","").toString();
        // A cached copy skips the base-info request; either way setData runs and then requests the
        // detail, so the detail is never handled before the spinner lists exist.
        if(baseinfo.equals("")){
            getInfo();
        }
        else{
            setData(baseinfo);
        }

    }

    //获取订单详情
    private void getData(){
        // Request type 0; the progress dialog shown here is dismissed in case 0 of httpListener.
        RequestParams params = new RequestParams(Constants.DETAIL);
        params.addBodyParameter("appointment_id", appointment_id);
        params.addBodyParameter("token",SPUtils.get("token","").toString());
        showDialog();
        mHttpUtil.HttpPost(0,params);
    }

    //获取基础信息
    private void getInfo(){
        // Request type 1; its handler caches the reply and passes it to setData.
        RequestParams params = new RequestParams(Constants.BASEINFO);
        params.addBodyParameter("token",SPUtils.get("token","").toString());
        showDialog();
        mHttpUtil.HttpPost(1,params);
    }

    //获取时间
    private void gettime(){
        // Asks the server for its current time (type 8) instead of using the device clock, and
        // sends no token. Callers set time_type first so that case 8 writes the reply into the
        // right field.
        RequestParams params = new RequestParams(Constants.GETTIME);
        showDialog();
        mHttpUtil.HttpPost(8,params);
    }

    //修改订单
    private void edit(){
        // Collects the form into one POST of type 2. Text fields are sent as shown, phones come
        // from the str_*_phone fields, and spinner values come from the id fields and info.
        // Optional values (dealer, decorate, mentao, zhafa, guide, sh worker and time, signature)
        // are left out when they are null.
        String str_owner = home_owner_name.getText().toString();
        String str_construction = construction_name.getText().toString();
        String str_manager = manager_name.getText().toString();
        String str_press = tv_press.getText().toString();
        String str_temperature = tv_temperature.getText().toString();
        String str_remark = tv_remark.getText().toString();
        String str_address = edt_address.getText().toString();
        String str_warranty = warranty_card_no.getText().toString();
        String str_selfpress = tv_selfpress.getText().toString();  //折合自压
        String str_safe_card = tv_safe_card.getText().toString();
        String str_time = server_time.getText().toString();
        // Converts the displayed server time back to seconds by dividing milliseconds by 1000. An
        // empty field, or text that does not match "yyyy.MM.dd HH:mm", leaves 0, which the detail
        // handler also treats as unset.
        long server_long_time = 0;
        float grade = rb_grade.getRating();
        try {
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy.MM.dd HH:mm");
            if(!str_time.isEmpty()){
                server_long_time = formatter.parse(str_time).getTime() / 1000;
            }
        } catch (ParseException e) {
            e.printStackTrace();
            Log.i("TAG","e===" + e.getMessage());
        }

        Log.i("TAG","server_time===" + server_long_time);


        RequestParams params = new RequestParams(Constants.EDIT);
        params.addBodyParameter("token",SPUtils.get("token","").toString());
        params.addBodyParameter("order_id",info.order_id);
        params.addBodyParameter("appointment_id", appointment_id);
        params.addBodyParameter("home_owner_name",str_owner);
        params.addBodyParameter("home_owner_phone",str_owner_phone);
        params.addBodyParameter("manager_name", str_manager);
        params.addBodyParameter("manager_phone", str_manager_phone);
        params.addBodyParameter("construction_name",str_construction);
        params.addBodyParameter("construction_phone",str_construction_phone);
        params.addBodyParameter("address", str_address);
        params.addBodyParameter("safe_card_no", str_safe_card);
        params.addBodyParameter("warranty_card_no",str_warranty);

        // dealer_id is sent only if the order has no dealer yet ("0") or the selection still
        // equals the stored id, and never when it is null or the "-1" placeholder. For example, a
        // stored "0" with "12" picked sends "12"; a stored "5" with "12" picked sends nothing.
        if(Objects.equals(info.dealer_id, dealer_id) || "0".equals(info.dealer_id)){
            if(dealer_id != null && !dealer_id.equals("-1"))
                params.addBodyParameter("dealer_id", dealer_id);
        }
        if(decorate_id != null)
            params.addBodyParameter("decorate_id", decorate_id);
        params.addBodyParameter("is_outskirts",info.is_outskirts);
        params.addBodyParameter("server_time", server_long_time + "");
        params.addBodyParameter("server_worker_id", server_worker_id);
        params.addBodyParameter("temperature", str_temperature);
        params.addBodyParameter("press_worker_id", press_worker_id);
        params.addBodyParameter("room_type_id", room_type_id);
        params.addBodyParameter("material_color", info.material_color);
        params.addBodyParameter("press_start_time", start_press_time);
        params.addBodyParameter("press_end_time", end_press_time);
        params.addBodyParameter("press", str_press);
        params.addBodyParameter("selfpress", str_selfpress);
        params.addBodyParameter("is_connect_specs",info.is_connect_specs);
        params.addBodyParameter("is_circle_water",info.is_circle_water);
        if(info.is_mentao != null)
            params.addBodyParameter("is_mentao",info.is_mentao);
        if(info.is_zhafa != null)
            params.addBodyParameter("is_zhafa",info.is_zhafa);
        if(info.is_guide != null)
            params.addBodyParameter("is_guide",info.is_guide);
        params.addBodyParameter("is_pipe_right",info.is_pipe_right);
        params.addBodyParameter("is_head_20",info.is_head_20);
        params.addBodyParameter("is_head_25",info.is_head_25);
        params.addBodyParameter("warranty_card_no_type",warranty_card_no_type + "");
        params.addBodyParameter("remark",str_remark);
        // getRating returns a float, so the value goes out as, for example, "4.0"; the detail
        // handler reads it back with parseFloat.
        params.addBodyParameter("star",grade + "");
        params.addBodyParameter("dllgj_num",tv_gj_bum.getText().toString());
        params.addBodyParameter("dllhs_num",tv_hsnw_bum.getText().toString());
        params.addBodyParameter("ds_num",tv_dsgj_bum.getText().toString());
        params.addBodyParameter("zhafa_num",tv_zf_bum.getText().toString());

        if(sh_worker_id != null)
            params.addBodyParameter("sh_worker_id",sh_worker_id);
        if(sh_time != null)
            params.addBodyParameter("sh_time",sh_time);

        if(path_sign != null)
            params.addBodyParameter("sign_img",path_sign);

        Log.e("TAG","dealer_id----" + dealer_id);
        showDialog();
        mHttpUtil.HttpPost(2,params);
    }

    //上传图片
    private void upload(){

        // Uploads the item at img_num in img_list, so img_list and img_num must be set first.
        // Images are compressed by ImageCompress.scal unless the original-image box is checked.
        // Paths containing ".mp4" skip compression, and a null or missing compressed file falls
        // back to the original path.
        if(cb_isyuantu.isChecked()){
            upLoad(img_list.get(img_num).img_url);
        }
        else {
            if(img_list.get(img_num).img_url.contains(".mp4")){
                upLoad(img_list.get(img_num).img_url);
            }
            else{
                File f = ImageCompress.scal(Uri.fromFile(new File(img_list.get(img_num).img_url)));
                if (f != null && f.exists()) {
                    upLoad(f.getPath());
                }
                else{
                    upLoad(img_list.get(img_num).img_url);
                }
            }
        }
    }

    /**
     * Posts one file with order_id, a type of 1 for paths containing ".mp4" and 0 otherwise, and
     * the token. The success handler starts the next file by calling upload again, so uploads run
     * strictly one after another.
     */
    private void upLoad(String url) {
        int type;
        if(url.contains(".mp4"))
            type = 1;
        else
            type = 0;

        RequestCenter.uploadImage(new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj) {
                try {
                    JSONObject object = new JSONObject(responseObj.toString());
                    if (object.optInt("status") == 1) {
                        // The scan request uses the queued item's original path, not the
                        // compressed copy that was sent.
                        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        intent.setData(Uri.fromFile(new File(img_list.get(img_num).img_url)));
                        sendBroadcast(intent);
                        // db_pos is an index into saved_imgs from query(), and -1 marks files
                        // picked in this session, which have no row. The row is deleted once its file
                        // is on the server.
                        int pos = img_list.get(img_num).db_pos;
                        if(pos != -1){
                            try {
                                db.delete(saved_imgs.get(pos));
                            } catch (DbException e) {
                                Log.e("TAG","DBerror==" + e.toString());
                            }
                        }
                        // Last item reached when the queue size equals img_num + 1, for example
                        // three queued files and img_num 2.
                        if(img_list.size() == img_num + 1){
                            dismissDialog();
                            Showtosat("上传成功");

                            finish();
                        }
                        else {
                            img_num++;
                            // The counter shows completed uploads: after the first of three
                            // succeeds, img_num is 1 and the text reads "1/3...".
                            String dialog_msg = img_num + "/" + img_list.size();

                            setDialogtext(dialog_msg + "...");
                            upload();
                        }
                    } else {
                        // The chain stops at img_num; saving again resumes with the same file.
                        dismissDialog();
                        Showtosat(object.optString("msg"));
                    }
                } catch (JSONException e) {
                    dismissDialog();
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(OkHttpException failuereEvent) {
                // A transport failure leaves img_num unchanged, just like a rejected status.
                dismissDialog();
                Showtosat("上传失败");
            }
        }, url, order_id,type + "", SPUtils.get("token","").toString());
    }

    //手签图片
    private void uploadImg(String path){
        // Uploads the image drawn in WritePadDialog and keeps the returned img_url in path_sign
        // for the next edit. A failed or rejected upload leaves path_sign as it was.
        showDialog();
        RequestCenter.uploadImgQM(new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj) {
                try {
                    dismissDialog();
                    JSONObject object = new JSONObject(responseObj.toString());
                    if (object.optInt("status") == 1) {
                        path_sign = object.optString("img_url");
                        Showtosat("上传成功");
                    } else {
                        Showtosat(object.optString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(OkHttpException failuereEvent) {
                dismissDialog();
                Showtosat("上传失败");
            }
        },path,order_id,SPUtils.get("token","").toString());
    }



    private Bitmap mSignBitmap;
    /**
     * Routes the activity's buttons and tappable fields; btn_tj is the only route to edit.
     */
    View.OnClickListener click = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.btn_tj:
                    edit();
                    break;
                case R.id.ll_sign:
                    // When drawing ends, the bitmap is shown at once and the file at path is
                    // uploaded; path_sign changes only after the server accepts it.
                    WriteDialogListener listener = new WriteDialogListener() {
                        @Override
                        public void onPaintDone(Bitmap bitmap, String path) {
                            mSignBitmap = bitmap;
                            img_sign.setImageBitmap(mSignBitmap);
                            uploadImg(path);
                        }
                    };
                    WritePadDialog writeTabletDialog = new WritePadDialog(OrderBJActivity.this,listener);
                    writeTabletDialog.show();
                    break;
                case R.id.press_start_time:
                    // time_type must be set before the request, because case 8 reads it when the
                    // reply arrives.
                    time_type = 0;
                    gettime();
                    break;
                case R.id.press_end_time:
                    time_type = 1;
                    gettime();
                    break;
                case R.id.order_sh_time:
                    time_type = 2;
                    gettime();
                    break;
                case R.id.server_time:
                    // The dialog is handed the server_time view; edit later parses that view's
                    // text with "yyyy.MM.dd HH:mm", so any text that does not match becomes 0.
                    DataDialog data = new DataDialog(OrderBJActivity.this,server_time);
                    data.show();
                    break;
                case R.id.btn_go:
                    PackageManager pckManager = getPackageManager();
                    Uri uri = Uri.parse("smart://pressure?dh=" + appointment_id);
                    Intent openapp = new Intent(Intent.ACTION_VIEW, uri);
                    List<ResolveInfo> apps = pckManager.queryIntentActivities(openapp,0);
                    if (apps.isEmpty()) {
                        Toast.makeText(OrderBJActivity.this, "打开第三方APP失败", Toast.LENGTH_SHORT).show();
                    }
                    else {
                        startActivity(openapp);
                    }

                    break;
                case R.id.btn_next:
                    // Opens VRListActivity for the same order and appointment.
                    VRListActivity.toVRListActivity(OrderBJActivity.this,order_id,appointment_id);
                    break;
            }
        }
    };

    /**
     * 0 routes the server time to press start, 1 to press end, and any other value to sh time;
     * case 8 reads it.
     */
    int time_type = 0;
    /**
     * These listeners are attached in setData after their lists are loaded, and they map the
     * selected position straight to an entry in the list. That works only because each spinner's
     * adapter was built from the same list in the same order.
     */
    AdapterView.OnItemSelectedListener roomTypeListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            room_type_id = list_RoomType.get(position).room_type_id;
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    };
    AdapterView.OnItemSelectedListener serverWorkerListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // The worker's phone is shown masked here, while pressWorkerListener below shows it
            // unmasked.
            server_worker_id = list_worker.get(position).worker_id;
            server_worker_phnoe.setText(regexMobile(list_worker.get(position).phone));
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    };
    AdapterView.OnItemSelectedListener pressWorkerListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            press_worker_id = list_worker.get(position).worker_id;
            press_worker_phone.setText(list_worker.get(position).phone);
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    };
    AdapterView.OnItemSelectedListener dealerListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // Position 0 is the placeholder added in setData, so picking it sets dealer_id to
            // "-1", which edit does not send.
            dealer_id = list_dealer.get(position).dealer_id;
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    };
    AdapterView.OnItemSelectedListener decorateListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            decorate_id = list_decorate.get(position).decorate_id;
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    };
    AdapterView.OnItemSelectedListener shWorkerListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // The same shared worker list backs this spinner, so the position indexes list_worker
            // directly.
            sh_worker_id = list_worker.get(position).worker_id;
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    };

    /**
     * Handles each HttpUtil result, keyed by request type. Each case catches its exceptions, so a
     * malformed response dismisses the dialog and stops that case partway instead of crashing.
     */
    HttpResultListener httpListener = new HttpResultListener() {
        @Override
        public void HttpResult(int type, String result) {
            switch (type){
                case 0://详情
                    try {
                        dismissDialog();
                        // From here on info is non-null, which turns on the writes in the spinner
                        // listeners from onCreate.
                        info = JsonUtils.fromJsonObjct(result,OrderDetailInfo.class);
                        server_no.setText(info.order_id);
                        order_id = info.order_id;
                        int server_type = Integer.parseInt(info.server_type.trim());
                        // Sets which sections are visible. 1 hides press and sh, 2 shows press, sh
                        // and ll_new, 3 shows only sh, 4 shows press and sh, and 5 or 6 hide the
                        // whole ll_server_type block. Any other value leaves the layout as
                        // inflated.
                        switch (server_type){
                            case 1:
                                ll_press.setVisibility(View.GONE);
                                ll_sh.setVisibility(View.GONE);
                                break;
                            case 2:
                                ll_press.setVisibility(View.VISIBLE);
                                ll_sh.setVisibility(View.VISIBLE);
                                ll_new.setVisibility(View.VISIBLE);
                                break;
                            case 3:
                                ll_press.setVisibility(View.GONE);
                                ll_sh.setVisibility(View.VISIBLE);
                                break;
                            case 4:
                                ll_press.setVisibility(View.VISIBLE);
                                ll_sh.setVisibility(View.VISIBLE);
                                break;
                            case 5:
                            case 6:
                                ll_server_type.setVisibility(View.GONE);

                                break;
                        }
                        // Missing or empty counts are shown as "0", so edit sends "0" instead of
                        // an empty string.
                        if(info.dllgj_num != null && !info.dllgj_num.equals("")){
                            tv_gj_bum.setText(info.dllgj_num);
                        }else
                            tv_gj_bum.setText("0");
                        if(info.dllhs_num != null && !info.dllhs_num.equals("")){
                            tv_hsnw_bum.setText(info.dllhs_num);
                        }
                        else
                            tv_hsnw_bum.setText("0");
                        if(info.ds_num != null && !info.ds_num.equals("")){
                            tv_dsgj_bum.setText(info.ds_num);
                        }else {
                            tv_dsgj_bum.setText("0");
                        }
                        if(info.zhafa_num != null && !info.zhafa_num.equals("")){
                            tv_zf_bum.setText(info.zhafa_num);
                        }else {
                            tv_zf_bum.setText("0");
                        }
                        if(info.home_owner_name != null)
                            home_owner_name.setText(info.home_owner_name);
                        if(info.home_owner_phone != null){
                            // setText fires the TextWatcher with the masked text, for example
                            // "138****5678"; the next line puts the full number back into
                            // str_owner_phone.
                            home_owner_phone.setText(regexMobile(info.home_owner_phone));
                            str_owner_phone = info.home_owner_phone;
                        }
                        if(info.construction_name != null)
                            construction_name.setText(info.construction_name);
                        if(info.construction_phone != null){
                            construction_phone.setText(regexMobile(info.construction_phone));
                            str_construction_phone = info.construction_phone;
                        }

                        if(info.manager_name != null)
                            manager_name.setText(info.manager_name);
                        if(info.manager_phone != null){
                            manager_phone.setText(regexMobile(info.manager_phone));
                            str_manager_phone = info.manager_phone;
                        }
                        if(info.selfpress != null){
                            tv_selfpress.setText(info.selfpress);
                        }
                        if(info.safe_card_no != null)
                            tv_safe_card.setText(info.safe_card_no);
                        if(info.star != null){
                            float grade = Float.parseFloat(info.star);
                            rb_grade.setRating(grade);
                        }

                        // A dealer_id of "0" makes the dealer spinner visible. Otherwise the
                        // matching entry is selected and its name shown in tv_dealer_name. The
                        // loops do not break, so with duplicate ids the last match wins, and an
                        // unknown id leaves the spinner where it was.
                        if(info.dealer_id != null && !info.dealer_id.isEmpty()){
                            if(info.dealer_id.equals("0"))
                                dealer_name.setVisibility(View.VISIBLE);
                            for(int i = 0;i <list_dealer.size();i++){
                                if(info.dealer_id.equals(list_dealer.get(i).dealer_id)){
                                    dealer_name.setSelection(i);
                                    tv_dealer_name.setText(list_dealer.get(i).name);
                                }
                            }
                        }
                        // setSelection lets the listeners from setData fill decorate_id,
                        // room_type_id and similar fields from the selected entry, so the loaded
                        // ids are sent back by edit without extra code.
                        if(info.decorate_id != null){
                            for(int i = 0;i <list_decorate.size();i++){
                                if(info.decorate_id.equals(list_decorate.get(i).decorate_id)){
                                    decorate_name.setSelection(i);
                                }
                            }
                        }
                        if(info.room_type_id != null){
                            for(int i = 0;i <list_RoomType.size();i++){
                                if(info.room_type_id.equals(list_RoomType.get(i).room_type_id)){
                                    room_type_name.setSelection(i);
                                }
                            }
                        }


                        if(info.material_color != null){
                            for(int i = 0;i <list_materialColor.size();i++){
                                if(info.material_color.equals(list_materialColor.get(i).material_color)){
                                    material_color.setSelection(i);
                                }
                            }
                        }

                        if(info.warranty_card_no_type != null){
                            warranty_card_no_type = Integer.parseInt(info.warranty_card_no_type);
                            warranty_card_time.setSelection(warranty_card_no_type - 1);
                        }

                        SimpleDateFormat formatter =  new SimpleDateFormat("yyyy.MM.dd HH:mm");
                        String time = "";
                        if(info.server_time != null && !info.server_time.equals("0")){
                            // Stored times are in seconds; multiplying by 1000 gives the
                            // milliseconds Date expects. "0" means unset, and the view stays
                            // blank.
                            long temp = Long.parseLong(info.server_time) * 1000;
                            time = formatter.format(new Date(temp));
                            server_time.setText(time);
                        }
                        if(info.server_worker_id != null){
                            for(int i = 0;i <list_worker.size();i++){
                                if(info.server_worker_id.equals(list_worker.get(i).worker_id)){
                                    server_worker_name.setSelection(i);
                                    server_worker_phnoe.setText(regexMobile(list_worker.get(i).phone));
                                    server_worker_namet.setText(list_worker.get(i).name);
                                }
                            }
                        }
                        if(info.press_time != null && !info.press_time.equals("0")){
                            long temp = Long.parseLong(info.press_time) * 1000;
                            time = formatter.format(new Date(temp));
                        }
                        Log.i("TAG","server_time===" + info.server_time +"---press_time===" + info.press_time);
                        if(info.press_start_time != null && !info.press_start_time.equals("0")){
                            long temp = Long.parseLong(info.press_start_time) * 1000;
                            time = formatter.format(new Date(temp));
                            press_start_time.setText(time);
                        }
                        if(info.press_end_time != null && !info.press_end_time.equals("0")){
                            long temp = Long.parseLong(info.press_end_time) * 1000;
                            time = formatter.format(new Date(temp));
                            press_end_time.setText(time);
                        }
                        if(info.press_worker_id != null){
                            for(int i = 0;i <list_worker.size();i++){
                                if(info.press_worker_id.equals(list_worker.get(i).worker_id)){
                                    press_worker_name.setSelection(i);
                                    press_worker_phone.setText(list_worker.get(i).phone);
                                    press_worker_namet.setText(list_worker.get(i).name);
                                }
                            }
                        }
                        if(info.press_list != null && info.press_list.size() != 0){
                            order_press.setAdapter(new orderPressAdaper(OrderBJActivity.this,info.press_list));
                        }

                        // No sh worker yet shows the spinner so one can be picked; otherwise only
                        // the assigned worker's name is shown.
                        if(info.sh_worker_id == null){
                            order_sh_name.setVisibility(View.VISIBLE);
                        }else {
                            order_sh_name.setVisibility(View.GONE);
                            for(int i = 0;i <list_worker.size();i++){
                                if(info.sh_worker_id.equals(list_worker.get(i).worker_id)){
                                    order_sh_namet.setText(list_worker.get(i).name);
                                }
                            }
                        }
                        // This is a string comparison, so only a server_type of exactly "3" shows
                        // the sh name and time rows.
                        if(info.server_type.equals("3")){
                            ll_sh_name.setVisibility(View.VISIBLE);
                            ll_sh_time.setVisibility(View.VISIBLE);
                        }else {
                            ll_sh_name.setVisibility(View.GONE);
                            ll_sh_time.setVisibility(View.GONE);
                        }


                        if(info.sh_list != null && info.sh_list.size() != 0){
                            order_sh.setAdapter(new orderSHadapter(OrderBJActivity.this,info.sh_list));
                        }
                        // Once a signature exists, the press time fields are disabled so their
                        // times cannot be requested again.
                        if(info.sign_img != null && !info.sign_img.isEmpty()){
                            Glide.with(OrderBJActivity.this)
                                    .load(Constants.URL_IMG + info.sign_img)
                                    .fitCenter()
                                    .into(img_sign);
                            press_start_time.setEnabled(false);
                            press_end_time.setEnabled(false);
                        }
                        if(info.address != null)
                            edt_address.setText(info.address);


                        if(info.press != null){
                            tv_press.setText(info.press);
                        }
                        if(info.temperature != null)
                            tv_temperature.setText(info.temperature);
                        if(info.is_outskirts != null){
                            // Stored flags are spinner positions. trim strips surrounding spaces,
                            // and parseInt of a non-number throws, which ends this case at the
                            // catch below.
                            int i = Integer.parseInt(info.is_outskirts.trim());
                            is_outskirts.setSelection(i);
                        }
                        if(info.is_head_20 != null){
                            int i = Integer.parseInt(info.is_head_20.trim());
                            is_head_20.setSelection(i);
                        }
                        if(info.is_head_25 != null){
                            int i = Integer.parseInt(info.is_head_25.trim());
                            is_head_25.setSelection(i);
                        }
                        if(info.is_connect_specs != null){
                            int i = Integer.parseInt(info.is_connect_specs.trim());
                            is_connect_specs.setSelection(i);
                        }
                        if(info.is_pipe_right != null){
                            int i = Integer.parseInt(info.is_pipe_right.trim());
                            is_pipe_right.setSelection(i);
                        }
                        if(info.is_circle_water != null){
                            int i = Integer.parseInt(info.is_circle_water.trim());
                            is_circle_water.setSelection(i);
                        }

                        // mentao rows are shown for server types 1, 2 and 4, and zhafa rows for 2
                        // and 4.
                        int stype = Integer.parseInt(info.server_type);
                        if(stype == 1 || stype == 2 || stype ==4){
                            ll_ismentao.setVisibility(View.VISIBLE);
                        }
                        else{
                            ll_ismentao.setVisibility(View.GONE);
                        }
                        if(stype == 2 || stype ==4)
                            ll_iszhafa.setVisibility(View.VISIBLE);
                        else
                            ll_iszhafa.setVisibility(View.GONE);

                        if(info.is_mentao != null){
                            int i = Integer.parseInt(info.is_mentao.trim());
                            is_mentao.setSelection(i);
                        }
                        else{
                            // With no stored value the spinner is forced to position 0, so
                            // info.is_mentao gets "0" through its listener.
                            is_mentao.setSelection(0);
                        }
                        if(info.is_zhafa != null){
                            int i = Integer.parseInt(info.is_zhafa.trim());
                            is_zhafa.setSelection(i);
                        }
                        if(info.is_guide != null){
                            int i = Integer.parseInt(info.is_guide.trim());
                            sp_is_guide.setSelection(i);
                        }
                        if(info.remark != null)
                            tv_remark.setText(info.remark);
                        if(info.warranty_card_no != null){
                            warranty_card_no.setText(info.warranty_card_no);
                        }

                        if(info.img_url != null){
                            for(int i = 0;i <info.img_url.size();i++){
                                ImgUrl imgUrl = new ImgUrl();
                                // Server paths get the URL_IMG prefix, so case 2 sees "http" in
                                // them and does not upload them again.
                                imgUrl.img_url = Constants.URL_IMG + info.img_url.get(i).img_url;
                                // The thumbnail is the same URL plus a resize query asking for a
                                // 200-pixel-wide version.
                                imgUrl.small_img_url = Constants.URL_IMG + info.img_url.get(i).img_url + "?x-oss-process=image/resize,w_200";
                                imgUrl.id = info.img_url.get(i).id;
                                imgs.add(imgUrl);
                            }
                            adapter.notifyDataSetChanged();
                        }

                        // Runs after the server images are added, so locally saved rows for this
                        // order appear after them in the grid.
                        if(order_id != null && !order_id.equals("")){
                            query();
                        }

                    } catch (Exception e) {
                        dismissDialog();
                        e.printStackTrace();
                    }
                    break;
                case 1://基础信息
                    try {
                        dismissDialog();
                        Calendar calendar = Calendar.getInstance();
                        int day = calendar.get(Calendar.YEAR) * 1000 + calendar.get(Calendar.DAY_OF_YEAR);
                        // Cached together with the day (year * 1000 + day of the year) it was
                        // fetched on. This class reads back only "baseInfo".
                        SPUtils.put("baseInfo",result);
                        SPUtils.put("baseDay",day);
                        // setData builds the spinners from the fresh reply and then requests the
                        // detail.
                        setData(result);
                    } catch (Exception e) {
                        dismissDialog();
                        e.printStackTrace();
                    }
                    break;
                // On success only items whose path lacks "http" are queued. Server images carry
                // the URL_IMG prefix, while picked files and database rows hold local paths. With
                // nothing queued the activity closes with RESULT_CANCELED; otherwise files go up one at a
                // time, starting at img_num.
                case 2://修改信息
                    try {
                        JSONObject object = new JSONObject(result);
                        if(object.optInt("status") == 1){
                            img_list.clear();
                            for (int i = 0; i < imgs.size(); i++) {
                                if (!imgs.get(i).img_url.contains("http")) {
                                    img_list.add(imgs.get(i));
                                }
                            }
                            if (img_list == null || img_list.size() == 0) {
                                dismissDialog();
                                Showtosat("保存成功");
                                OrderBJActivity.this.setResult(RESULT_CANCELED);
                                finish();
                            } else {
                                // On a first save img_num is still 0, so with three files queued
                                // the dialog reads "0/3...".
                                String dialog_msg = img_num + "/" + img_list.size();

                                showDialog(dialog_msg + "...");
                                upload();
                            }
                        }
                        else{
                            // A rejected save leaves the form and image list untouched, so the
                            // user can correct the fields and submit again.
                            dismissDialog();
                            Showtosat(object.optString("msg"));
                            Log.i("TAG", object.optString("msg"));
                        }
                    } catch (JSONException e) {
                        dismissDialog();
                        e.printStackTrace();
                    } catch (Exception e) {
                        dismissDialog();
                        e.printStackTrace();
                    }

                    break;
                case 3:
                    try {
                        JSONObject object = new JSONObject(result);
                        if(object.optInt("status") == 1){

                            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                            String url = img_list.get(img_num).img_url;
                            File file = new File(url);
                            Uri uri = Uri.fromFile(file);
                            intent.setData(uri);
                            sendBroadcast(intent);

                            int pos = img_list.get(img_num).db_pos;
                            if(pos != -1){
                                try {
                                    db.delete(saved_imgs.get(pos));
                                } catch (DbException e) {
                                    Log.e("TAG","DBerror==" + e.toString());
                                }
                            }
                            if(img_list.size() == img_num + 1){
                                dismissDialog();
                                Showtosat("上传成功");

                                finish();
                            }
                            else {
                                img_num++;
                                String dialog_msg = img_num + "/" + img_list.size();

                                setDialogtext(dialog_msg + "...");
                                upload();
                            }
                        } else {
                            dismissDialog();
                            Showtosat(object.optString("msg"));
                        }
                    } catch (JSONException e) {
                        dismissDialog();
                        e.printStackTrace();
                    } catch (Exception e) {
                        dismissDialog();
                        e.printStackTrace();
                    }
                    break;
                case 8://获取服务器时间
                    try {
                        dismissDialog();
                        SimpleDateFormat  formatter =  new SimpleDateFormat("yyyy.MM.dd HH:mm");
                        // The dialog is already dismissed, so an empty reply just leaves the field
                        // unchanged.
                        if(result == null || result.equals(""))
                            return;
                        String time = "";
                        // The reply is a bare seconds string: "90" becomes 90000 ms before
                        // formatting. The raw string, not the formatted text, is kept for edit.
                        long temp = Long.parseLong(result) * 1000;
                        time = formatter.format(new Date(temp));

                        if(time_type == 0){
                            press_start_time.setText(time);
                            start_press_time = result;
                        }
                        else if(time_type == 1){
                            press_end_time.setText(time);
                            end_press_time = result;
                        }
                        else {
                            order_sh_time.setText(time);
                            sh_time = result;
                        }
                    } catch (Exception e) {
                        dismissDialog();
                        e.printStackTrace();
                    }
                    break;
                case 9:
                    try {
                        dismissDialog();
                        JSONObject object = new JSONObject(result);
                        if (object.optInt("status") == 1) {
                            path_sign = object.optString("img_url");
                            Showtosat("上传成功");
                        } else {
                            Showtosat(object.optString("msg"));
                        }
                    } catch (JSONException e) {
                        dismissDialog();
                        e.printStackTrace();
                    } catch (Exception e) {
                        dismissDialog();
                        e.printStackTrace();
                    }
                    break;
            }
        }
    };

    /**
     * Index into img_list of the file being uploaded. It only moves forward, in the upload success
     * handler, and is never reset.
     */
    int img_num = 0;
    private int uploadNum = 1;

    View.OnClickListener dialog_onclick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.dialog_ok:
                    String dialog_msg = img_num + "/" + img_list.size();

                    showDialog(dialog_msg + "...");
                    upload();
                    break;
                case R.id.dialog_no:
                    insert();
                    if(AppUtils.isWifiConnected(OrderBJActivity.this)){
                        Intent i = new Intent(OrderBJActivity.this, ImgService.class);
                        startService(i);
                    }
                    Showtosat("保存成功");
                    OrderBJActivity.this.setResult(RESULT_CANCELED);
                    finish();
                    break;
            }
        }
    };
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Accepts only request code 10008 with RESULT_OK. Each picked path is used as both the
        // full and the thumbnail path, with db_pos -1 and type 1 for ".mp4". These local paths
        // lack "http", so the next successful save queues them for upload.
        if (resultCode == RESULT_OK && requestCode == 10008 && data != null) {
            List<String> mPathList = Matisse.obtainPathResult(data);

            if (mPathList.size() == 0) {
                return;
            }
            for (int i = 0; i < mPathList.size(); i++) {
                Log.i("img_url", "-----------" + mPathList.get(i));
                ImgUrl url = new ImgUrl();
                url.small_img_url = mPathList.get(i);
                url.img_url = mPathList.get(i);
                url.db_pos = -1;
                if(mPathList.get(i).contains(".mp4"))
                    url.type = 1;
                else
                    url.type = 0;
                imgs.add(url);
            }
            adapter.notifyDataSetChanged();

        }
    }

    /**
     * Rebuilds every lookup list from the base-info JSON, attaches adapters and listeners, then
     * requests the detail. Any failure is caught before getData is reached, and then the detail is
     * not loaded.
     */
    private void setData(String result){
        list_dealer = new ArrayList<>();
        DealerInfo dealerInfo = new DealerInfo();
        dealerInfo.name = "请选择";
        dealerInfo.dealer_id = "-1";
        // Only list_dealer starts with a placeholder whose id is "-1", so dealer spinner position
        // n maps to server dealer n - 1. The other lists map position to index directly.
        list_dealer.add(dealerInfo);
        try {
            JSONObject object = new JSONObject(result);

            list_RoomType = JsonUtils.fromJsonArray(object.optString("room_type_list"),RoomType.class);
            list_worker = JsonUtils.fromJsonArray(object.optString("worker_list"),WorkerInfo.class);
            List<DealerInfo> list_de = JsonUtils.fromJsonArray(object.optString("dealer_list"),DealerInfo.class);
            list_dealer.addAll(list_de);
            list_decorate = JsonUtils.fromJsonArray(object.optString("decorate_list"),DecorateInfo.class);
            list_materialColor = JsonUtils.fromJsonArray(object.optString("material_color_list"),materialColor.class);
            Log.i("TAG","list_worker: ===" + result);
            String[] room_type = new String[list_RoomType.size()];
            for(int i = 0;i < list_RoomType.size();i++){
                room_type[i] = list_RoomType.get(i).name;
            }
            ArrayAdapter<String> adapter_room = new ArrayAdapter<String>(OrderBJActivity.this,android.R.layout.simple_spinner_item,room_type);
            room_type_name.setAdapter(adapter_room);
            room_type_name.setOnItemSelectedListener(roomTypeListener);

            String[] worker = new String[list_worker.size()];
            for(int i = 0;i < list_worker.size();i++){
                worker[i] = list_worker.get(i).name;
            }
            ArrayAdapter<String> adapter_wordker = new ArrayAdapter<String>(OrderBJActivity.this,android.R.layout.simple_spinner_item,worker);
            // Three spinners share one adapter built from list_worker, so the same position means
            // the same worker in each, and list_worker.get(position) is valid in all three
            // listeners.
            server_worker_name.setAdapter(adapter_wordker);
            press_worker_name.setAdapter(adapter_wordker);
            order_sh_name.setAdapter(adapter_wordker);
            server_worker_name.setOnItemSelectedListener(serverWorkerListener);
            press_worker_name.setOnItemSelectedListener(pressWorkerListener);
            order_sh_name.setOnItemSelectedListener(shWorkerListener);

            String[] dealer = new String[list_dealer.size()];
            for(int i = 0;i < list_dealer.size();i++){
                dealer[i] = list_dealer.get(i).name;
            }
            ArrayAdapter<String> adapter_dealer = new ArrayAdapter<String>(OrderBJActivity.this,android.R.layout.simple_spinner_item,dealer);
            dealer_name.setAdapter(adapter_dealer);
            dealer_name.setOnItemSelectedListener(dealerListener);

            String[] decorate = new String[list_decorate.size()];
            for(int i = 0;i < list_decorate.size();i++){
                decorate[i] = list_decorate.get(i).name;
            }
            ArrayAdapter<String> adapter_decorate = new ArrayAdapter<String>(OrderBJActivity.this,android.R.layout.simple_spinner_item,decorate);
            decorate_name.setAdapter(adapter_decorate);
            decorate_name.setOnItemSelectedListener(decorateListener);

            String[] mc = new String[list_materialColor.size()];
            for(int i = 0;i < list_materialColor.size();i++){
                mc[i] = list_materialColor.get(i).name;
            }
            ArrayAdapter<String> adapter_mc = new ArrayAdapter<String>(OrderBJActivity.this,android.R.layout.simple_spinner_item,mc);
            // Its listener was attached in onCreate; it reads list_materialColor, which is only
            // set from this point on.
            material_color.setAdapter(adapter_mc);

            getData();
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void insert() {//往数据库图片表添加图片
        Log.i("TAG","photos====size==" + img_list.size());
        try {
            for(int i =0;i<img_list.size() ;i++){
                if(img_list.get(i).db_pos == -1){
                    ImgInfo imgInfo = new ImgInfo();
                    imgInfo.setPath(img_list.get(i).img_url);
                    imgInfo.setOrder_id(order_id);
                    db.save(imgInfo);
                }
            }
        } catch (DbException e) {
            e.printStackTrace();
        }

    }

    /**
     * db_pos = i ties each item to its entry in saved_imgs. saved_imgs must stay as loaded while
     * uploads run, since upLoad deletes saved_imgs.get(db_pos).
     */
    private void query() {//从数据库查询图片地址
        try {
            // Matches on order_id, so it must run after the detail response sets order_id. Each
            // call appends to imgs, so a second call would add the same rows again.
            saved_imgs = db.selector(ImgInfo.class)
                    .where("order_id", "=", order_id)
                    .findAll();
            if (saved_imgs != null && saved_imgs.size() > 0) {
                for (int i =0;i<saved_imgs.size() ;i++){
                    ImgUrl url = new ImgUrl();
                    url.img_url = saved_imgs.get(i).getPath();
                    url.small_img_url = saved_imgs.get(i).getPath();
                    url.db_pos = i;
                    imgs.add(url);
                }
                adapter.notifyDataSetChanged();
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
    }
    /**
     * Masks characters 4 to 7 of strings longer than 7 characters, e.g. "13812345678" returns
     * "138****5678". Shorter strings are returned unchanged.
     */
    private String regexMobile(String tel){
        if(tel.length() > 7){
            return tel.substring(0,3) + "****" + tel.substring(7);
        }
        return tel;
    }
}
