/*
 * Exercises the read-only order detail screen and the photo viewer. open starts
 * OrderDetailActivity with appointment and order ids and waits until the order number is filled;
 * viewer hands PhotoActivity a serialised ImgUrl list and a start index. The detail tests check
 * masked phones, yes and no labels, times formatted with OrderEditTest.FORMAT, the photo list
 * passed on and the after-sale list; the viewer test pages through an image, a video and a local
 * file.
 */
package org.renrenia.tianliapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.renrenia.tianliapplication.OrderEditTest.text;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.renrenia.tianliapplication.activity.OrderDetailActivity;
import org.renrenia.tianliapplication.activity.PhotoActivity;
import org.renrenia.tianliapplication.bean.ImgUrl;
import org.renrenia.tianliapplication.utils.Constants;
import org.renrenia.tianliapplication.utils.SPUtils;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

/** J11 order detail (OrderDetailActivity) and J12 photo viewer (PhotoActivity). */
public class OrderDetailTest extends AppTestBase {

    private OrderDetailActivity open(String appointmentId, String orderId) {
        Intent i = new Intent(app(), OrderDetailActivity.class)
                .putExtra("appointment_id", appointmentId).putExtra("order_id", orderId);
        OrderDetailActivity a = Robolectric.buildActivity(OrderDetailActivity.class, i).setup().get();
        // The detail arrives asynchronously, so the order number having text marks the screen as
        // filled.
        waitUntil("the order detail", () -> text(a, R.id.server_no).length() > 0);
        return a;
    }

    private static ImgUrl img(String url, String small) {
        ImgUrl u = new ImgUrl();
        u.img_url = url;
        u.small_img_url = small;
        return u;
    }

    /**
     * The list goes inside a Bundle under the key bundle, and current is the index of the first
     * page shown.
     */
    private PhotoActivity viewer(ArrayList<ImgUrl> imgs, int current) {
        Bundle b = new Bundle();
        b.putSerializable("imgs", imgs);
        Intent i = new Intent(app(), PhotoActivity.class).putExtra("bundle", b).putExtra("current", current);
        PhotoActivity p = Robolectric.buildActivity(PhotoActivity.class, i).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return p;
    }

