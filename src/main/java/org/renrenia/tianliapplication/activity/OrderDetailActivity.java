/*
 * Shows one service order read-only: it loads the base lookup lists (room types, workers, dealers,
 * decoration companies, material colors), then requests the order detail and fills the text views,
 * turning ids into names through those lists. onCreate uses the base info cached in SPUtils under
 * "baseInfo" if there is any, or else requests it as request 1. Either way setData parses the
 * lists and only then calls getData for request 0, so the lists are set before the detail response
 * reads them. Both responses arrive in listener_http, which closes the progress dialog first. The
 * order's photos are kept in imgs and passed to PhotoActivity when look_img is tapped.
 */
package org.renrenia.tianliapplication.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.renrenia.tianliapplication.R;
import org.renrenia.tianliapplication.adapter.orderPressAdaper;
import org.renrenia.tianliapplication.adapter.orderSHadapter;
import org.renrenia.tianliapplication.bean.DealerInfo;
import org.renrenia.tianliapplication.bean.DecorateInfo;
import org.renrenia.tianliapplication.bean.ImgUrl;
import org.renrenia.tianliapplication.bean.OrderDetailInfo;
import org.renrenia.tianliapplication.bean.RoomType;
import org.renrenia.tianliapplication.bean.WorkerInfo;
import org.renrenia.tianliapplication.bean.materialColor;
import org.renrenia.tianliapplication.utils.Constants;
import org.renrenia.tianliapplication.utils.HttpResultListener;
import org.renrenia.tianliapplication.utils.HttpUtil;
import org.renrenia.tianliapplication.utils.JsonUtils;
import org.renrenia.tianliapplication.utils.SPUtils;
import org.renrenia.tianliapplication.view.NoScrollListView;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class OrderDetailActivity extends BaseActivity {

    @ViewInject(R.id.server_no)
    private TextView server_no;

    @ViewInject(R.id.home_owner_name)
    private TextView home_owner_name;

    @ViewInject(R.id.home_owner_phone)
    private TextView home_owner_phone;

    @ViewInject(R.id.construction_name)
    private TextView construction_name;

    @ViewInject(R.id.construction_phone)
    private TextView construction_phone;

    @ViewInject(R.id.manager_name)
    private TextView manager_name;

    @ViewInject(R.id.manager_phone)
    private TextView manager_phone;

    @ViewInject(R.id.address)
    private TextView address;

    @ViewInject(R.id.dealer_name)
    private TextView dealer_name;

    @ViewInject(R.id.decorate_name)
    private TextView decorate_name;

    @ViewInject(R.id.room_type_name)
    private TextView room_type_name;

    @ViewInject(R.id.material_color)
    private TextView material_color;


    @ViewInject(R.id.is_outskirts)
    private TextView is_outskirts;

    @ViewInject(R.id.is_circle_water)
    private TextView is_circle_water;

    @ViewInject(R.id.server_time)
    private TextView server_time;

    @ViewInject(R.id.server_worker_name)
    private TextView server_worker_name;

    @ViewInject(R.id.press_start_time)
    private TextView press_start_time;

    @ViewInject(R.id.press_end_time)
    private TextView press_end_time;

    @ViewInject(R.id.press_worker_name)
    private TextView press_worker_name;

    @ViewInject(R.id.server_worker_phone)
    private TextView server_worker_phone;

    @ViewInject(R.id.press_worker_phone)
    private TextView press_worker_phone;

    @ViewInject(R.id.selfpress)
    private TextView selfpress;

    @ViewInject(R.id.is_head_20)
    private TextView is_head_20;

    @ViewInject(R.id.is_head_25)
    private TextView is_head_25;

    @ViewInject(R.id.is_pipe_right)
    private TextView is_pipe_right;

    @ViewInject(R.id.is_connect_specs)
    private TextView is_connect_specs;

    @ViewInject(R.id.warranty_card_no)
    private TextView warranty_card_no;

    @ViewInject(R.id.warranty_card_type)
    private TextView warranty_card_type;

    @ViewInject(R.id.safe_card_no)
    private TextView safe_card_no;

    @ViewInject(R.id.press)
    private TextView press;

    @ViewInject(R.id.temperature)
    private TextView temperature;

    @ViewInject(R.id.tv_remark)
    private TextView tv_remark;

    @ViewInject(R.id.look_img)
    private TextView look_img;


    /**
     * Created in onCreate with listener_http, so every HttpPost result comes back through that
     * listener with the request code passed to HttpPost.
     */
    private HttpUtil mHttpUtil;
    /**
     * Read from the intent extra "order_id"; the detail request in getData sends appointment_id,
     * not this value.
     */
    private String order_id;
    /**
     * Read from the intent extra "appointment_id" and posted by getData as the key of the order to
     * load.
     */
    private String appointment_id;

    /**
     * Lookup lists filled by setData from the base info; the detail handler searches them to turn
     * the order's ids into display names.
     */
    List<RoomType> list_RoomType;

    List<WorkerInfo> list_worker;

    /**
     * Photo entries of the loaded order, rewritten to absolute URLs in the detail handler; null
     * until the detail arrives, which the look_img click treats like an empty list.
     */
    List<ImgUrl> imgs;
    List<DealerInfo> list_dealer;//经销商
    List<DecorateInfo> list_decorate;//装修公司
    List<materialColor> list_materialColor;//材料颜色


    @ViewInject(R.id.order_press)
    private NoScrollListView order_press;

    @ViewInject(R.id.order_sh)
    private NoScrollListView order_sh;

    /**
     * Receives both responses: code 0 is the order detail posted by getData, code 1 the base info
     * posted by getInfo.
     */
    HttpResultListener listener_http = new HttpResultListener() {
        @Override
        public void HttpResult(int what, String result) {
            // Each request shows the dialog before posting, so it is closed here whatever the
            // code.
            dismissDialog();
            switch (what) {
                case 0://订单详情
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        // Fields missing from the response stay null, so each null check below
                        // leaves the matching view with its layout text.
                        OrderDetailInfo info = JsonUtils.fromJsonObjct(result, OrderDetailInfo.class);

                        server_no.setText(info.order_id);
                        imgs = info.img_url;
                        // The server sends paths relative to URL_IMG, as OrderBJActivity reads them.
                        for (int i = 0; imgs != null && i < imgs.size(); i++) {
                            imgs.get(i).img_url = Constants.URL_IMG + imgs.get(i).img_url;
                            // The thumbnail URL is set to the same full URL, so for these entries
                            // PhotoActivity's small and big image are one file.
                            imgs.get(i).small_img_url = imgs.get(i).img_url;
                        }
                        if (info.home_owner_name != null) {
                            home_owner_name.setText(info.home_owner_name);
                        }

                        if (info.home_owner_phone != null) {
                            // Phone numbers are shown masked through regexMobile, here and for
                            // each phone below.
                            home_owner_phone.setText(regexMobile(info.home_owner_phone));
                        }

                        if (info.construction_name != null) {
                            construction_name.setText(info.construction_name);
                        }

                        if (info.construction_phone != null) {
                            construction_phone.setText(regexMobile(info.construction_phone));
                        }

                        if (info.manager_name != null) {
                            manager_name.setText(info.manager_name);
                        }

                        if (info.manager_phone != null) {
                            manager_phone.setText(regexMobile(info.manager_phone));
                        }


                        if (info.address != null) {
                            address.setText(info.address);
                        }

                        //经销商
                        for (int i = 0; info.dealer_id != null && i < list_dealer.size(); i++) {
                            if (info.dealer_id.equals(list_dealer.get(i).dealer_id)) {
                                dealer_name.setText(list_dealer.get(i).name);
                            }
                        }
                        //装修公司
                        if (info.decorate_id != null) {
                            for (int i = 0; i < list_decorate.size(); i++) {
                                if (info.decorate_id.equals(list_decorate.get(i).decorate_id)) {
                                    decorate_name.setText(list_decorate.get(i).name);
                                }
                            }
                        }

                        //房间类型

                        if (info.room_type_id != null) {
                            // Same lookup as for dealers, by room_type_id; no match leaves the
                            // text as it was.
                            for (int i = 0; i < list_RoomType.size(); i++) {
                                if (info.room_type_id.equals(list_RoomType.get(i).room_type_id)) {
                                    room_type_name.setText(list_RoomType.get(i).name);
                                }
                            }
                        }


                        //材料颜色
                        if (info.material_color != null) {
                            // Matches by color value and shows that same value, so the text is set
                            // only when the value is among the cached colors; the switch further
                            // down may then replace it with a name.
                            for (int i = 0; i < list_materialColor.size(); i++) {
                                if (info.material_color.equals(list_materialColor.get(i).material_color)) {
                                    material_color.setText(list_materialColor.get(i).material_color);
                                }
                            }
                        }

                        // Any value other than "0", including an empty string, shows "是".
                        if (info.is_outskirts != null) {
                            if (info.is_outskirts.equals("0")) {
                                is_outskirts.setText("否");
                            } else {
                                is_outskirts.setText("是");
                            }
                        }

                        if (info.is_outskirts != null) {
                            if (info.is_outskirts.equals("0")) {
                                is_outskirts.setText("否");
                            } else {
                                is_outskirts.setText("是");
                            }
                        }

                        // A missing value is taken as "0", so this view always shows "否" or "是",
                        // unlike the other flags, which stay untouched on null.
                        if (info.is_circle_water == null) {
                            info.is_circle_water = "0";
                        }
                        if (info.is_circle_water.equals("0")) {
                            is_circle_water.setText("否");
                        } else {
                            is_circle_water.setText("是");
                        }

                        // The server sends these times in seconds, "0" meaning unset.
                        SimpleDateFormat formatter = new SimpleDateFormat("yyyy.MM.dd HH:mm");
                        // The seconds are multiplied by 1000 because Date takes milliseconds; the
                        // formatter uses the device's default time zone.
                        if (info.server_time != null && !info.server_time.equals("0")) {
                            server_time.setText(formatter.format(new Date(Long.parseLong(info.server_time) * 1000)));
                        }

                        if (info.server_worker_name != null) {
                            server_worker_name.setText(info.server_worker_name);
                        }

                        if (info.press_start_time != null && !info.press_start_time.equals("0")) {
                            press_start_time.setText(formatter.format(new Date(Long.parseLong(info.press_start_time) * 1000)));
                        }

                        if (info.press_end_time != null && !info.press_end_time.equals("0")) {
                            press_end_time.setText(formatter.format(new Date(Long.parseLong(info.press_end_time) * 1000)));
                        }

                        if (info.press_worker_name != null) {
                            press_worker_name.setText(info.press_worker_name);
                        }

                        if (info.server_worker_phnoe != null) {
                            server_worker_phone.setText(regexMobile(info.server_worker_phnoe));
                        }

                        if (info.press_worker_phone != null) {
                            press_worker_phone.setText(regexMobile(info.press_worker_phone));
                        }


                        if (info.selfpress != null) {
                            selfpress.setText(info.selfpress);
                        }

                        if (info.is_head_20 != null) {
                            if (info.is_head_20.equals("0")) {
                                is_head_20.setText("否");
                            } else {
                                is_head_20.setText("是");
                            }
                        }


                        if (info.is_head_25 != null) {
                            if (info.is_head_25.equals("0")) {
                                is_head_25.setText("否");
                            } else {
                                is_head_25.setText("是");
                            }
                        }


                        if (info.is_pipe_right != null) {
                            if (info.is_pipe_right.equals("0")) {
                                is_pipe_right.setText("否");
                            } else {
                                is_pipe_right.setText("是");
                            }
                        }

                        if (info.is_connect_specs != null) {
                            if (info.is_connect_specs.equals("0")) {
                                is_connect_specs.setText("否");
                            } else {
                                is_connect_specs.setText("是");
                            }
                        }


                        if (info.warranty_card_no != null) {
                            warranty_card_no.setText(info.warranty_card_no);
                        }


                        if (info.warranty_card_no_type != null) {
                            // Only "1" and "2" are mapped, to 50 and 70 years; any other value
                            // leaves the view unchanged.
                            if (info.warranty_card_no_type.equals("1")) {
                                warranty_card_type.setText("50年");
                            } else if (info.warranty_card_no_type.equals("2")) {
                                warranty_card_type.setText("70年");
                            }
                        }


                        if (info.safe_card_no != null) {
                            safe_card_no.setText(info.safe_card_no);
                        }


                        if (info.press != null) {
                            press.setText(info.press);
                        }


                        if (info.temperature != null) {
                            temperature.setText(info.temperature);
                        }

                        if (info.remark != null) {
                            tv_remark.setText(info.remark);

                        }


                        // An adapter is set only for a non-empty list, so an order without press
                        // or after-sales records leaves that list view without one.
                        if (info.press_list != null && info.press_list.size() != 0) {
                            order_press.setAdapter(new orderPressAdaper(OrderDetailActivity.this, info.press_list));
                        }

                        if (info.sh_list != null && info.sh_list.size() != 0) {
                            order_sh.setAdapter(new orderSHadapter(OrderDetailActivity.this, info.sh_list));
                        }

                        if (info.material_color != null) {
                            // Values 1 to 8 replace the text with a fixed name, for example "4"
                            // shows "PP-R靓绿"; other numbers keep whatever the lookup loop above
                            // set.
                            switch (Integer.valueOf(info.material_color)) {
                                case 1:
                                    material_color.setText("PP-R皓白");
                                    break;
                                case 2:
                                    material_color.setText("PP-R抗菌");
                                    break;
                                case 3:
                                    material_color.setText("PP-R瑞家精品");
                                    break;
                                case 4:
                                    material_color.setText("PP-R靓绿");
                                    break;
                                case 5:
                                    material_color.setText("PP-R增加型6");
                                    break;
                                case 6:
                                    material_color.setText("PP-R橙黄");
                                    break;
                                case 7:
                                    material_color.setText("PP-R其它");
                                    break;
                                case 8:
                                    material_color.setText("铜管");
                                    break;

                            }
                        }


                    } catch (JSONException e) {
                        // Only a JSONException is caught here; the views filled before it keep
                        // their text.
                        e.printStackTrace();
                    }

                    break;
                case 1:
                    // Base info from getInfo: it is cached along with today's day number, then
                    // parsed, and setData goes on to request the order detail.
                    Calendar calendar = Calendar.getInstance();
                    // The day (year * 1000 + day of the year) is stored next to the cached base
                    // info.
                    int day = calendar.get(Calendar.YEAR) * 1000 + calendar.get(Calendar.DAY_OF_YEAR);
                    // The day number is kept under "baseDay"; the day of the year never goes past
                    // 366, so multiplying the year by 1000 keeps the two parts apart.
                    SPUtils.put("baseInfo", result);
                    SPUtils.put("baseDay", day);
                    setData(result);
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        setTitle(true, "订单详情");
        // Must run before any injected view is used, such as look_img just below.
        x.view().inject(this);
        mHttpUtil = new HttpUtil(this, listener_http);
        order_id = getIntent().getStringExtra("order_id");
        appointment_id = getIntent().getStringExtra("appointment_id");
        look_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // imgs stays null until the detail response arrives, so a tap before then shows
                // the no-photo toast.
                if (imgs == null || imgs.size() == 0) {
                    Showtosat("没有照片");
                } else {
                    Bundle bundle = new Bundle();
                    // PhotoActivity reads this list back from the "bundle" extra; no "current"
                    // extra is put, so it opens on the first photo. The cast succeeds only if the
                    // parsed list's class implements Serializable.
                    bundle.putSerializable("imgs", (Serializable) imgs);
                    Intent intent = new Intent(OrderDetailActivity.this, PhotoActivity.class);
                    intent.putExtra("bundle", bundle);
                    startActivity(intent);
                }
            }
        });
        // Any non-empty cached base info is used as it is; an empty string, which setData also
        // writes when parsing fails, leads to a fresh fetch.
        String s = SPUtils.get("baseInfo", "").toString();
        if (s.equals("")) {
            getInfo();
        } else {
            setData(s);
        }


    }

    /*
    获取订单详情
     */
    private void getData() {
        // Posts appointment_id and the stored token; the answer comes back to listener_http as
        // code 0.
        RequestParams params = new RequestParams(Constants.DETAIL);
        params.addBodyParameter("appointment_id", appointment_id);
        params.addBodyParameter("token", SPUtils.get("token", "").toString());
        showDialog();
        mHttpUtil.HttpPost(0, params);
    }

    /*
    基础信息
     */
    private void getInfo() {
        // Only the token is sent; the answer comes back as code 1 and is cached before use.
        RequestParams params = new RequestParams(Constants.BASEINFO);
        params.addBodyParameter("token", SPUtils.get("token", "").toString());
        showDialog();
        mHttpUtil.HttpPost(1, params);
    }

    private void setData(String s) {
        try {
            JSONObject jsonObject = new JSONObject(s);
            // optString gives an empty string for a missing key, and that string is what
            // JsonUtils.fromJsonArray then receives.
            list_RoomType = JsonUtils.fromJsonArray(jsonObject.optString("room_type_list"), RoomType.class);
            list_worker = JsonUtils.fromJsonArray(jsonObject.optString("worker_list"), WorkerInfo.class);
            list_dealer = JsonUtils.fromJsonArray(jsonObject.optString("dealer_list"), DealerInfo.class);
            list_decorate = JsonUtils.fromJsonArray(jsonObject.optString("decorate_list"), DecorateInfo.class);
            list_materialColor = JsonUtils.fromJsonArray(jsonObject.optString("material_color_list"), materialColor.class);
            // Called only after all five lists are assigned, which is what lets the detail handler
            // search them.
            getData();
        } catch (JSONException e) {
            SPUtils.put("baseInfo", "");
            e.printStackTrace();
        } catch (Exception e) {
            // If parsing throws, getData is never called, and the order detail is not requested at
            // all. The bad base info is dropped in both cases, so the next visit fetches it anew.
            SPUtils.put("baseInfo", "");
            e.printStackTrace();
        }


    }


    // Masks the four digits after the first three
    private String regexMobile(String phoneNumber) {
        // Numbers longer than seven characters keep the first three characters and everything from
        // index 7, so 13812345678 becomes 138****5678; seven or fewer characters are returned as
        // they are. Callers pass only non-null values, since length() would throw on null.
        if (phoneNumber.length() > 7) {
            return phoneNumber.substring(0, 3) + "****" + phoneNumber.substring(7);
        }
        return phoneNumber;
    }

}
