/*
 * Shows each area's name in a spinner, using the platform's plain spinner layouts for the closed
 * view and for the drop-down rows.
 */
package org.renrenia.tianliapplication.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import org.renrenia.tianliapplication.bean.AreaInfo;

/**
 * Area names for the area spinner of the allot list.
 */
public class HomeSpinnerAdapter extends BaseAdapter {
    Activity context;
    List<AreaInfo> list;

    public HomeSpinnerAdapter(Activity context, List<AreaInfo> list) {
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
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The closed and open states differ only in layout, and both go through bind.
        return bind(position, convertView, parent, android.R.layout.simple_spinner_item);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return bind(position, convertView, parent, android.R.layout.simple_spinner_dropdown_item);
    }

    /**
     * Inflates a row only when there is no view to reuse, then sets its text to the area name at
     * position; the cast relies on both platform layouts having a TextView as their root.
     */
    private View bind(int position, View convertView, ViewGroup parent, int layout) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(layout, parent, false);
        }
        ((TextView) convertView).setText(list.get(position).name);
        return convertView;
    }
}
