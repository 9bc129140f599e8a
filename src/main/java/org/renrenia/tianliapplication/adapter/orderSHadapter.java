/*
 * Binds orderSHinfo records into rows showing a worker name, a time and a remark. The name is
 * found on each bind by matching sh_worker_id against worker_list in the "baseInfo" JSON read from
 * SPUtils. Row views are cached in a ViewHolder kept in the row's tag.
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
import org.renrenia.tianliapplication.bean.orderSHinfo;
import org.renrenia.tianliapplication.utils.JsonUtils;
import org.renrenia.tianliapplication.utils.SPUtils;

public class orderSHadapter extends BaseAdapter {
    Context context;
    List<orderSHinfo> list;
    public orderSHadapter(Context context, List<orderSHinfo> list) {
        this.context = context;
        this.list = list;
    }
    @Override
    public int getCount() {
        return list.size();
    }
    @Override
    public Object getItem(int position) {
        return null;
    }
    @Override
    public long getItemId(int i) {
        return i;
    }
    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder mViewHolder;
        // A new row inflates the layout and stores its holder in the tag, and a recycled row
        // reuses that holder.
        if (view == null) {
            mViewHolder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.item_ordersh, viewGroup, false);
            mViewHolder.server_worker_name =view.findViewById(R.id.server_worker_name);
            mViewHolder.server_worker_time =view.findViewById(R.id.server_worker_time);
            mViewHolder.server_worker_bz =view.findViewById(R.id.server_worker_bz);

            view.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) view.getTag();
        }
        // Looks up the name for sh_worker_id in the stored "baseInfo" worker_list; parse errors
        // are caught and the name field is left empty.
        String baseInfo = SPUtils.get("baseInfo", "").toString();
        // Cleared first so a recycled row never keeps an old name. A null sh_worker_id throws
        // inside the try, is caught, and leaves the name empty.
        mViewHolder.server_worker_name.setText("");
        try {
            JSONObject object = new JSONObject(baseInfo);
            String worker_list = object.optString("worker_list");
            List<WorkerInfo> listWorker = JsonUtils.fromJsonArray(worker_list, WorkerInfo.class);
            // With duplicate worker ids the last match wins; with no match the name stays empty.
            for (int j = 0; j < listWorker.size(); j++) {
                if (list.get(i).sh_worker_id.equals(listWorker.get(j).worker_id)){
                    mViewHolder.server_worker_name.setText(listWorker.get(j).name);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        SimpleDateFormat sdf=new SimpleDateFormat("yyyy.MM.dd HH:mm");
        // sh_time holds whole seconds, so 120 becomes 120000 ms before it is formatted with the
        // default locale and zone. This parse is outside the try, so a null or non-numeric sh_time
        // throws out of getView.
        long   time=Long.parseLong(list.get(i).sh_time);
        String s_time=sdf.format(new Date(time*1000));
        mViewHolder.server_worker_time.setText(s_time);
        mViewHolder.server_worker_bz.setText(list.get(i).remark);
        return view;
    }
    public class ViewHolder {
        TextView server_worker_name;
        TextView server_worker_time;
        TextView server_worker_bz;
    }

}
