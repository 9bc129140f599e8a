/*
 * Renders the home screen's order list, with a map button, a reschedule button and a dial action
 * on each row's phone number. getView fills a recycled row from its OrderInfo and from the server
 * type names stored under "baseInfo". It also rebinds the row's click listeners each time so they
 * use the current position. One shared HintDialog carries the position from a row's map button to
 * the confirm handler, and type switches the button bar on or off for all rows.
 */
package org.renrenia.tianliapplication.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.renrenia.tianliapplication.R;
import org.renrenia.tianliapplication.activity.AppointmentActivity;
import org.renrenia.tianliapplication.bean.OrderInfo;
import org.renrenia.tianliapplication.bean.serverTypeInfo;
import org.renrenia.tianliapplication.utils.JsonUtils;
import org.renrenia.tianliapplication.utils.LocationUtils;
import org.renrenia.tianliapplication.utils.SPUtils;
import org.renrenia.tianliapplication.view.HintDialog;

public class HomeAdapter extends BaseAdapter {

    Activity context;
    List<OrderInfo> list;
    int type = 0;//type 为 1 时显示操作按钮

    public HomeAdapter(Activity context, List<OrderInfo> list) {
        this.context = context;
        this.list = list;
        // click is a field initializer, which runs before this constructor body, so the dialog
        // receives a non-null listener.
        dialog = new HintDialog(context, "是否打开地图导航？", click);
    }

    /**
     * Applies to rows bound after the call; the owner must notify the adapter for rows already on
     * screen to change.
     */
    public void setType(int type) {
        this.type = type;
    }

    /**
     * One dialog serves all rows; its stored position says which order a confirm acts on.
     */
    HintDialog dialog;
    //监听器
    View.OnClickListener click = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            // The row's map button stored this position just before show(), so it names the row
            // that was tapped.
            int position = dialog.getPos();

