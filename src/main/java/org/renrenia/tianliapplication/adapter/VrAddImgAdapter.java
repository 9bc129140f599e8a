/*
 * Shows a grid of image URLs in which a null or empty string is drawn as an add-photo tile,
 * without its overlay view or delete label. Taps on the delete label and on the image reach the
 * adapter's child-click listener.
 */
package org.renrenia.tianliapplication.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import org.renrenia.tianliapplication.R;

public class VrAddImgAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public VrAddImgAdapter(List<String> data) {
        super(R.layout.item_vrimg, data);
        addChildClickViewIds(R.id.tv_delete,R.id.item_img);

    }
    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // Hides the edit label in every cell. The name text is also cleared for every cell below.
        helper.setGone(R.id.tv_edt,true);
        if (item==null||item.isEmpty()){
            helper.<ImageView>getView(R.id.item_img).setImageResource(R.mipmap.ic_addphoto);
            helper.setGone(R.id.view,true);
            helper.setGone(R.id.tv_delete,true);
        }else {
            // Shows the overlay and delete label again, because a recycled cell may have hidden
            // them as a placeholder.
            helper.setVisible(R.id.view,true);
            helper.setVisible(R.id.tv_delete,true);
            Glide.with(getContext()).load(item).fitCenter().into(helper.<ImageView>getView(R.id.item_img));
        }
        helper.setText(R.id.text_name,"");

    }

}
