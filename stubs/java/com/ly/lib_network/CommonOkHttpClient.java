/*
 * Small stand-in for the outside package com.ly.lib_network: sends requests asynchronously on one
 * shared OkHttpClient and hands the reply (body text, or parsed with Gson into the handle's class)
 * or the failure to the listener on the Android main thread.
 */
package com.ly.lib_network;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.ly.lib_network.exception.OkHttpException;
import com.ly.lib_network.listener.DisposeDataHandle;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class CommonOkHttpClient {

    /** Code of a failure without an HTTP status (no connection, timeout, ...). */
    public static final int NETWORK_ERROR = -1;
    /** Code of a reply that could not be parsed into the handle's class. */
    public static final int JSON_ERROR = -2;

    private static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .build();

    public static void get(Request request, DisposeDataHandle handle) {
        send(request, handle);
    }

    public static void post(Request request, DisposeDataHandle handle) {
        send(request, handle);
    }

    private static void send(Request request, final DisposeDataHandle handle) {
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(handle, new OkHttpException(NETWORK_ERROR, e.toString()));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body;
                try {
                    body = response.body().string();
                } finally {
                    response.close();
                }
                if (!response.isSuccessful()) {
                    fail(handle, new OkHttpException(response.code(), response.message()));
                    return;
                }
                Object result = body;
                if (handle.getClazz() != null) {
                    try {
                        result = new Gson().fromJson(body, handle.getClazz());
                    } catch (RuntimeException e) {
                        fail(handle, new OkHttpException(JSON_ERROR, e.toString()));
                        return;
                    }
                }
                final Object reply = result;
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        handle.getListener().onSuccess(reply);
                    }
                });
            }
        });
    }

    private static void fail(final DisposeDataHandle handle, final OkHttpException failure) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                handle.getListener().onFailure(failure);
            }
        });
    }
}
