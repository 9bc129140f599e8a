/*
 * Small stand-in for the outside package com.tencent.android.tpush: registration without a push
 * service. The device token is a random UUID kept in the "tpush" preferences, and the result is
 * broadcast to the app's own receivers as XGPushBaseReceiver.ACTION_REGISTER_RESULT.
 */
package com.tencent.android.tpush;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.UUID;

public class XGPushManager {

    public static void registerPush(Context context, String account) {
        SharedPreferences prefs = context.getSharedPreferences("tpush", Context.MODE_PRIVATE);
        String token = prefs.getString("token", null);
        if (token == null) {
            token = UUID.randomUUID().toString();
            prefs.edit().putString("token", token).apply();
        }
        if (XGPushConfig.debug) {
            Log.d("XGPush", "registerPush account=" + account + " token=" + token);
        }
        Intent intent = new Intent(XGPushBaseReceiver.ACTION_REGISTER_RESULT)
                .setPackage(context.getPackageName())
                .putExtra(XGPushBaseReceiver.EXTRA_CODE, 0)
                .putExtra(XGPushBaseReceiver.EXTRA_TOKEN, token)
                .putExtra(XGPushBaseReceiver.EXTRA_ACCOUNT, account);
        context.sendBroadcast(intent);
    }
}