            switch (v.getId()) {
                case R.id.dialog_no://点击取消按钮

                    dialog.dismiss();
                    break;
                case R.id.dialog_ok://点击确定按钮

                    // longitude and latitude are strings. An empty, missing or non-numeric value
                    // opens no map and says so.
                    try {
                        new LocationUtils(context, Double.parseDouble(list.get(position).longitude), Double.parseDouble(list.get(position).latitude));
                    } catch (NullPointerException | NumberFormatException e) {
                        Toast.makeText(context, "没有位置信息", Toast.LENGTH_SHORT).show();
                    }
                    dialog.dismiss();
                    break;
            }
        }
    };

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int arg0) {
        return list.get(arg0);
    }

    @Override
    public long getItemId(int arg0) {
        return arg0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup arg2) {
        View view;
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.item_home_list, arg2, false);
            // The root view is kept so its background can be recoloured on each bind.
            holder.view = convertView;
            holder.tv_num = convertView.findViewById(R.id.tv_num);
            holder.tv_numble = convertView.findViewById(R.id.tv_numble);
            holder.tv_phnoe = convertView.findViewById(R.id.tv_phnoe);
            holder.tv_addr = convertView.findViewById(R.id.tv_addr);
            holder.tv_time = convertView.findViewById(R.id.tv_time);
            holder.tv_remark = convertView.findViewById(R.id.tv_remark);
            holder.server_type = convertView.findViewById(R.id.server_type);
            holder.ll_btn = convertView.findViewById(R.id.ll_btn);
            holder.btn_xg_da = convertView.findViewById(R.id.btn_xg_da);
            holder.btn_xg_yy = convertView.findViewById(R.id.btn_xg_yy);

            view = convertView;
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
            view = convertView;
        }

        // Rows with a non-empty sign_img get the tinted background; a reused row gets its plain one
        // back.
        if (list.get(position).sign_img != null && !list.get(position).sign_img.equals("")) {
            holder.view.setBackgroundColor(context.getResources().getColor(R.color.colorAccent_trans));
        } else {
            holder.view.setBackgroundColor(context.getResources().getColor(R.color.white));
        }

        holder.tv_num.setText("客户档案号：" + list.get(position).order_id);
        holder.tv_phnoe.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        holder.tv_phnoe.getPaint().setAntiAlias(true);
        // Only the displayed number is masked; the dial listener below uses the full number.
        holder.tv_phnoe.setText(regexMobile(list.get(position).appointed_phone));
        holder.tv_addr.setText(list.get(position).address);
        holder.tv_numble.setText("编号：" + list.get(position).sn);
        holder.server_type.setText("服务类型：" + list.get(position).server_type);

        // The raw server_type set above stays if any step here fails: missing or malformed
        // baseInfo, a non-numeric type, or an index out of range. The type is 1-based, so "2"
        // selects mServers.get(1).
        String json = (String) SPUtils.get("baseInfo", "");
        try {
            JSONObject jsonObject = new JSONObject(json);
            String server_type = jsonObject.optString("server_type");
            Log.i("TAG", "getView: ----------" + server_type);

            List<serverTypeInfo> mServers = JsonUtils.fromJsonArray(server_type, serverTypeInfo.class);
            holder.server_type.setText("服务类型：" + mServers.get(Integer.parseInt(list.get(position).server_type) - 1).name);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        holder.tv_remark.setText("备注：" + list.get(position).remark);

        // Formats as year.month.day hour:minute in the device's default time zone.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy.MM.dd HH:mm");
        // assigned_time is in seconds, and "0" means not assigned: a reused row's text is then
        // cleared. It is scaled to milliseconds for Date, so "60" becomes 60000.
        if (list.get(position).assigned_time != null && !list.get(position).assigned_time.equals("0")) {
            long assigned_time = Long.parseLong(list.get(position).assigned_time);
            assigned_time = assigned_time * 1000;
            Date assigned = new Date(assigned_time);
            String dateString = simpleDateFormat.format(assigned);
            holder.tv_time.setText("分配时间：" + dateString);
        } else {
            holder.tv_time.setText("");
        }
        if (type == 1) {
            holder.ll_btn.setVisibility(View.VISIBLE);
        } else {
            holder.ll_btn.setVisibility(View.GONE);
        }

        // Listeners are set on every bind, not only when the row is inflated, so a recycled row
        // never acts on the position it showed before.
        holder.btn_xg_da.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position must be stored before show() because the confirm handler reads it
                // back.
                dialog.setPos(position);
                dialog.show();
            }
        });
        holder.btn_xg_yy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, AppointmentActivity.class);
                intent.putExtra("appointment_id", list.get(position).appointment_id);
                intent.putExtra("door_time", list.get(position).door_time);
                // Request code 1 lets the hosting activity pick out the result of the reschedule
                // screen.
                context.startActivityForResult(intent, 1);
            }
        });

        holder.tv_phnoe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String phone = list.get(position).appointed_phone;
                // ACTION_DIAL opens the dialer with the unmasked number filled in, leaving the
                // user to place the call.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri
                        .parse("tel:" + phone));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        });

        return view;
    }

    // 隐藏号码第 4 到第 7 位
    private String regexMobile(String mobiles) {
        // Keeps the first three characters, replaces indices 3 to 6 with four asterisks and keeps
        // the rest, so "12345678901" becomes "123****8901". Numbers of seven characters or fewer
        // come back unchanged.
        if (mobiles.length() > 7) {
            mobiles = mobiles.substring(0, 3) + "****" + mobiles.substring(7);
        }
        return mobiles;
    }

    /**
     * Cached child views of one row, stored as that row's tag.
     */
    public class ViewHolder {
        TextView tv_num;
        TextView tv_numble;
        TextView tv_phnoe;
        TextView tv_addr;
        TextView tv_time;
        TextView tv_remark;
        TextView server_type;
        LinearLayout ll_btn;
        Button btn_xg_yy;
        Button btn_xg_da;
        View view;
    }
}
