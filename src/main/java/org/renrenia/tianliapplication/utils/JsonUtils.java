/*
 * Turns JSON text into one bean or a list of beans with a shared Gson, reporting every failure as
 * the checked JSONException.
 */
package org.renrenia.tianliapplication.utils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import org.json.JSONException;

import java.util.List;

/**
 * Maps JSON text onto the bean classes. Text that is not the expected JSON, including "" and
 * "null", throws JSONException.
 */
public class JsonUtils {

    private static final Gson gson = new Gson();

    public static <T> List<T> fromJsonArray(String json, Class<T> clazz) throws JSONException {
        List<T> list;
        try {
            // getParameterized builds List<clazz>, so the elements become clazz objects rather
            // than generic maps.
            list = gson.fromJson(json, TypeToken.getParameterized(List.class, clazz).getType());
        } catch (JsonParseException e) {
            throw new JSONException(e.getMessage());
        }
        // Gson gives null for empty input and for the literal null, so this check turns those into
        // an exception.
        if (list == null) {
            throw new JSONException("no array in: " + json);
        }
        return list;
    }

    public static <T> T fromJsonObjct(String json, Class<T> clazz) throws JSONException {
        T t;
        try {
            t = gson.fromJson(json, clazz);
        } catch (JsonParseException e) {
            throw new JSONException(e.getMessage());
        }
        if (t == null) {
            throw new JSONException("no object in: " + json);
        }
        return t;
    }
}
