/*
 * Shows the music names from setData in a list popup. A tap records the row both here and in the
 * adapter's highlight, and save passes the recorded row to the listener set by setOnConfirmCLick.
 * The listener gets a row index, not an entity, so the caller maps it back to the list it passed
 * in.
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
 * Bottom popup listing the music. A tapped row becomes the selection; save reports it through
 * confirmCLick and closes the popup. select_entity is -1 while nothing is chosen.
 */
public class SelectMusicPopWindow extends PopupWindow {
    private TextRecAdapter adapter;
    private confirmCLick onConfirmCLick;
    /**
     * Changed only by setSelectedPosition, so the field and the highlight stay in step.
     */
    private int select_entity = -1;

    public interface confirmCLick {
        void onConfirmCLick(int position);
    }

    public SelectMusicPopWindow(Activity activity) {
        super(activity);
        PopEnsureBinding binding = PopEnsureBinding.inflate(activity.getLayoutInflater());
        setContentView(binding.getRoot());
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable plus outside-touchable with a background drawable lets a tap outside or the
        // back key close the popup.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));

        binding.textTitle.setText("选择音乐");
        // The shared popup layout has a name field, which this list-only picker hides.
        binding.edtName.setVisibility(View.GONE);
        adapter = new TextRecAdapter(new ArrayList<NameIdEntity>());
        binding.ensureRecycler.setLayoutManager(new LinearLayoutManager(activity));
        binding.ensureRecycler.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
                setSelectedPosition(position);
            }
        });
        binding.imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        binding.textSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports -1 when no row was tapped; the listener must be set before save is
                // tapped, since it is called unguarded.
                onConfirmCLick.onConfirmCLick(select_entity);
                dismiss();
            }
        });
    }

    public void setOnConfirmCLick(confirmCLick onConfirmCLick) {
        this.onConfirmCLick = onConfirmCLick;
    }

    public int getSelect_entity() {
        return select_entity;
    }

    /**
     * Replacing the list leaves select_entity as it was.
     */
    public void setData(List<NameIdEntity> data) {
        adapter.setList(data);
    }

    /**
     * Callers can use this to preselect a row before showing the popup.
     */
    public void setSelectedPosition(int position) {
        select_entity = position;
        adapter.setSelectedPosition(position);
    }
}
