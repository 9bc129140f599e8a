/*
 * Process-wide setup: initializes xUtils before anything uses `x`, opens the private "user"
 * preferences, and installs `CrashHandler` for uncaught exceptions.
 */
package org.renrenia.tianliapplication;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import org.renrenia.tianliapplication.utils.CrashHandler;
import org.xutils.x;

public class MyApplication extends Application {

    public static SharedPreferences preferences;
    @Override
    public void onCreate() {
        super.onCreate();
        //x专门框架的初始化方法
        x.Ext.init(this);

        // The static field is null until this line runs.
        preferences = getSharedPreferences("user", Context.MODE_PRIVATE);

        //程序的崩溃捕获--给UncaughtExceptionHandler
        CrashHandler crashHandler = CrashHandler.getInstance();
        crashHandler.init(getApplicationContext());
    }
}
