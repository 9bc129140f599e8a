/*
 * Checks the offline photo queue: photos stored as ImgInfo rows in the local xUtils database show
 * up in their order's edit grid and are sent by ImgService. queue, rows and notice give the tests
 * direct access to that database and to the service's notification. The server's order detail
 * confirms what arrived.
 */
package org.renrenia.tianliapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.renrenia.tianliapplication.OrderEditTest.detail;
import static org.renrenia.tianliapplication.OrderEditTest.open;
import static org.renrenia.tianliapplication.OrderEditTest.png;
import static org.renrenia.tianliapplication.OrderEditTest.tile;
import static org.renrenia.tianliapplication.OrderEditTest.tiles;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.widget.CheckBox;

import java.io.File;
import java.util.List;

import org.json.JSONArray;
import org.junit.Test;
import org.renrenia.tianliapplication.activity.OrderBJActivity;
import org.renrenia.tianliapplication.bean.ImgInfo;
import org.renrenia.tianliapplication.http.HttpConstants;
import org.renrenia.tianliapplication.utils.DButils;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;
import org.xutils.x;

/** J13 offline photo queue: ImgInfo rows back in the order's grid, and ImgService uploading them. */
public class PhotoQueueTest extends AppTestBase {

    /**
     * Writes a fresh PNG and stores a queue row pointing at it for the given order. The file is
     * returned so a test can check whether an upload deleted it.
     */
    private static File queue(String name, String orderId) throws Exception {
        File f = png(name);
        ImgInfo row = new ImgInfo();
        row.setPath(f.getPath());
        row.setOrder_id(orderId);
        x.getDb(DButils.getDaoConfig()).save(row);
        return f;
    }

    /**
     * Reads every queued row; callers accept both null and an empty list as meaning no rows.
     */
    private static List<ImgInfo> rows() throws Exception {
        return x.getDb(DButils.getDaoConfig()).findAll(ImgInfo.class);
    }

    /**
     * Returns the text of notification id 1, or null when none has been posted.
     */
    private static String notice() {
        NotificationManager nm = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification n = shadowOf(nm).getNotification(1);
        return n == null ? null : n.extras.getCharSequence(Notification.EXTRA_TEXT).toString();
    }

    @Test
    public void keptPhotosShowInTheirOrdersGridAndGoUpAsOriginals() throws Exception {
        signIn(WORKER);
        queue("kept.png", "KH2026002");
        queue("other.png", "KH2026004");
        OrderBJActivity a = open("1002", "KH2026002");
        assertEquals(2, tiles(a));
        // Order 1002's grid shows two tiles, and tile 1 carries the red background resource.
        assertEquals(R.drawable.bg_red_k, shadowOf(tile(a, 1).getBackground()).getCreatedFromResId());

        ((CheckBox) a.findViewById(R.id.cb_isyuantu)).setChecked(true);
        // With the originals box checked, submitting uploads the kept photo. The server then holds
        // one image whose name still ends in .png, and only the other order's row stays queued.
        a.findViewById(R.id.btn_tj).performClick();
        waitUntil("the upload", a::isFinishing);
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
        JSONArray imgs = detail("1002").getJSONArray("img_url");
        assertEquals(1, imgs.length());
        assertTrue(imgs.getJSONObject(0).getString("img_url").endsWith(".png"));
        List<ImgInfo> left = rows();
        assertEquals(1, left.size());
        assertEquals("KH2026004", left.get(0).getOrder_id());
    }

    @Test
    public void serviceUploadsTheQueueOneByOneWithItsNoticeOrStopsWhenEmpty() throws Exception {
        signIn(WORKER);
        // With an empty queue the service stops itself right after onCreate and posts no notice.
        ImgService idle = Robolectric.buildService(ImgService.class).create().get();
        assertTrue(shadowOf(idle).isStoppedBySelf());
        assertNull(notice());

        File first = queue("a.png", "KH2026001");
        File second = queue("b.png", "KH2026004");
        // Two rows give a starting notice of 0 of 2, and the service keeps running until both are
        // sent. It then stops with the final notice, having removed the rows and the local files.
        ImgService s = Robolectric.buildService(ImgService.class).create().get();
        assertEquals("开始上传图片：0/2", notice());
        assertFalse(shadowOf(s).isStoppedBySelf());
        waitUntil("the queue to empty", () -> shadowOf(s).isStoppedBySelf());
        assertEquals("图片上传结束", notice());
        List<ImgInfo> left = rows();
        assertTrue(left == null || left.isEmpty());
        assertFalse(first.exists() || second.exists());
        assertEquals(3, detail("1001").getJSONArray("img_url").length());
        assertEquals(1, detail("1004").getJSONArray("img_url").length());
    }

    @Test
    public void serviceStopsAndKeepsTheRowWhenTheServerRefusesOrCannotBeReached() throws Exception {
        signIn(WORKER);
        // KH2026999 names no order on the server, so the upload is refused with the server's
        // message and the service stops.
        queue("c.png", "KH2026999");
        ImgService s = Robolectric.buildService(ImgService.class).create().get();
        waitUntil("the refusal", () -> shadowOf(s).isStoppedBySelf());
        assertEquals("订单不存在", ShadowToast.getTextOfLatestToast());
        String upload = HttpConstants.UPLOAD_IMAGE;
        // UPLOAD_IMAGE is a static field shared by every test, so it is changed only inside try
        // and restored in finally. Pointing it at loopback port 1 keeps the upload from reaching
        // the test server.
        HttpConstants.UPLOAD_IMAGE = "http://127.0.0.1:1/";
        try {
            ImgService failed = Robolectric.buildService(ImgService.class).create().get();
            waitUntil("the failed upload", () -> shadowOf(failed).isStoppedBySelf());
        } finally {
            HttpConstants.UPLOAD_IMAGE = upload;
        }
        // Neither the refusal nor the failed connection removes the queued row.
        assertEquals(1, rows().size());
    }
}
