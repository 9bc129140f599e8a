/*
 * Small stand-in for the outside package com.ly.lib_network: builds OkHttp requests. GET puts the
 * params in the query, POST sends them as a form, the upload requests are multipart.
 */
package com.ly.lib_network.request;

import java.io.File;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

public class CommonRequest {

    public static Request createGetRequest(String url, RequestParams params) {
        HttpUrl.Builder builder = HttpUrl.get(url).newBuilder();
        for (Map.Entry<String, String> entry : params.getParams().entrySet()) {
            builder.addQueryParameter(entry.getKey(), entry.getValue());
        }
        return new Request.Builder().url(builder.build()).get().build();
    }

    public static Request creatPostRequest(String url, RequestParams params) {
        FormBody.Builder body = new FormBody.Builder();
        for (Map.Entry<String, String> entry : params.getParams().entrySet()) {
            body.add(entry.getKey(), entry.getValue());
        }
        return new Request.Builder().url(url).post(body.build()).build();
    }

    /** Each file as a part named name. */
    public static Request creatUploadRequest(String url, List<File> files, String name) {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (File file : files) {
            addFile(body, name, file);
        }
        return new Request.Builder().url(url).post(body.build()).build();
    }

    /** Each path's file as a part named name. */
    public static Request creatImgsRequest(String url, List<String> imagePaths, String name) {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (String path : imagePaths) {
            addFile(body, name, new File(path));
        }
        return new Request.Builder().url(url).post(body.build()).build();
    }

    /** The file in a part named "file", then each param as a text part. */
    public static Request creatImgRequest(String url, String imagePath, RequestParams params) {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        addFile(body, "file", new File(imagePath));
        for (Map.Entry<String, String> entry : params.getParams().entrySet()) {
            body.addFormDataPart(entry.getKey(), entry.getValue());
        }
        return new Request.Builder().url(url).post(body.build()).build();
    }

    private static void addFile(MultipartBody.Builder body, String partName, File file) {
        body.addFormDataPart(partName, file.getName(),
                RequestBody.create(MediaType.parse(guessType(file.getName())), file));
    }

    private static String guessType(String fileName) {
        String name = fileName.toLowerCase(Locale.ROOT);
        if (name.endsWith(".jpg") || name.endsWith(".jpeg")) {
            return "image/jpeg";
        }
        if (name.endsWith(".png")) {
            return "image/png";
        }
        if (name.endsWith(".mp4")) {
            return "video/mp4";
        }
        return "application/octet-stream";
    }
}
