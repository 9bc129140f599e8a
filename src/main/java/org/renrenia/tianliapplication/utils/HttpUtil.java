/*
 * Wraps two xUtils calls: a POST whose string body goes to the listener tagged with a
 * caller-chosen type, so one listener can route several requests, and a download that ends by
 * opening the package installer.
 */
package org.renrenia.tianliapplication.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

import java.io.File;

/**
 * Posts through xUtils and hands the body to the listener on the main thread, with the type the
 * request was sent with. A failed request hands on "" so that every caller closes its dialog.
 */
public class HttpUtil {

    private Context context;
    private HttpResultListener listener;

    public HttpUtil(Context context, HttpResultListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void HttpPost(final int type, RequestParams params) {
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                listener.HttpResult(type, result);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.e("HttpUtil", "request " + type + " failed: " + ex);
                // When the error was thrown from the listener's own onSuccess, the listener is not
                // called a second time with "".
                if (!isOnCallback) {
                    listener.HttpResult(type, "");
                }
            }

            // A cancelled request is not passed to the listener.
            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * Saves the file at url into the folder dir of the app's external files, then offers it for
     * install.
     */
    public void downloadFile(String url, String dir) {
        // The last path segment becomes the file name; a URL with no path falls back to
        // update.apk.
        String name = Uri.parse(url).getLastPathSegment();
        RequestParams params = new RequestParams(url);
        File folder = new File(context.getExternalFilesDir(null), dir);
        params.setSaveFilePath(new File(folder, name == null ? "update.apk" : name).getPath());
        // Keeps the exact save path instead of letting xUtils choose a name from the response.
        params.setAutoRename(false);
        x.http().get(params, new Callback.CommonCallback<File>() {
            @Override
            public void onSuccess(File file) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // The authority must match a provider declared as <package>.fileprovider whose
                // paths cover the download folder, or getUriForFile throws.
                Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
                intent.setDataAndType(uri, "application/vnd.android.package-archive");
                // NEW_TASK lets a non-activity context start the installer, and the read grant
                // lets the installer open the content URI.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Toast.makeText(context, "下载失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }
}
