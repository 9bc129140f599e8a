/*
 * Backs a photo grid for OrderBJActivity. The first cell is an add tile, and every later cell
 * shows one entry of the ImgUrl list, shifted by one position. Tapping the add tile opens a
 * Matisse picker whose result returns to the activity, and tapping any other cell opens
 * PhotoActivity on the whole list. The delete icon saves its cell position in pos and shows a
 * confirm dialog whose buttons route back to onClick. Confirming either posts a server deletion,
 * tracked by request number until listener_http answers, or removes a local entry from the xUtils
 * database and the list at once. The list reference is kept, not copied, so removals here also
 * change the caller's list.
 */
package org.renrenia.tianliapplication.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.VideoDecoder;
import com.bumptech.glide.request.RequestOptions;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.Serializable;
import java.security.MessageDigest;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.renrenia.tianliapplication.R;
import org.renrenia.tianliapplication.activity.OrderBJActivity;
import org.renrenia.tianliapplication.activity.PhotoActivity;
import org.renrenia.tianliapplication.bean.ImgInfo;
import org.renrenia.tianliapplication.bean.ImgUrl;
import org.renrenia.tianliapplication.utils.Constants;
import org.renrenia.tianliapplication.utils.DButils;
import org.renrenia.tianliapplication.utils.HttpResultListener;
import org.renrenia.tianliapplication.utils.HttpUtil;
import org.renrenia.tianliapplication.view.HintDialog;
import org.xutils.DbManager;
import org.xutils.ex.DbException;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class ImgAdapter extends BaseAdapter implements View.OnClickListener {
    private OrderBJActivity context;
    private List<ImgUrl> list;

    /**
     * Builds two dialogs. The confirm dialog takes this adapter as its click listener, which is
     * how dialog_ok and dialog_no reach onClick. The loading dialog is shown during server deletes
     * and can also be dismissed by tapping outside it.
     */
    public ImgAdapter(OrderBJActivity context, List<ImgUrl> list) {
        this.context = context;
        this.list = list;
        mHttpUtil = new HttpUtil(context, listener_http);
        hint=new HintDialog(context,"确定删除图片？",this);
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_loading, null);
        dialog = new Dialog(context, R.style.xlg_loading_dialog);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(v);
    }

    @Override
    public int getCount() {
        // Adds one extra cell for the add tile. A list of 3 gives 4 cells, and cell 2 shows
        // list.get(1).
        return list.size()+1;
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
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_img, parent, false);
        }
        convertView.setPadding(2,2,2,2);
        ImageView iv_img = convertView.findViewById(R.id.item_img);
        ImageView img_move = convertView.findViewById(R.id.img_delete);
        ImageView img_play = convertView.findViewById(R.id.img_play);
        if (position == 0) {
            // A reused cell loses its overlay, border and any pending load.
            img_move.setVisibility(View.GONE);
            img_play.setVisibility(View.GONE);
            convertView.setBackgroundResource(0);
            Glide.with(context).clear(iv_img);
            iv_img.setImageResource(R.mipmap.ic_addphoto);
        } else {
            img_move.setVisibility(View.VISIBLE);
            // Entries whose URL contains ".mp4" get the play overlay and skip the still-image
            // load; a reused cell's picture is cleared.
            if (list.get(position-1).img_url.contains(".mp4")) {
                img_play.setVisibility(View.VISIBLE);
                Glide.with(context).clear(iv_img);
            } else {
                img_play.setVisibility(View.GONE);
                // Loads small_img_url, not img_url, as the thumbnail.
                Glide.with(context).load(list.get(position - 1).small_img_url).fitCenter().into(iv_img);
            }
        }
        // Entries whose img_url contains "http" get a green border and the others get a red one.
        // For the green ones, the frame request below goes to the same ImageView, so Glide drops
        // any thumbnail load started above in favour of it.
        if (position!=0) {
            if (list.get(position-1).img_url.contains("http")){
                convertView.setBackgroundResource(R.drawable.bg_green_k);
                loadVideoScreenshot(context,list.get(position-1).img_url,iv_img,  1);
            }else {
                convertView.setBackgroundResource(R.drawable.bg_red_k);
            }
        }
        // The handler reads the position back from this tag, so a recycled view opens whatever its
        // current cell holds.
        convertView.setTag(position);
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos=(int)v.getTag();
                if (pos==0){
                    // Allows up to 40 picks.
                    ImageSelect(context,40);
                }else {
                    Bundle bundle=new Bundle();
                    // Passes the whole list and converts the cell position to a list index with
                    // pos-1, so cell 1 opens item 0.
                    bundle.putSerializable("imgs", (Serializable)list);
                    Intent intent=new Intent(context,PhotoActivity.class);
                    intent.putExtra("bundle",bundle);
                    intent.putExtra("current",pos-1);
                    context.startActivity(intent);
                }
            }
        });
        // Delete taps go to this adapter's onClick, which reads this tag to learn which cell was
        // tapped.
        img_move.setTag(position);
        img_move.setOnClickListener(this);
        return convertView;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.img_delete:
                // Holds the cell position until the confirm button is pressed, and the list index
                // is pos-1.
                pos=(int)v.getTag();
                hint.show();
                break;
            case R.id.dialog_ok:
                hint.dismiss();
                // Server entries leave the list only after a successful reply. Local entries are
                // removed right away below.
                if (list.get(pos-1).img_url.contains("http")){
                    deleteImg(list.get(pos-1).id);
                }else {
                    //在数据库中删除
                    if (list.get(pos-1).db_pos!=-1){
                        DbManager.DaoConfig config = DButils.getDaoConfig();
                        DbManager db = null;
                        try {
                            db = x.getDb(config);
                        } catch (DbException e) {
                            e.printStackTrace();
                        }
                        try {
                            // Deletes every ImgInfo row whose path equals img_url, so duplicate
                            // rows for one path all go. When db_pos is -1 the database is not
                            // touched and only the list item is dropped.
                            List<ImgInfo> list_db = db.findAll(ImgInfo.class);
                            for (int i=0;i<list_db.size();i++){
                                if (list_db.get(i).getPath().equals(list.get(pos-1).img_url)){
                                    db.delete(list_db.get(i));
                                }
                            }
                        } catch (DbException e) {
                            e.printStackTrace();
                        }
                    }
                    list.remove(pos-1);
                    notifyDataSetChanged();
                }
                break;
            case R.id.dialog_no:
                hint.dismiss();
                break;
        }
    }
    /**
     * The loading dialog stays up until listener_http receives a response. Each request's type is
     * a new number under which the confirmed item waits in deleting.
     */
    private void deleteImg(String id){
        RequestParams params = new RequestParams(Constants.DELIMG);
        params.addBodyParameter("id",id);
        dialog.show();
        // The pre-increment makes the first request number 1. The item is captured from pos now,
        // because another delete tap could change pos before the reply arrives.
        deleting.put(++requests, list.get(pos-1));
        mHttpUtil.HttpPost(requests,params);
    }
    /**
     * Cell position, not list index, of the most recently tapped delete icon.
     */
    private int pos;
    private int requests;
    /**
     * Holds the items waiting for a server reply, keyed by request number. Each entry is removed
     * when its reply arrives, whether it succeeded or not.
     */
    private final SparseArray<ImgUrl> deleting = new SparseArray<>();
    private HintDialog hint;
    private HttpUtil mHttpUtil;
    private Dialog dialog;
    /**
     * Removal takes the item the request was sent for, wherever it stands when the response
     * arrives, not the one at pos.
     */
    HttpResultListener listener_http = new HttpResultListener() {
        @Override
        public void HttpResult(int requestCode, String response) {
            dialog.dismiss();
            // The slot is read and freed before parsing, so a malformed reply still clears it.
            ImgUrl item = deleting.get(requestCode);
            deleting.remove(requestCode);
            try {
                JSONObject mJsonObject = new JSONObject(response);
                String status=mJsonObject.optString("status");
                // Only status "1" removes the item. Any other status shows the msg field, and
                // optString returns an empty string when msg is absent.
                if (status.equals("1")){
                    list.remove(item);
                    notifyDataSetChanged();
                    Showtosat("删除成功");

                }else {
                    Showtosat(mJsonObject.optString("msg"));
                }
            } catch (JSONException e) {
                // A JSON parse failure shows a failure toast, while any other exception is only
                // logged.
                e.printStackTrace();
                Showtosat("删除失败");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
    Toast mToast;
    /**
     * Reuses one Toast built on the application context, so a new message replaces the visible one
     * instead of queueing behind it.
     */
    public void Showtosat(String msg){
        if(mToast == null){
            mToast = Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT);
        }else{
            mToast.setText(msg);
            mToast.setDuration(Toast.LENGTH_SHORT);
        }
        mToast.show();
    }
    /**
     * Opens the Matisse picker for every MIME type, with camera capture, numbered selection and at
     * most max picks. The result goes to the activity's onActivityResult under request code 10008.
     */
    public void ImageSelect(Activity context, int max) {
        Matisse.from(context)
                .choose(MimeType.ofAll())
                .countable(true)
                .capture(true)
                .captureStrategy(
                        new CaptureStrategy(true, "com.jsf.piccompresstest"))
                .maxSelectable(max)
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .thumbnailScale(0.85f)
                .imageEngine(new GlideEngine())
                .showPreview(false)
                .forResult(10008);
    }

    public void loadVideoScreenshot(final Context context, String uri, ImageView imageView, long frameTimeMicros) {

        // Asks Glide for the frame at frameTimeMicros, and OPTION_CLOSEST picks the frame nearest
        // that time instead of the nearest sync frame.
        RequestOptions requestOptions = RequestOptions.frameOf(frameTimeMicros);
        requestOptions.set(VideoDecoder.FRAME_OPTION, MediaMetadataRetriever.OPTION_CLOSEST);
        // The transformation returns the bitmap unchanged. It only affects the cache key, which is
        // the package name plus a fixed suffix and is the same on every call.
        requestOptions.transform(new BitmapTransformation() {
            @Override
            public void updateDiskCacheKey(MessageDigest messageDigest) {
                try {
                    messageDigest.update((context.getPackageName() + "RotateTransform").getBytes("utf-8"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
                return toTransform;
            }
        });

        Glide.with(context).load(uri).apply(requestOptions).into(imageView);

    }
}
