/*
 * Lets the user pick up to nine images for an order and uploads them one request at a time. The
 * grid is backed by imgPath, whose empty-string entry is the add tile. That entry sits at index 0
 * whenever it is present, because deletes put it back there and picker results are appended after
 * it. Tapping the tile opens the picker with request code 10008, and onActivityResult appends the
 * chosen paths. Submit starts upLoadVR at the first real path, and each successful response
 * triggers the next index until the last one closes the screen.
 */
package org.renrenia.tianliapplication.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.ly.lib_network.exception.OkHttpException;
import com.ly.lib_network.listener.DisposeDataListener;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.renrenia.tianliapplication.R;
import org.renrenia.tianliapplication.adapter.VrAddImgAdapter;
import org.renrenia.tianliapplication.databinding.ActivityVrAddlistBinding;
import org.renrenia.tianliapplication.http.RequestCenter;
import org.renrenia.tianliapplication.utils.SPUtils;

/**
 * 添加VR页面
 */

public class VrAddListActivity extends BaseActivity {

    private ActivityVrAddlistBinding binding;

    private VrAddImgAdapter imgAdapter;

    /**
     * Paths shown in the grid, shared with the adapter by reference; every change to it is
     * followed by notifyDataSetChanged.
     */
    private List<String> imgPath;

    private String orderId = "";

    /**
     * Starts this screen with the order id that every upload request for it is sent with.
     */
    public static void toAddVrListActivity(Activity activity, String orderId){
        Intent intent = new Intent(activity, VrAddListActivity.class);
        intent.putExtra("orderId", orderId);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityVrAddlistBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setTitle(true, "添加Vr");
        orderId = getIntent().getStringExtra("orderId");
        GridLayoutManager manager = new GridLayoutManager(this, 2, RecyclerView.VERTICAL, false);
        binding.recVr.setLayoutManager(manager);
        imgPath = new ArrayList<>();
        // The list starts with only the placeholder, so an empty grid still shows the add tile.
        imgPath.add("");
        imgAdapter = new VrAddImgAdapter(imgPath);
        binding.recVr.setAdapter(imgAdapter);
        imgAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.tv_delete) {
                    // Any tile with a delete button can be removed this way. The whole grid is
                    // redrawn because every position after it shifts. A dropped placeholder comes
                    // back at index 0.
                    imgPath.remove(position);
                    if (!imgPath.contains("")) {
                        imgPath.add(0, "");
                    }
                    imgAdapter.notifyDataSetChanged();
                }
                else if (view.getId() == R.id.item_img) {
                    if (imgPath.get(position).isEmpty()){
                        // The picker limit counts the placeholder in the size, so the total stays
                        // at nine images: the placeholder plus three images (size 4) allows six
                        // more.
                        ImageSelect(VrAddListActivity.this, 10 - imgPath.size());
                    }
                }
            }
        });

        binding.btnSub.setOnClickListener(new View.OnClickListener() {
            //提交
            @Override
            public void onClick(View view) {
                // The placeholder is at index 0 when present, so uploading starts at 1 to skip it;
                // with nothing but the placeholder, upLoadVR(1) fails its range check and asks for
                // an image instead.
                if (imgPath.contains("")){
                    upLoadVR(1);
                }else {
                    upLoadVR(0);
                }
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            // 10008 matches the request code passed to forResult in ImageSelect.
            if (requestCode == 10008){
                if (data != null){
                    List<String>  resultList = Matisse.obtainPathResult(data);
                    if (resultList.size() > 0){
                        imgPath.addAll(resultList);
                        // More than nine entries means the placeholder plus nine images, so the
                        // add tile is dropped; for example, size 1 plus nine picked gives 10,
                        // leaving exactly nine images.
                        if (imgPath.size() > 9){
                            if (imgPath.contains("")) {
                                imgPath.remove("");
                            }
                        }
                        imgAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }

    /**
     * mNum caps how many images one pick returns; capture adds a camera option whose files are
     * exposed through the given authority.
     */
    public void ImageSelect(Activity activity, int mNum) {
        Matisse.from(activity).choose(MimeType.ofImage())
                .countable(true)
                .capture(true)
                .captureStrategy(new CaptureStrategy(true, "com.jsf.piccompresstest"))
                .maxSelectable(mNum)
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .thumbnailScale(0.85f)
                .imageEngine(new GlideEngine())
                .showPreview(false)
                .forResult(10008);
    }

    /**
     * Uploads imgPath[position] and, only when the server's status ends in "1", recurses on
     * position + 1; at the last index it shows completion and finishes. A failing status, a body
     * that is not JSON or a network failure stops the chain and closes the dialog, so later images
     * are not sent.
     */
    public void upLoadVR(int position){
        // A position past the end means there is nothing to send, such as position 1 when only the
        // placeholder is left.
        if (imgPath.size() == 0 || position >= imgPath.size()){
            Showtosat("请选择图片");
            return;
        }
        showDialog();
        RequestCenter.vrUpload(new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj) {
                Log.i("upLoadVR", responseObj.toString());
                try {
                    JSONObject object = new JSONObject(responseObj.toString());
                    if (object.optString("status").endsWith("1")){
                        if (position == imgPath.size() - 1){
                            dismissDialog();
                            Showtosat("上传完成");
                            finish();
                        }else {
                            upLoadVR(position + 1);
                        }
                    }else {
                        dismissDialog();
                        Showtosat(object.optString("msg"));
                    }
                } catch (JSONException e) {
                    dismissDialog();
                    Showtosat("上传失败");
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(OkHttpException reasonObj) {
                dismissDialog();
            }
        }, imgPath.get(position), orderId, SPUtils.get("token", "").toString(), "");
    }
}
