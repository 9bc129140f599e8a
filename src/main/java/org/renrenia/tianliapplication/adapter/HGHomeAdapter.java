/*
 * Feeds a list view with one header row followed by one row per monthly score, shifting every
 * position by one to skip the header.
 */
package org.renrenia.tianliapplication.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import org.renrenia.tianliapplication.R;
import org.renrenia.tianliapplication.bean.countInfo;

/**
 * Monthly scores. Position 0 is the header row, so position p shows list item p-1.
 */
public class HGHomeAdapter extends BaseAdapter {
    Activity context;
    List<countInfo> list;

    public HGHomeAdapter(Activity context, List<countInfo> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // One extra row for the header: three months give four rows.
        return list.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        // The header row has no data item, so it returns null.
        return position == 0 ? null : list.get(position - 1);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_hghome_layout, parent, false);
        }
        TextView iten_month = convertView.findViewById(R.id.iten_month);
        TextView item_count = convertView.findViewById(R.id.item_count);
        // Both texts are set on every call, so a recycled row that once showed the header gets
        // data again, and the reverse; position 2 shows list item 1.
        if (position == 0) {
            iten_month.setText("月份");
            item_count.setText("工分");
        } else {
            iten_month.setText(list.get(position - 1).month);
            item_count.setText(list.get(position - 1).score);
        }
        return convertView;
    }
}
