/*
 * Attaches a VR image with a room name to an order, or renames an image that already exists.
 * Callers start it through toAddVrImgActivity; onCreate reads those extras and loads the room
 * names that fill the name popup. imgPath also sets the mode: a path that contains "http" means
 * the image is already on the server, so saving only renames it through vrEditName. Any other path
 * is a local file from the picker, and saving uploads it through upLoadVR. Each request shows the
 * progress dialog, dismisses it on any response, and finishes the screen on a success status.
 */
package org.renrenia.tianliapplication.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

import com.bumptech.glide.Glide;
import com.ly.lib_network.exception.OkHttpException;
import com.ly.lib_network.listener.DisposeDataListener;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.util.List;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;
import org.renrenia.tianliapplication.bean.NameIdEntity;
import org.renrenia.tianliapplication.databinding.ActivityAddVrImgBinding;
import org.renrenia.tianliapplication.http.RequestCenter;
import org.renrenia.tianliapplication.utils.Constants;
import org.renrenia.tianliapplication.utils.JsonUtils;
import org.renrenia.tianliapplication.utils.SPUtils;
import org.renrenia.tianliapplication.view.SelectVRNamePopWindow;

public class AddVrImgActivity extends BaseActivity {

    private ActivityAddVrImgBinding binding;

    /**
     * imgPath and name start as non-null strings, so the isEmpty and contains checks in the click
     * handlers can run before any image or name is chosen.
     */
    private String vrID,orderId,imgPath="",name;
    /**
     * This stays null until getVrBaseinfo parses the server list, and the name field ignores taps
     * while it is null.
     */
    private List<NameIdEntity> room_name_list;
    private SelectVRNamePopWindow vrNamePopWindow;

