package org.renrenia.tianliapplication.view;

import android.graphics.Bitmap;

/**
 * Called by WritePadDialog with the signature and the PNG file it was saved to.
 */
public interface WriteDialogListener {
    void onPaintDone(Bitmap bitmap, String path);
}
