/*
 * Handles Tencent XG push callbacks by extending XGPushBaseReceiver. Only the notification-shown
 * and registration callbacks have bodies, and both log under the tag TAG, while the other five
 * overrides do nothing.
 */
package org.renrenia.tianliapplication.receiver;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.tencent.android.tpush.XGPushBaseReceiver;
import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushRegisterResult;
import com.tencent.android.tpush.XGPushShowedResult;
import com.tencent.android.tpush.XGPushTextMessage;

import org.renrenia.tianliapplication.activity.MainActivity;

public class PushTestReceiver extends XGPushBaseReceiver {
    /**
     * Text messages that arrive are accepted and dropped, since the body is empty.
     */
    @Override
    public void onTextMessage(Context context, XGPushTextMessage xgPushTextMessage) {

    }

    // 通知栏显示后回调
    @Override
    public void onNotifactionShowedResult(Context context, XGPushShowedResult result) {
        // Logs the shown text and its custom content on one line, separated by ---.
        Log.i("TAG","content==="+result.getContent()+"---"+result.getCustomContent());
        Intent intent=new Intent(context, MainActivity.class);
        intent.putExtra("content",result.getContent());
    }

    /**
     * Unregister, tag-set and tag-delete results arrive with their codes but are not acted on.
     */
    @Override
    public void onUnregisterResult(Context context, int i) {

    }

    @Override
    public void onSetTagResult(Context context, int i, String s) {

    }

    @Override
    public void onDeleteTagResult(Context context, int i, String s) {

    }

    @Override
    public void onNotifactionClickedResult(Context context, XGPushClickedResult xgPushClickedResult) {

    }

    /**
     * 注册结果的回调，记录注册状态码和设备token
     */
    @Override
    public void onRegisterResult(Context context, int i, XGPushRegisterResult xgPushRegisterResult) {
        Log.i("TAG","Regist_code =="+i+"---Token==="+xgPushRegisterResult.getToken());
    }
}
