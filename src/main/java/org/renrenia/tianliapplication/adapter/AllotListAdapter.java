/*
 * Binds a list of orders to rows of the home list layout, showing each order's archive number,
 * phone and address. Rows are recycled through a ViewHolder stored as the view's tag. The list is
 * held by reference, so changes to it appear once the owner notifies the adapter.
 */
package org.renrenia.tianliapplication.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import org.renrenia.tianliapplication.R;
import org.renrenia.tianliapplication.bean.OrderInfo;

public class AllotListAdapter extends BaseAdapter {

    Context context;
    List<OrderInfo> list;

    public AllotListAdapter(Context context, List<OrderInfo> list) {
        this.context = context;
        this.list = list;
    }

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
        // The position doubles as the id, so ids do not stay with an order when the list changes.
        return arg0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup arg2) {
        View view;
        ViewHolder holder;
        // A new row inflates the layout and caches its three text views in the tag; a recycled row
        // reuses them, and all three texts are rewritten on every bind.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.item_home_list, arg2, false);
            holder.tv_num = convertView.findViewById(R.id.tv_num);
            holder.tv_phnoe = convertView.findViewById(R.id.tv_phnoe);
            holder.tv_addr = convertView.findViewById(R.id.tv_addr);

            view = convertView;
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
            view = convertView;
        }

        holder.tv_num.setText("客户档案号："+list.get(position).order_id);
        holder.tv_phnoe.setText("电话："+list.get(position).appointed_phone);
        holder.tv_addr.setText("地址："+list.get(position).address);

        return view;
    }

    public class ViewHolder {
        TextView tv_num, tv_phnoe, tv_addr;

    }
}
