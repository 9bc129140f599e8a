package org.renrenia.tianliapplication.utils;

import android.content.SharedPreferences;

import org.renrenia.tianliapplication.MyApplication;

/**
 * Reads and writes MyApplication.preferences. The type of the default (or of the value) picks the
 * preference type: String, Integer, Boolean, Float or Long.
 */
public class SPUtils {

    public static void put(String key, Object value) {
        SharedPreferences.Editor editor = MyApplication.preferences.edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            editor.putString(key, value == null ? null : value.toString());
        }
        // commit, not apply: CrashHandler writes here just before the process dies.
        editor.commit();
    }

    public static Object get(String key, Object defaultValue) {
        SharedPreferences sp = MyApplication.preferences;
        if (defaultValue instanceof Integer) {
            return sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Float) {
            return sp.getFloat(key, (Float) defaultValue);
        } else if (defaultValue instanceof Long) {
            return sp.getLong(key, (Long) defaultValue);
        }
        return sp.getString(key, (String) defaultValue);
    }
}
