/*
 * Shows a signature pad in a dialog and, on ok, writes the drawing to a PNG and reports it.
 * PaintView keeps an off-screen white bitmap sized to the view. Each finished stroke is drawn into
 * that bitmap, while the stroke in progress lives only in a Path that onDraw paints on top. The
 * dialog's three buttons act on that view: clear wipes the bitmap, cancel just dismisses, and ok
 * reads the bitmap, saves it under a cache directory and passes the bitmap and absolute path to
 * the listener before dismissing.
 */
package org.renrenia.tianliapplication.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.renrenia.tianliapplication.R;
import org.renrenia.tianliapplication.databinding.WritePadBinding;

/**
 * Signature pad. ok saves the drawing as a PNG in the cache directory and hands the bitmap and the
 * file path to the listener.
 */
public class WritePadDialog extends Dialog {
    private Context context;
    private WriteDialogListener listener;
    private PaintView paintView;

    public WritePadDialog(Context context, WriteDialogListener listener) {
        super(context, R.style.xlg_loading_dialog);
        this.context = context;
        this.listener = listener;
        WritePadBinding binding = WritePadBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        paintView = new PaintView(context);
        // The pad fills the tabletView container, so onSizeChanged receives the container's size
        // and the bitmap is made that size.
        binding.tabletView.addView(paintView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        binding.writePadClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paintView.clear();
            }
        });
        binding.writePadCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        binding.writePadOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bitmap bitmap = paintView.getBitmap();
                // getExternalCacheDir returns null when external storage is unavailable; the
                // internal cache directory is used then.
                File dir = WritePadDialog.this.context.getExternalCacheDir();
                if (dir == null) {
                    dir = WritePadDialog.this.context.getCacheDir();
                }
                // The millisecond timestamp gives each save its own file name (sign_<millis>.png)
                // unless two saves fall in the same millisecond.
                File file = new File(dir, "sign_" + System.currentTimeMillis() + ".png");
                try {
                    FileOutputStream out = new FileOutputStream(file);
                    // The quality value 100 has no effect for PNG, which is lossless.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // The listener gets the view's own bitmap object, the same one that later strokes
                // or a clear would draw into.
                WritePadDialog.this.listener.onPaintDone(bitmap, file.getAbsolutePath());
                dismiss();
            }
        });
    }

    /**
     * Draws the finger's path onto a bitmap the size of the view.
     */
    private static class PaintView extends View {
        /**
         * A six-pixel, round-capped black stroke is used both for the live path and for committing
         * a stroke to the bitmap, so both look the same.
         */
        private Paint paint = new Paint();
        private Path path = new Path();
        /**
         * Holds the committed strokes; it is null until the view is laid out with a non-zero size
         * or getBitmap is called.
         */
        private Bitmap bitmap;
        private Canvas canvas;

        PaintView(Context context) {
            super(context);
            paint.setAntiAlias(true);
            paint.setColor(Color.BLACK);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(6);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStrokeJoin(Paint.Join.ROUND);
        }

        @Override
        protected void onSizeChanged(int w, int h, int oldw, int oldh) {
            super.onSizeChanged(w, h, oldw, oldh);
            // Bitmap.createBitmap throws on a zero size, so that case is skipped; a later resize
            // replaces the bitmap and drops earlier strokes.
            if (w > 0 && h > 0) {
                createBitmap(w, h);
            }
        }

        private void createBitmap(int w, int h) {
            bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            canvas = new Canvas(bitmap);
            // Filled white so the saved PNG has a white background rather than transparent pixels.
            canvas.drawColor(Color.WHITE);
        }

        /** The drawing; a blank 300x300 one when the view was never laid out. */
        Bitmap getBitmap() {
            // Falls back to 300x300 so that ok and ACTION_UP always have a bitmap and canvas to
            // work with.
            if (bitmap == null) {
                createBitmap(300, 300);
            }
            return bitmap;
        }

        void clear() {
            path.reset();
            // canvas is null before any bitmap exists, and then only the path needs resetting.
            if (canvas != null) {
                canvas.drawColor(Color.WHITE);
            }
            invalidate();
        }

        @Override
        protected void onDraw(Canvas c) {
            // Committed strokes are drawn first, then the unfinished path on top of them.
            if (bitmap != null) {
                c.drawBitmap(bitmap, 0, 0, null);
            }
            c.drawPath(path, paint);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            float x = event.getX();
            float y = event.getY();
            // A stroke is built from DOWN (start point), MOVE (line segments) and UP (last
            // segment, then commit to the bitmap).
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    path.moveTo(x, y);
                    break;
                case MotionEvent.ACTION_MOVE:
                    path.lineTo(x, y);
                    break;
                case MotionEvent.ACTION_UP:
                    path.lineTo(x, y);
                    // Called for its side effect: it makes sure canvas exists before the stroke is
                    // drawn into it.
                    getBitmap();
                    canvas.drawPath(path, paint);
                    // Reset after committing so that onDraw does not paint the same stroke twice.
                    path.reset();
                    break;
            }
            invalidate();
            // Returning true claims the gesture; otherwise MOVE and UP would not be delivered
            // after DOWN.
            return true;
        }
    }
}
