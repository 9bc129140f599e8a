/*
 * Shows server VR images and routes taps on the edit label, delete label and image to the
 * child-click listener. Each image URL is Constants.URL_IMG followed by the item's img_url.
 */
package org.renrenia.tianliapplication.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import org.renrenia.tianliapplication.R;
import org.renrenia.tianliapplication.bean.OrderImgVrItem;
import org.renrenia.tianliapplication.utils.Constants;

public class VrImgAdapter extends BaseQuickAdapter<OrderImgVrItem, BaseViewHolder> {
    public VrImgAdapter(List<OrderImgVrItem> data) {
        super(R.layout.item_vrimg, data);
        addChildClickViewIds(R.id.tv_edt,R.id.tv_delete,R.id.item_img);

    }
    @Override
    protected void convert(BaseViewHolder helper, OrderImgVrItem item) {
        Glide.with(getContext()).load(Constants.URL_IMG+item.img_url).fitCenter().into(helper.<ImageView>getView(R.id.item_img));
        // The label is sort, then "1-", then the name or a fixed placeholder, so sort 3 with name
        // "A" gives "31-A".
        if (item.name.isEmpty()){
            helper.setText(R.id.text_name,item.sort+"1-未命名");

        }else {
            helper.setText(R.id.text_name,item.sort+"1-"+item.name);
        }
    }

}
