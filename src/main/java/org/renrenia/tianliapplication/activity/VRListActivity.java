/*
 * Manages the VR images of one order: a two-column grid that can be reordered, the background
 * music, building the VR tour, and sharing it to WeChat. onCreate wires the views and requests the
 * music list once; onStart reloads the images, the music id and the tour status. The two responses
 * can arrive in either order, so each one calls setMusicText only if the other's data is already
 * there. Reordering, deleting, changing music and building the tour each send one request;
 * deleting then reloads the list, and music and reordering change only local state.
 */
package org.renrenia.tianliapplication.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.ly.lib_network.exception.OkHttpException;
import com.ly.lib_network.listener.DisposeDataListener;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.renrenia.tianliapplication.R;
import org.renrenia.tianliapplication.adapter.VrImgAdapter;
import org.renrenia.tianliapplication.bean.NameIdEntity;
import org.renrenia.tianliapplication.bean.OrderImgVrItem;
import org.renrenia.tianliapplication.databinding.ActivityVrlistBinding;
import org.renrenia.tianliapplication.http.RequestCenter;
import org.renrenia.tianliapplication.utils.BitmapUtils;
import org.renrenia.tianliapplication.utils.Constants;
import org.renrenia.tianliapplication.utils.JsonUtils;
import org.renrenia.tianliapplication.utils.SPUtils;
import org.renrenia.tianliapplication.view.HintDialog;
import org.renrenia.tianliapplication.view.SelectMusicPopWindow;
import org.renrenia.tianliapplication.wxapi.WXEntryActivity;

public class VRListActivity extends BaseActivity {
    private ActivityVrlistBinding binding;
    private VrImgAdapter adapter;
    /**
     * Backing list shared with the adapter; it is refilled in place and reordered by drag, so the
     * adapter keeps the same list reference.
     */
    private List<OrderImgVrItem> imgVrItems;
    private String orderId;
    private String appointment_id;
    private HintDialog hintDialog;
    private IWXAPI wxapi;

    private SelectMusicPopWindow musicPopWindow;
    /**
     * Null until the music list response arrives; the music label and icon ignore taps until then.
     */
    private List<NameIdEntity> music_list;
    /**
     * Starts as "" rather than null, so the isEmpty check in getVrBaseinfo works even if the image
     * list has not answered yet.
     */
    private String music_id = "";

    /**
     * The tour base comes from the system property "tianli.vr", with a built-in fallback; the
     * order id is appended to it for both viewing and sharing.
     */
    private String tourUrl = System.getProperty("tianli.vr", "http://203.0.113.10:8080/") + "tour/";

