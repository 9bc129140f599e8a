/*
 * Lists NameIdEntity names and highlights at most one row, the one whose layout position equals
 * selectedPosition, by swapping its background and text colours.
 */
package org.renrenia.tianliapplication.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import org.renrenia.tianliapplication.R;
import org.renrenia.tianliapplication.bean.NameIdEntity;

public class TextRecAdapter extends BaseQuickAdapter<NameIdEntity, BaseViewHolder> {
    /**
     * A value of -1 matches no position, so no row is highlighted until setSelectedPosition is
     * called.
     */
    private int selectedPosition=-1;
    public TextRecAdapter(List<NameIdEntity> data) {
        super(R.layout.item_text_layout, data);
    }
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // Rebinds every row, which clears the old highlight as well as drawing the new one.
        notifyDataSetChanged();
    }
    @Override
    protected void convert(BaseViewHolder helper, NameIdEntity item) {
        helper.setText(R.id.item_tv,item.name);
        // Both branches set both colours, so a recycled view never keeps the other state's look.
        if (helper.getLayoutPosition() == selectedPosition) {
            helper.setBackgroundColor(R.id.item_tv, getContext().getResources().getColor(R.color.main_bg));
            helper.setTextColor(R.id.item_tv,getContext().getResources().getColor(R.color.colorPrimary));
        } else {
            helper.setBackgroundColor(R.id.item_tv, getContext().getResources().getColor(R.color.white));
            helper.setTextColor(R.id.item_tv,getContext().getResources().getColor(R.color.black));
        }
    }
}
