/*
 * Binds orderPress records into rows showing a worker name, the press text, the start and end
 * times and a remark. The records carry no worker name, so each bind reads the "baseInfo" JSON
 * from SPUtils and scans its worker_list for the record's press_worker_id. Row views are cached in
 * a ViewHolder kept in the view's tag.
 */
package org.renrenia.tianliapplication.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.renrenia.tianliapplication.R;
import org.renrenia.tianliapplication.bean.WorkerInfo;
import org.renrenia.tianliapplication.bean.orderPress;
import org.renrenia.tianliapplication.utils.JsonUtils;
import org.renrenia.tianliapplication.utils.SPUtils;

public class orderPressAdaper extends BaseAdapter {
    Context context;
    List<orderPress> list;

    public orderPressAdaper(Context context, List<orderPress> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder mViewHolder;
        if (view == null) {
            mViewHolder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.item_orderpress, viewGroup, false);
            mViewHolder.press_worker_name = view.findViewById(R.id.press_worker_name);
            mViewHolder.press = view.findViewById(R.id.press);
            mViewHolder.press_start_time = view.findViewById(R.id.press_start_time);
            mViewHolder.press_end_time = view.findViewById(R.id.press_end_time);
            mViewHolder.press_bz = view.findViewById(R.id.press_bz);
            view.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) view.getTag();
        }
        // The stored JSON is parsed again on every bind. Any failure while parsing or matching is
        // caught, and the name field is left empty.
        String baseInfo = SPUtils.get("baseInfo", "").toString();
        // Cleared before the lookup so a recycled row never shows the previous record's name.
        mViewHolder.press_worker_name.setText("");
        try {
            JSONObject object = new JSONObject(baseInfo);
            String worker_list = object.optString("worker_list");
            List<WorkerInfo> listWorker = JsonUtils.fromJsonArray(worker_list, WorkerInfo.class);
            // Every worker is checked, so if several share press_worker_id the last match's name
            // is shown. With no match the name stays empty.
            for (int j = 0; j < listWorker.size(); j++) {
                // A null press_worker_id throws inside the try and is caught, which also leaves
                // the name empty.
                if (list.get(i).press_worker_id.equals(listWorker.get(j).worker_id)){
                    mViewHolder.press_worker_name.setText(listWorker.get(j).name);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        mViewHolder.press.setText(list.get(i).press);
        // Uses the default locale and time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd HH:mm");
        // Both times are whole seconds stored as strings and are multiplied by 1000 for Date, so
        // 60 becomes 60000 ms. These parses are outside the try, so a null or non-numeric time
        // throws out of getView.
        long start_time = Long.parseLong(list.get(i).press_start_time);
        long end_time = Long.parseLong(list.get(i).press_end_time);
        String s_time = sdf.format(new Date(start_time * 1000));
        String e_time = sdf.format(new Date(end_time * 1000));
        mViewHolder.press_start_time.setText(s_time);
        mViewHolder.press_end_time.setText(e_time);
        mViewHolder.press_bz.setText(list.get(i).remark);
        return view;
    }


    public class ViewHolder {
        TextView press_worker_name;
        TextView press;
        TextView press_start_time;
        TextView press_end_time;
        TextView press_bz;

    }

}