    /**
     * These extra keys must match the getStringExtra keys read in onCreate. A null image or name
     * reaches onCreate as an empty string.
     */
    public static void toAddVrImgActivity(Activity activity,String order_id,String vrID,String img,String name){
        Intent intent=new Intent(activity,AddVrImgActivity.class);
        intent.putExtra("orderId",order_id);
        intent.putExtra("vrID",vrID);
        intent.putExtra("vrImgUrl",img);
        intent.putExtra("name",name);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding=ActivityAddVrImgBinding.inflate(getLayoutInflater());
        View view=binding.getRoot();
        setContentView(view);

        vrID=getIntent().getStringExtra("vrID");
        orderId=getIntent().getStringExtra("orderId");
        // Objects.toString turns a missing extra into "", which keeps later string calls on
        // imgPath from failing.
        imgPath=Objects.toString(getIntent().getStringExtra("vrImgUrl"),"");
        name=Objects.toString(getIntent().getStringExtra("name"),"");
        if (imgPath!=null&&!imgPath.isEmpty()){
            // An incoming image is a server-relative path, so URL_IMG is prefixed to make a
            // loadable address before Glide shows it.
            imgPath= Constants.URL_IMG+imgPath;
            Glide.with(this).load(imgPath).fitCenter().into(binding.imgAdd);
        }
        if (name!=null&&!name.isEmpty()){
            binding.editName.setText(name);
        }

        setTitle(true,"添加VR图片");

        vrNamePopWindow=new SelectVRNamePopWindow(this);
        vrNamePopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

                // Whatever name the popup holds when it closes replaces both the field and the
                // text box, including after a dismiss with no new pick.
                name=vrNamePopWindow.getName();

                binding.editName.setText(name);

            }
        });

        binding.imgAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Picking is allowed only when there is no image or the current one is a local
                // file. An image already on the server can't be swapped from here.
                if (imgPath.isEmpty()||!imgPath.contains("http")){
                    ImageSelect(AddVrImgActivity.this,1);
                }
            }
        });

        binding.editName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (room_name_list==null){
                    return;
                }

                // The popup is shown first and then filled with the room names loaded by
                // getVrBaseinfo.
                vrNamePopWindow.showAtLocation(binding.getRoot(),Gravity.BOTTOM,0,0);
                vrNamePopWindow.setData(room_name_list);
            }
        });

        binding.btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A name is required in both modes, so this check runs before either request.
                if (name.isEmpty()){
                    Showtosat("请选择图片名称");
                    return;
                }
                // An image already on the server is only renamed, and no upload happens.
                if (imgPath.contains("http")){
                    vrEditName(name);
                    return;
                }
                upLoadVR();
            }
        });

        getVrBaseinfo();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 10008 is the request code that ImageSelect passes to forResult. Results from other
        // requests, and cancelled picks, are ignored.
        if (resultCode == RESULT_OK && requestCode == 10008 && data != null) {
            List<String> pathList = Matisse.obtainPathResult(data);
            // Only the first chosen path is used, which fits the single-item limit passed from the
            // image tap.
            if (pathList.size() > 0) {
                imgPath = pathList.get(0);
                Glide.with(this).load(imgPath).fitCenter().into(binding.imgAdd);
            }
        }

    }

    /**
     * Opens the Matisse picker with the camera on and a maximum of maxSelectable items. The chosen
     * paths come back through onActivityResult under request code 10008.
     */
    public void ImageSelect(Activity mActivity, int maxSelectable) {
        Matisse.from(mActivity)
                .choose(MimeType.ofImage())//只显示照片
                .countable(true)//true:选中后显示数字;false:选中后显示对号
                .capture(true) //显示相机拍照
                .captureStrategy(new CaptureStrategy(true, "com.jsf.piccompresstest"))
                .maxSelectable(maxSelectable)//最大选择数量
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)//屏幕方向：自动
                .thumbnailScale(0.85f)//缩略图比例
                .imageEngine(new GlideEngine())//使用的图片加载引擎
                .showPreview(false)
                .forResult(10008);//请求码
    }

    /**
     * Sends the local file at imgPath, the order id, the saved token and the chosen name. An empty
     * path stops the upload with a prompt.
     */
    public void upLoadVR() {
        if (imgPath.isEmpty()) {
            Showtosat("请选择图片");
            return;
        }
        showDialog();
        RequestCenter.vrUpload(new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj) {

                dismissDialog();

                Log.i("upLoadVR", responseObj.toString());

                try {
                    JSONObject object = new JSONObject(responseObj.toString());
                    // Any status text ending in "1" counts as success. The returned id and image
                    // address are stored, and then the screen closes.
                    if (object.optString("status").endsWith("1")) {
                        vrID = object.optString("order_img_vr_id");
                        imgPath=Constants.URL_IMG+object.optString("img_url");
                        finish();
                    }else {
                        // On failure the server's msg is shown and the screen stays open, so the
                        // user can retry.
                        Showtosat(object.optString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(OkHttpException failuireEvent) {
                // A network failure only closes the dialog and shows no message.
                dismissDialog();
            }
        }, imgPath, orderId, SPUtils.get("token", "").toString(), name);
    }

    /**
     * Fetches the base info and keeps only room_name_list, parsed into NameIdEntity items. If
     * parsing fails, the list stays null and the name popup stays disabled.
     */
    private void getVrBaseinfo() {
        showDialog();
        RequestCenter.vrBaseinfo(new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj) {

                Log.i("getVrBaseinfo", responseObj.toString());

                dismissDialog();

                try {
                    JSONObject object = new JSONObject(responseObj.toString());

                    room_name_list = JsonUtils.fromJsonArray(object.optString("room_name_list"),NameIdEntity.class);

                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(OkHttpException failuireEvent) {
                dismissDialog();
            }
        });
    }

    /**
     * Renames the server image identified by vrID. The name parameter hides the field of the same
     * name. Unlike the upload, success here requires the status to equal "1" exactly.
     */
    private void vrEditName(String name){
        showDialog();
        RequestCenter.vrEditName(new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj) {

                Log.i("getVrBaseinfo", responseObj.toString());

                dismissDialog();

                try {
                    JSONObject object = new JSONObject(responseObj.toString());
                    if (object.optString("status").equals("1")){
                        Showtosat("修改成功");
                        finish();
                    }else {
                        Showtosat(object.optString("msg"));
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(OkHttpException failuireEvent) {
                dismissDialog();
            }
        },SPUtils.get("token", "").toString(),vrID,name);
    }

}
