/*
 * Binds countDetailInfo records into rows showing the order id, score, completion time and
 * address. The four TextViews are cached in a ViewHolder kept as the row's tag, so recycled rows
 * skip findViewById.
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

import org.renrenia.tianliapplication.R;
import org.renrenia.tianliapplication.bean.countDetailInfo;

public class countDetailAdapter extends BaseAdapter {
    Context context;
    List<countDetailInfo> list;
    public countDetailAdapter(Context context, List<countDetailInfo> list) {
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
        // A new row builds and tags its holder, and a recycled row reads it back from the tag.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_countdetail_layout, viewGroup,
                    false);
            mViewHolder = new ViewHolder();
            mViewHolder.tv_orderid = view.findViewById(R.id.tv_orderid);
            mViewHolder.tv_count=view.findViewById(R.id.tv_count);
            mViewHolder.tv_time=view.findViewById(R.id.tv_time);
            mViewHolder.tv_addr=view.findViewById(R.id.tv_addr);
            view.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) view.getTag();
        }
        mViewHolder.tv_orderid.setText("客户档案号："+list.get(i).order_id);
        mViewHolder.tv_count.setText("工分："+list.get(i).score);
        // The format uses the device's default locale and time zone.
        SimpleDateFormat sdf=new SimpleDateFormat("yyyy.MM.dd HH:mm");
        // When complete_time is null or empty, tv_time is cleared.
        if (list.get(i).complete_time!=null&&!list.get(i).complete_time.equals("")){
            // complete_time holds whole seconds and is scaled to milliseconds for Date, so 90
            // becomes 90000. A non-numeric value throws NumberFormatException out of getView.
            long times=Long.parseLong(list.get(i).complete_time);
            String time=sdf.format(new Date(times*1000));
            mViewHolder.tv_time.setText("完成时间："+time);
        } else {
            mViewHolder.tv_time.setText("");
        }
        mViewHolder.tv_addr.setText("地址："+list.get(i).address);
        return view;
    }


    public class ViewHolder {
        TextView tv_orderid;
        TextView tv_count;
        TextView tv_time;
        TextView tv_addr;
    }

}
