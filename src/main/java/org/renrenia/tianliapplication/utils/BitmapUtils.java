/*
 * Encodes a bitmap as PNG bytes, optionally recycling it afterwards.
 */
package org.renrenia.tianliapplication.utils;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

public class BitmapUtils {

    public static byte[] bmpToByteArray(Bitmap bmp, boolean needRecycle) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        if (needRecycle) {
            // The bytes are already in out, so recycling after compress loses nothing.
            bmp.recycle();
        }
        return out.toByteArray();
    }
}
