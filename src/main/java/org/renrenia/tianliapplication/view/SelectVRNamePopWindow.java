/*
 * Lets the user pick or type a VR image name: tapping a room name from setData copies it into the
 * text field, and getName reads the field back. Save and close both only dismiss, so the caller
 * can't tell them apart and gets whatever the field holds.
 */
package org.renrenia.tianliapplication.view;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

import org.renrenia.tianliapplication.adapter.TextRecAdapter;
import org.renrenia.tianliapplication.bean.NameIdEntity;
import org.renrenia.tianliapplication.databinding.PopEnsureBinding;

/**
 * Bottom popup for a VR image name: tapping a room name puts it into the text field, which can
 * also be typed into. The caller reads getName() when the popup is dismissed.
 */
public class SelectVRNamePopWindow extends PopupWindow {
    /**
     * Kept as a field because getName reads the text field after construction.
     */
    private PopEnsureBinding binding;
    private TextRecAdapter adapter;

    public SelectVRNamePopWindow(Activity activity) {
        super(activity);
        binding = PopEnsureBinding.inflate(activity.getLayoutInflater());
        setContentView(binding.getRoot());
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        // A tap outside also dismisses the popup, so it too leads the caller to read getName.
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));

        binding.textTitle.setText("选择图片名称");
        adapter = new TextRecAdapter(new ArrayList<NameIdEntity>());
        binding.ensureRecycler.setLayoutManager(new LinearLayoutManager(activity));
        binding.ensureRecycler.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
                adapter.setSelectedPosition(position);
                // Overwrites anything already typed into the field.
                binding.edtName.setText(adapter.getItem(position).name);
            }
        });
        View.OnClickListener close = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        };
        binding.imgClose.setOnClickListener(close);
        // Save shares the close listener, so nothing is reported here.
        binding.textSave.setOnClickListener(close);
    }

    public void setData(List<NameIdEntity> data) {
        adapter.setList(data);
    }

    public String getName() {
        // Trimmed, so a field of only spaces gives an empty name.
        return binding.edtName.getText().toString().trim();
    }
}
