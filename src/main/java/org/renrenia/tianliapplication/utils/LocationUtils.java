package org.renrenia.tianliapplication.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

/**
 * Opens map navigation to a point through the geo: scheme, or says that no map app can do it.
 */
public class LocationUtils {

    public LocationUtils(Context context, double longitude, double latitude) {
        Uri uri = Uri.parse("geo:" + latitude + "," + longitude + "?q=" + latitude + "," + longitude);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        if (context.getPackageManager().queryIntentActivities(intent, 0).isEmpty()) {
            Toast.makeText(context, "没有可用的地图应用", Toast.LENGTH_SHORT).show();
        } else {
            context.startActivity(intent);
        }
    }
}
