/*
 * Background service that uploads locally saved photo and video records one at a time. On creation
 * it reads every `ImgInfo` row from the xUtils database. It stops at once if there are none;
 * otherwise it posts a progress notification and calls `upload` for index 0. Each success deletes
 * the local file and its database row, then either moves on to the next index or finishes with a
 * final notification. Any failure shows a toast and stops the service, so the rows not yet
 * uploaded remain for the next start.
 */
package org.renrenia.tianliapplication;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.IBinder;
import android.util.Log;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;

import com.ly.lib_network.exception.OkHttpException;
import com.ly.lib_network.listener.DisposeDataListener;

import java.io.File;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.renrenia.tianliapplication.bean.ImgInfo;
import org.renrenia.tianliapplication.http.RequestCenter;
import org.renrenia.tianliapplication.utils.DButils;
import org.renrenia.tianliapplication.utils.ImageCompress;
import org.renrenia.tianliapplication.utils.SPUtils;
import org.xutils.DbManager;
import org.xutils.ex.DbException;
import org.xutils.x;

/**
 * 图片上传的服务类
 */
public class ImgService extends Service {
    private DbManager db;
    /**
     * A snapshot taken once in `onCreate`. Rows saved after that are picked up only when the
     * service is started again.
     */
    private List<ImgInfo> saved_imgs;
    Toast mToast;
    /**
     * Index of the item being uploaded, which is also the number of items already finished.
     */
    int img_num = 0;

    private NotificationManager notifyManager;
    private NotificationCompat.Builder builder;


    public ImgService() {
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The whole upload run is driven from creation, and `onStartCommand` adds nothing to it.
        query();
    }

    @Override
    public IBinder onBind(Intent intent) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.i("TAG", "ImgService----onDestroy");
    }


    private void query() {

        try {
            db = x.getDb(DButils.getDaoConfig());
            saved_imgs = db.findAll(ImgInfo.class);
            // With no saved rows the service stops without showing a notification.
            if (saved_imgs != null && saved_imgs.size() != 0) {
                Log.e("Tag", "-----------saved_imgs--" + saved_imgs.size());
                sendNotification();
                upload();
            } else {
                stopSelf();
            }

        } catch (DbException e) {
            e.printStackTrace();
            Log.e("TAG", "error===" + e.toString());
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("TAG", "error===" + e.toString());
        }
    }


    /**
     * 发送通知
     */
    private void sendNotification() {

        //1创建 NotificationManager
        notifyManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        //2发送通知
        builder = new NotificationCompat.Builder(this)
                //通知图标
                .setSmallIcon(R.mipmap.ic_logo)
                //通知标题
                .setContentTitle("示例科技")
                //通知内容
                .setContentText("开始上传图片：" + img_num + "/" + saved_imgs.size())
                //自动取消
                .setAutoCancel(true);

        //3发送通知
        notifyManager.notify(1, builder.build());
    }


    /**
     * 图片上传
     */
    private void upload() {

        // Any path containing ".mp4" is flagged as video ("1"), and every other path as "0".
        int isVideo = saved_imgs.get(img_num).getPath().contains(".mp4") ? 1 : 0;
        final File file = new File(saved_imgs.get(img_num).getPath());
        Uri uri01 = Uri.fromFile(file);
        // The file URI goes through `ImageCompress.scal` before it is uploaded.
        ImageCompress.scal(uri01);
        // Sends the file path, the entry's order id, the video flag and the stored token. The
        // result arrives in one of the two callbacks below.
        RequestCenter.uploadImage(new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj) {
                try {

                    JSONObject jsonObject = new JSONObject(responseObj.toString());
                    int status = jsonObject.optInt("status");
                    // Only status 1 removes the entry. Any other status shows the server's msg and
                    // stops the service; the entry stays for the next start.
                    if (status == 1) {

                        // Asks the media scanner to rescan the path before the file is deleted.
                        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        File file02 = new File(saved_imgs.get(img_num).getPath());
                        Uri uri = Uri.fromFile(file02);
                        intent.setData(uri);
                        sendBroadcast(intent);
                        file02.delete();

                        // Removing the row keeps a later start of the service from uploading it
                        // again.
                        db.delete(saved_imgs.get(img_num));

                        Log.i("TAG", "pos===" + img_num);
                        // With 3 saved items, the third success has `img_num` 2, and 3 == 2 + 1
                        // ends the run with the default notification sound and vibration.
                        // Notification id 1 is reused, so each update replaces the earlier one.
                        if (saved_imgs.size() == img_num + 1) {
                            builder.setContentText("图片上传结束")
                                    .setDefaults(Notification.DEFAULT_ALL);
                            notifyManager.notify(1, builder.build());
                            stopSelf();
                        } else {

                            // After the first of 3 succeeds, `img_num` becomes 1 and the text
                            // reads 1/3. The next upload is then started from inside this
                            // callback.
                            img_num++;
                            builder.setContentText("上传图片：" + img_num + "/" + saved_imgs.size());
                            notifyManager.notify(1, builder.build());
                            upload();
                            Showtosat(jsonObject.optString("msg"));
                        }
                    } else {
                        Showtosat(jsonObject.optString("msg"));
                        stopSelf();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.e("TAG", "error===" + e.toString());
                    Showtosat("JSONException-" + e.toString());
                    stopSelf();
                } catch (DbException e) {
                    e.printStackTrace();
                    Log.e("TAG", "error===" + e.toString());
                    Showtosat("DbException-" + e.toString());
                    stopSelf();
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e("TAG", "error===" + e.toString());
                    Showtosat("Exception-" + e.toString());
                    stopSelf();
                }

            }

            @Override
            public void onFailure(OkHttpException failure) {
                // A failed request neither advances nor retries: the service stops and the entry
                // stays for the next start.
                Log.e("TAG", "error===" + failure.toString());
                Showtosat("Exception-" + failure.toString());
                stopSelf();
            }
        }, file.getPath(), saved_imgs.get(img_num).getOrder_id(), isVideo + "", SPUtils.get("token", "").toString());
    }


    /**
     * Reuses one toast with the application context, so each new message replaces the text already
     * shown.
     */
    public void Showtosat(String tosatString) {

        if (mToast == null) {
            mToast = Toast.makeText(getApplicationContext(), tosatString,
                    Toast.LENGTH_SHORT);
        } else {
            mToast.setText(tosatString);
            mToast.setDuration(Toast.LENGTH_SHORT);
        }
        mToast.show();
    }

}