    private static void page(PhotoActivity p, int n) {
        ((ViewPager) p.findViewById(R.id.viewpager)).setCurrentItem(n);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Finds a page's full-image button by its tag, which equals the image url; only pages the
     * ViewPager has created are searched, so a page not yet built fails with an AssertionError.
     */
    private static View button(PhotoActivity p, String url) {
        ViewPager vp = p.findViewById(R.id.viewpager);
        for (int i = 0; i < vp.getChildCount(); i++) {
            View b = vp.getChildAt(i).findViewById(R.id.btn_look_bigimg);
            if (b != null && url.equals(b.getTag())) {
                return b;
            }
        }
        throw new AssertionError("no page for " + url);
    }

    @Test
    public void finishedOrderShowsNamesMaskedPhonesLabelsAndItsPhotos() throws Exception {
        signIn(WORKER);
        // A cached base info that is not JSON gets emptied by a screen started with it, before the
        // real open below.
        SPUtils.put("baseInfo", "<html>502</html>");
        Intent bad = new Intent(app(), OrderDetailActivity.class).putExtra("appointment_id", "1012");
        Robolectric.buildActivity(OrderDetailActivity.class, bad).setup();
        assertEquals("", SPUtils.get("baseInfo", ""));
        OrderDetailActivity a = open("1012", "KH2026012");
        assertEquals("KH2026012", text(a, R.id.server_no));
        // Phones show their first three and last four digits with four asterisks between, as in
        // 137****6548.
        assertEquals("137****6548", text(a, R.id.home_owner_phone));
        assertEquals("189****3636", text(a, R.id.manager_phone));
        assertEquals("138****0002", text(a, R.id.server_worker_phone));
        assertEquals("滨江鑫源管业", text(a, R.id.dealer_name));
        assertEquals("家美装饰设计有限公司", text(a, R.id.decorate_name));
        assertEquals("两室一厅", text(a, R.id.room_type_name));
        assertEquals("PP-R靓绿", text(a, R.id.material_color));
        assertEquals("否", text(a, R.id.is_outskirts));
        assertEquals("是", text(a, R.id.is_circle_water));
        assertEquals("是", text(a, R.id.is_head_20));
        assertEquals("否", text(a, R.id.is_head_25));
        assertEquals("50年", text(a, R.id.warranty_card_type));
        // Expected times are formatted from the same epoch millis with the same pattern, so the
        // check does not hang on the machine's time zone.
        assertEquals(OrderEditTest.FORMAT.format(new Date(1794452400000L)), text(a, R.id.server_time));
        assertEquals(OrderEditTest.FORMAT.format(new Date(1794445200000L)), text(a, R.id.press_start_time));
        assertEquals(OrderEditTest.FORMAT.format(new Date(1794447000000L)), text(a, R.id.press_end_time));
        assertEquals(1, ((ListView) a.findViewById(R.id.order_press)).getAdapter().getCount());

        a.findViewById(R.id.look_img).performClick();
        Intent photos = shadowOf(a).getNextStartedActivity();
        assertEquals(PhotoActivity.class.getName(), photos.getComponent().getClassName());
        // The cast from Serializable is unchecked; the viewer receives one image for this order.
        List<ImgUrl> imgs = (List<ImgUrl>) photos.getBundleExtra("bundle").getSerializable("imgs");
        assertEquals(1, imgs.size());
        assertEquals(Constants.URL_IMG + "order/KH2026012/1.png", imgs.get(0).img_url);
    }

    @Test
    public void orderWithoutPhotosShowsItsAfterSaleListAndSaysSo() throws Exception {
        signIn(WORKER);
        // Before opening, the order gets an after-sale time and worker and an empty service time,
        // so the screen takes its empty-time and after-sale paths.
        post(Constants.EDIT, "token", token(), "appointment_id", "1013", "sh_time", "1795200000", "sh_worker_id", "3", "server_time", "");
        OrderDetailActivity a = open("1013", "KH2026013");
        // An empty service time shows as empty text.
        assertEquals("", text(a, R.id.server_time));
        assertEquals("70年", text(a, R.id.warranty_card_type));
        assertEquals("PP-R增加型6", text(a, R.id.material_color));
        ListView sh = a.findViewById(R.id.order_sh);
        assertEquals(1, sh.getAdapter().getCount());
        // The row is built through the adapter's getView, so no layout of the list is needed.
        View row = sh.getAdapter().getView(0, null, sh);
        assertEquals("张伟", ((TextView) row.findViewById(R.id.server_worker_name)).getText().toString());

        a.findViewById(R.id.look_img).performClick();
        // With no photos, tapping look_img only toasts and starts nothing.
        assertEquals("没有照片", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void viewerPagesCountAndShowsTheFullImageOnRequest() {
        String web = Constants.URL_IMG + "order/KH2026001/1.png";
        String local = app().getCacheDir() + "/local.png";
        ArrayList<ImgUrl> imgs = new ArrayList<>();
        // The web image has a separate small url; the video item has none.
        imgs.add(img(web, web + "?x-oss-process=image/resize,w_200"));
        imgs.add(img(Constants.URL_IMG + "order/KH2026001/clip.mp4", null));
        imgs.add(img(local, local));
        PhotoActivity p = viewer(imgs, 0);
        assertEquals("1/3", text(p, R.id.tv_num));
        assertEquals(3, ((ViewPager) p.findViewById(R.id.viewpager)).getAdapter().getCount());
        View full = button(p, web);
        // The web image page shows its full-image button, and one click hides it.
        assertEquals(View.VISIBLE, full.getVisibility());
        full.performClick();
        assertEquals(View.GONE, full.getVisibility());

        VideoView clip = p.findViewById(R.id.video);
        MediaPlayer player = new MediaPlayer();
        shadowOf(player).setState(ShadowMediaPlayer.State.PREPARED);
        // The VideoView's prepared listener gets a prepared player and does not start it.
        shadowOf(clip).getOnPreparedListener().onPrepared(player);
        assertFalse(player.isPlaying());

        page(p, 1);
        assertEquals("2/3", text(p, R.id.tv_num));
        // Moving onto the video page starts the video, and moving off it pauses it.
        assertEquals(ShadowVideoView.START, shadowOf(clip).getCurrentVideoState());
        // The local file's page keeps its full-image button hidden.
        assertEquals(View.GONE, button(p, local).getVisibility());
        page(p, 2);
        assertEquals("3/3", text(p, R.id.tv_num));
        assertEquals(ShadowVideoView.PAUSE, shadowOf(clip).getCurrentVideoState());
        page(p, 0);
        assertEquals("1/3", text(p, R.id.tv_num));

        // Opening directly on the video page shows a dialog and leaves the viewer open.
        PhotoActivity video = viewer(imgs, 1);
        assertEquals("2/3", text(video, R.id.tv_num));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(video.isFinishing());
    }
}