    /**
     * Starts this screen; the extra keys must match those read in onCreate.
     */
    public static void toVRListActivity(Activity context, String orderId, String appointmentId) {
        Intent intent = new Intent(context, VRListActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("appointment_id", appointmentId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityVrlistBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        orderId = getIntent().getStringExtra("orderId");
        appointment_id = getIntent().getStringExtra("appointment_id");
        setTitle(true, "VR图片");
        binding.include.imgRight.setVisibility(View.VISIBLE);
        binding.include.imgRight.setImageResource(R.mipmap.ic_share);

        GridLayoutManager layoutManager = new GridLayoutManager(this, 2, RecyclerView.VERTICAL, false);
        binding.recVr.setLayoutManager(layoutManager);
        imgVrItems = new ArrayList<>();
        adapter = new VrImgAdapter(imgVrItems);
        binding.recVr.setAdapter(adapter);
        // Bound to the app id kept in WXEntryActivity; shareWX depends on this instance.
        wxapi = WXAPIFactory.createWXAPI(this, WXEntryActivity.wx_appId);

        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_edt:
                        // The edit screen gets this item's id, image path and name, so it edits
                        // the existing entry.
                        AddVrImgActivity.toAddVrImgActivity(VRListActivity.this, orderId, imgVrItems.get(position).id,
                                imgVrItems.get(position).img_url, imgVrItems.get(position).name);
                        break;
                    case R.id.tv_delete:
                        // A new dialog is built for each tap, and its click handler uses this
                        // tap's position; both buttons dismiss it, and only dialog_ok deletes.
                        hintDialog = new HintDialog(VRListActivity.this, "确定删除图片？", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (view.getId() == R.id.dialog_ok) {
                                    vrDelete(imgVrItems.get(position).id);
                                }
                                hintDialog.dismiss();
                            }
                        });
                        hintDialog.show();
                        break;
                    case R.id.item_img:
                        // img_url is stored relative, so Constants.URL_IMG is put in front of it
                        // before it is opened.
                        WebActivity.toWebActivity(VRListActivity.this, Constants.URL_IMG + imgVrItems.get(position).img_url);
                        break;
                }
            }
        });

        musicPopWindow = new SelectMusicPopWindow(this);
        musicPopWindow.setOnConfirmCLick(new SelectMusicPopWindow.confirmCLick() {
            @Override
            public void onConfirmCLick(int position) {
                // The position argument is not used; the pop-up's own selection is read instead,
                // and -1 means nothing was chosen.
                if (musicPopWindow.getSelect_entity() != -1) {
                    vrEdit(music_list.get(musicPopWindow.getSelect_entity()).id);
                    // The label changes right away, before vrEdit answers, so it shows the choice
                    // even if the server rejects it.
                    binding.textMusic.setText(music_list.get(musicPopWindow.getSelect_entity()).name);
                }
            }
        });

        binding.btnAddVr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tlorderImgVr();
            }
        });
        binding.imgAddVr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                VrAddListActivity.toAddVrListActivity(VRListActivity.this, orderId);
            }
        });

        binding.textMusic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (music_list != null) {
                    musicPopWindow.showAtLocation(binding.getRoot(), Gravity.BOTTOM, 0, 0);
                    // The data is passed on every open, so the pop-up always lists the latest
                    // music list.
                    musicPopWindow.setData(music_list);
                }
            }
        });
        binding.imgMusic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (music_list != null) {
                    musicPopWindow.showAtLocation(binding.getRoot(), Gravity.BOTTOM, 0, 0);
                    musicPopWindow.setData(music_list);
                }
            }
        });

        binding.imgLook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WebActivity.toWebActivity(VRListActivity.this, tourUrl + orderId);
            }
        });
        binding.include.imgRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareWX();
            }
        });

        // Attaching the callback below turns on long-press dragging in the grid.
        helper.attachToRecyclerView(binding.recVr);
        getVrBaseinfo();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // This runs in onStart, not onCreate, so the list is fetched again whenever the screen
        // becomes visible, including on return from the add and edit screens started here.
        getVrList();
    }

    /**
     * Scans the whole music list with no break, so if ids repeat, the last match sets both the
     * label and the pop-up's selected position.
     */
    private void setMusicText() {
        for (int i = 0; i < music_list.size(); i++) {
            if (music_list.get(i).id.equals(music_id)) {
                binding.textMusic.setText(music_list.get(i).name);
                musicPopWindow.setSelectedPosition(i);
            }
        }
    }

    private void getVrList() {
        showDialog();
        RequestCenter.vrDetail(new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj) {
                Log.i("getVrList", responseObj.toString());
                dismissDialog();
                try {
                    JSONObject json = new JSONObject(responseObj.toString());
                    // The image list, music id and tour status all come in one response.
                    List<OrderImgVrItem> list = JsonUtils.fromJsonArray(json.optString("order_img_vr_list"), OrderImgVrItem.class);
                    music_id = json.optString("music_id");
                    // Only vr_status 1 shows the view button; any other value hides it, even if it
                    // was shown after a tour was built.
                    if (json.optInt("vr_status") == 1) {
                        binding.imgLook.setVisibility(View.VISIBLE);
                    } else {
                        binding.imgLook.setVisibility(View.GONE);
                    }
                    if (music_list != null && music_list.size() > 0) {
                        setMusicText();
                    }
                    // A null parse result leaves the grid unchanged; a parsed empty array clears
                    // it.
                    if (list != null) {
                        imgVrItems.clear();
                        imgVrItems.addAll(list);
                        adapter.notifyDataSetChanged();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(OkHttpException failuer) {
                dismissDialog();
            }
        }, SPUtils.get("token", "").toString(), appointment_id);
    }

    private void getVrBaseinfo() {
        showDialog();
        RequestCenter.vrBaseinfo(new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj) {
                Log.i("getVrBaseinfo", responseObj.toString());
                dismissDialog();
                try {
                    JSONObject json = new JSONObject(responseObj.toString());
                    music_list = JsonUtils.fromJsonArray(json.optString("music_list"), NameIdEntity.class);
                    // Runs setMusicText only if the image response has already set music_id;
                    // otherwise getVrList calls it when it arrives.
                    if (!music_id.isEmpty()) {
                        setMusicText();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(OkHttpException failuer) {
                dismissDialog();
            }
        });
    }

    private void vrDelete(String id) {
        showDialog();
        RequestCenter.vrDelete(new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj) {
                Log.i("getVrBaseinfo", responseObj.toString());
                dismissDialog();
                try {
                    JSONObject json = new JSONObject(responseObj.toString());
                    // status is read as a string, so a numeric 1 in the JSON also matches "1".
                    if (json.optString("status").equals("1")) {
                        // After a delete succeeds, the list is reloaded from the server rather
                        // than trimmed locally.
                        getVrList();
                        Showtosat("删除成功");
                    } else {
                        Showtosat(json.optString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(OkHttpException failuer) {
                dismissDialog();
            }
        }, SPUtils.get("token", "").toString(), id);
    }

    private void vrEdit(String music_id) {
        showDialog();
        RequestCenter.vrEdit(new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj) {
                dismissDialog();
                try {
                    JSONObject json = new JSONObject(responseObj.toString());
                    if (json.optString("status").equals("1")) {
                        Showtosat("修改成功");
                    } else {
                        Showtosat(json.optString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(OkHttpException failuer) {
                dismissDialog();
            }
        }, SPUtils.get("token", "").toString(), orderId, music_id);
    }

    /**
     * ids is the full comma-joined order built in onMoved, sent with the order id.
     */
    private void sortImg(String ids) {
        Log.i("sortImg", "-----------" + ids);
        showDialog();
        RequestCenter.vrSortimg(new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj) {
                dismissDialog();
                try {
                    JSONObject json = new JSONObject(responseObj.toString());
                    if (json.optString("status").equals("1")) {
                        Showtosat("修改成功");
                    } else {
                        Showtosat(json.optString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(OkHttpException failuer) {
                dismissDialog();
            }
        }, SPUtils.get("token", "").toString(), orderId, ids);
    }

    private void tlorderImgVr() {
        // At least one image must be in the grid, so an empty order sends no build request.
        if (imgVrItems.size() == 0) {
            Showtosat("请先上传图片");
            return;
        }
        showDialog();
        RequestCenter.tlorderImgVr(new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj) {
                Log.i("getVrBaseinfo", responseObj.toString());
                dismissDialog();
                try {
                    JSONObject json = new JSONObject(responseObj.toString());
                    // This endpoint reports success as code "0", unlike the others, which check
                    // status "1"; on success the view button appears without a reload.
                    if (json.optString("code").equals("0")) {
                        Showtosat("生成成功");
                        binding.imgLook.setVisibility(View.VISIBLE);
                    } else {
                        Showtosat(json.optString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(OkHttpException failuer) {
                dismissDialog();
            }
        }, orderId);
    }

    private void shareWX() {
        // Stops with a prompt when WeChat is missing, so no request is built.
        if (!wxapi.isWXAppInstalled()) {
            Showtosat("您还没有安装微信");
            return;
        }
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = tourUrl + orderId;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = "VR分享";
        msg.description = "无";
        Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_logo);
        msg.thumbData = BitmapUtils.bmpToByteArray(thumb, true);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds makes each request's transaction label different.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        // WXSceneSession sends the link to a chat, not to the moments timeline.
        req.scene = SendMessageToWX.Req.WXSceneSession;
        wxapi.sendReq(req);
    }

    /**
     * Drag-only callback: long press starts a drag in any of four directions, swiping is off, and
     * each completed move step resends the full order.
     */
    ItemTouchHelper helper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
        @Override
        public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
            //建立可滑动的的方向
            int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
            // Zero swipe flags mean items can never be swiped away, so onSwiped is left empty.
            int swipeFlags = 0;
            //最终的动作标识
            return makeMovementFlags(dragFlags, swipeFlags);
        }

        @Override
        public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
            // This moves the entry in the adapter's backing list, as notifyItemMoved does on screen;
            // a vertical drag in the two-column grid arrives as one jump of two positions.
            imgVrItems.add(target.getAdapterPosition(), imgVrItems.remove(viewHolder.getAdapterPosition()));        //移动
            // Returning true tells ItemTouchHelper the move took place, which leads it to call
            // onMoved below.
            return true;
        }

        @Override
        public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int i) {

        }

        @Override
        public boolean isLongPressDragEnabled() {
            return true;
        }

        @Override
        public void onSelectedChanged(@Nullable RecyclerView.ViewHolder viewHolder, int actionState) {
            super.onSelectedChanged(viewHolder, actionState);
        }

        @Override
        public void onMoved(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, int fromPos, @NonNull RecyclerView.ViewHolder target, int toPos, int x, int y) {
            super.onMoved(recyclerView, viewHolder, fromPos, target, toPos, x, y);
            // The list was already changed in onMove, so this only moves the cell on screen to
            // match it.
            adapter.notifyItemMoved(viewHolder.getAdapterPosition(), target.getAdapterPosition());
            String ids = "";
            // Joins ids in the list's current order; items a, b, c after a drag give "a,b,c". A
            // drag across several cells runs this once per step, so it sends several sort
            // requests.
            for (OrderImgVrItem item : imgVrItems) {
                if (ids.isEmpty()) {
                    ids = item.id;
                } else {
                    ids += "," + item.id;
                }
            }
            sortImg(ids);
        }

    });


}
