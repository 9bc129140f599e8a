/*
 * Small stand-in for the outside package com.tencent.android.tpush: push settings; only the debug
 * flag, which makes XGPushManager log what it does.
 */
package com.tencent.android.tpush;

import android.content.Context;

public class XGPushConfig {

    static boolean debug;

    public static void enableDebug(Context context, boolean enable) {
        debug = enable;
    }
}
