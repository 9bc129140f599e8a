/*
 * Boots the app's launcher activity in a Robolectric test against a local server seeded from
 * stubs/server/seed.json, then reports what ended up on screen. The server's roots are set as the
 * system properties tianli.server and tianli.vr before any activity starts, so the app reads them
 * at launch. After the main looper has run for a while, the view tree is printed as text. The
 * window, with any showing dialog laid over it, is drawn into a PNG, and the server is stopped in
 * finally whatever happens.
 */
package org.renrenia.tianliapplication;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;


import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.renrenia.stubserver.StubServer;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the app as a user does: the launcher intent of the package, under Robolectric as its host,
 * against the backend stand-in of stubs/server on 127.0.0.1. It prints what the screen shows and
 * saves a picture of it to target/start.png. Run: mvn -B -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        StubServer server = StubServer.start("stubs/server/seed.json", 0);
        System.setProperty("tianli.server", server.apiRoot());
        System.setProperty("tianli.vr", server.vrRoot());
        try {
            Context context = RuntimeEnvironment.getApplication();
            // The launcher intent is resolved to the activity class named in the manifest, so the
            // test follows whichever activity the package declares as its entry.
            Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            ResolveInfo info = context.getPackageManager().resolveActivity(launch, 0);
            Class<? extends Activity> main = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(main, launch).setup().get();
            // Fifty rounds of idling the main looper with a 20 ms pause, about one second in all,
            // give requests answered on other threads time to post their results back.
            for (int i = 0; i < 50; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
            System.out.println("== " + activity.getClass().getSimpleName());
            print(activity.getWindow().getDecorView(), "  ");
            Dialog dialog = ShadowDialog.getLatestDialog();
            View root = activity.getWindow().getDecorView();
            // The picture uses the decor view's laid-out size. A dialog lives in its own window,
            // so root.draw does not include it and it is painted separately below.
            Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bmp);
            root.draw(canvas);
            if (dialog != null && dialog.isShowing()) {
                View dv = dialog.getWindow().getDecorView();
                System.out.println("== dialog over it");
                print(dv, "  ");
                // Black at alpha 100 of 255 dims the screen beneath the dialog.
                canvas.drawColor(Color.argb(100, 0, 0, 0));
                canvas.save();
                // Centres the dialog; for example, a 1080-wide root and a 900-wide dialog give an
                // x offset of (1080 - 900) / 2 = 90.
                canvas.translate((root.getWidth() - dv.getWidth()) / 2f, (root.getHeight() - dv.getHeight()) / 2f);
                dv.draw(canvas);
                canvas.restore();
            }
            File out = new File("target/start.png");
            try (FileOutputStream fos = new FileOutputStream(out)) {
                bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
            }
            System.out.println("== picture: " + out.getAbsolutePath());
        } finally {
            server.stop();
        }
    }

    private static void print(View v, String indent) {
        // An invisible or gone view is skipped together with its whole subtree.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        // CheckBox and Button are TextView subclasses, and CheckBox also extends Button, so
        // CheckBox is tested first to print its tick box instead of "button:".
        if (v instanceof TextView) {
            TextView tv = (TextView) v;
            String kind = v instanceof CheckBox ? "[" + (((CheckBox) v).isChecked() ? "x" : " ") + "] "
                    : v instanceof EditText ? "field: " : v instanceof Button ? "button: " : "";
            // Empty text falls back to the hint in parentheses; a view with neither text nor a
            // kind label is not printed.
            String text = tv.getText().length() > 0 ? tv.getText().toString()
                    : tv.getHint() != null ? "(" + tv.getHint() + ")" : "";
            if (!text.isEmpty() || !kind.isEmpty()) {
                System.out.println(indent + kind + text);
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                // Children keep the same indent, so the listing is flat.
                print(g.getChildAt(i), indent);
            }
        }
    }
}
