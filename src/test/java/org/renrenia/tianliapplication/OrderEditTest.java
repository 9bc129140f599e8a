/*
 * Exercises the order edit screen OrderBJActivity: the form and spinners filled from base info and
 * detail, times from a picker dialog or from the server, edited fields and the after-sale worker
 * saved, the signature and picked photos uploaded with the save, refused saves and uploads,
 * deletes from the photo grid, reuse of grid tiles, and the go and next buttons. Saved values are
 * checked by reading the order back from the server with detail rather than from the screen.
 * OrderDetailTest reuses text and FORMAT.
 */
package org.renrenia.tianliapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.renrenia.tianliapplication.activity.OrderBJActivity;
import org.renrenia.tianliapplication.activity.PhotoActivity;
import org.renrenia.tianliapplication.activity.VRListActivity;
import org.renrenia.tianliapplication.bean.ImgInfo;
import org.renrenia.tianliapplication.bean.ImgUrl;
import org.renrenia.tianliapplication.http.HttpConstants;
import org.renrenia.tianliapplication.utils.Constants;
import org.renrenia.tianliapplication.utils.DButils;
import org.renrenia.tianliapplication.utils.SPUtils;
import org.renrenia.tianliapplication.view.WritePadDialog;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.xutils.x;

/** J10 order edit: OrderBJActivity's form, times, signature, photo grid, save and uploads. */
public class OrderEditTest extends AppTestBase {

    /**
     * Base64 text that png decodes into the bytes of every test file.
     */
    static final String PNG = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==";

    /**
     * The same pattern as the screens' time text, so expected strings can be built from epoch
     * millis.
     */
    static final SimpleDateFormat FORMAT = new SimpleDateFormat("yyyy.MM.dd HH:mm");

    /**
     * The same bytes are written whatever the name, so a file named with .mp4 differs from the
     * others only by its extension.
     */
    static File png(String name) throws Exception {
        File f = new File(app().getCacheDir(), name);
        Files.write(f.toPath(), Base64.decode(PNG, Base64.DEFAULT));
        return f;
    }

    static OrderBJActivity open(String appointmentId, String orderId) {
        Intent i = new Intent(app(), OrderBJActivity.class)
                .putExtra("appointment_id", appointmentId).putExtra("order_id", orderId);
        OrderBJActivity a = Robolectric.buildActivity(OrderBJActivity.class, i).setup().get();
        // The detail arrives asynchronously, so the order number having text marks the form as
        // filled.
        waitUntil("the order detail", () -> text(a, R.id.server_no).length() > 0);
        return a;
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static int selected(Activity a, int id) {
        return ((Spinner) a.findViewById(id)).getSelectedItemPosition();
    }

    /**
     * The grid is laid out 900 pixels wide with unspecified height so that tiles get child views;
     * positions are counted from the first visible one.
     */
    static View tile(Activity a, int pos) {
        GridView g = a.findViewById(R.id.grid_img);
        g.measure(View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        g.layout(0, 0, 900, g.getMeasuredHeight());
        return g.getChildAt(pos - g.getFirstVisiblePosition());
    }

    static int tiles(Activity a) {
        return ((GridView) a.findViewById(R.id.grid_img)).getAdapter().getCount();
    }

    static void pick(Activity a, File file) {
        // Tile 0 starts an ACTION_GET_CONTENT request with code 10008, and the result is fed back
        // as a file Uri, as a picker would return it.
        tile(a, 0).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(10008, picker.requestCode);
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
        shadowOf(a).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    /**
     * Reads the order straight from the server, so checks do not rest on what the screen shows.
     */
    static JSONObject detail(String appointmentId) throws Exception {
        return new JSONObject(post(Constants.DETAIL, "appointment_id", appointmentId, "token", token()));
    }

    static List<String> loadingTexts() {
        // Collects every text set on the loading label of the latest dialog after this call, so
        // call it before the action whose progress is wanted.
        List<String> seen = new ArrayList<>();
        ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.xlg_loading_text))
                .addTextChangedListener(new TextWatcher() {
                    public void beforeTextChanged(CharSequence s, int st, int c, int a) { }
                    public void onTextChanged(CharSequence s, int st, int b, int c) { }
                    public void afterTextChanged(Editable s) {
                        seen.add(s.toString());
                    }
                });
        return seen;
    }

    @Test
    public void baseInfoAndDetailFillTheFormAndSpinners() throws Exception {
        signIn(WORKER);
        // An empty cached base info makes the screen fetch it again and store it, checked through
        // dealer_list.
        SPUtils.put("baseInfo", "");
        OrderBJActivity a = open("1003", "KH2026003");
        assertTrue(SPUtils.get("baseInfo", "").toString().contains("dealer_list"));
        assertEquals("KH2026003", text(a, R.id.server_no));
        assertEquals("吴志刚", text(a, R.id.home_owner_name));
        assertEquals("138****4137", text(a, R.id.home_owner_phone));
        assertEquals("137****7111", text(a, R.id.construction_phone));
        assertEquals(3, selected(a, R.id.dealer_name));
        assertEquals("滨江鑫源管业", text(a, R.id.tv_dealer_name));
        assertEquals(2, selected(a, R.id.decorate_name));
        assertEquals(2, selected(a, R.id.room_type_name));
        assertEquals(2, selected(a, R.id.material_color));
        assertEquals(0, selected(a, R.id.warranty_card_time));
        assertEquals("李强", text(a, R.id.press_worker_namet));
        assertEquals("138****0002", text(a, R.id.server_worker_phnoe));
        assertEquals(FORMAT.format(new Date(1797145500000L)), text(a, R.id.press_start_time));
        assertEquals("1.2", text(a, R.id.tv_press));
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_press).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_iszhafa).getVisibility());
        assertEquals(1, ((ListView) a.findViewById(R.id.order_press)).getAdapter().getCount());
        assertEquals(1, tiles(a));
    }

    @Test
    public void pickedAndServerTimesAndEditedFieldsAreSaved() throws Exception {
        signIn(WORKER);
        OrderBJActivity a = open("1003", "KH2026003");
        a.findViewById(R.id.server_time).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        ((DatePicker) picker.findViewById(R.id.data)).updateDate(2026, 11, 18);
        ((TimePicker) picker.findViewById(R.id.time)).setHour(9);
        ((TimePicker) picker.findViewById(R.id.time)).setMinute(30);
        picker.findViewById(R.id.dialog_ok).performClick();
        assertEquals("2026.12.18 09:30", text(a, R.id.server_time));
        String before = text(a, R.id.press_start_time);
        // The press start time comes from the server, so the test records the seconds just before
        // asking and later requires the saved value to lie between that and the moment of
        // checking.
        long asked = System.currentTimeMillis() / 1000;
        a.findViewById(R.id.press_start_time).performClick();
        // The server's time is unknown in advance, so the wait is only for the text to change.
        waitUntil("the server time", () -> !text(a, R.id.press_start_time).equals(before));
        ((EditText) a.findViewById(R.id.home_owner_name)).setText("吴先生");
        ((Spinner) a.findViewById(R.id.is_outskirts)).setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        a.findViewById(R.id.btn_tj).performClick();
        waitUntil("the save", a::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());

        JSONObject d = detail("1003");
        assertEquals("吴先生", d.getString("home_owner_name"));
        // The server keeps the full phone number even though the form shows it masked.
        assertEquals("13857104137", d.getString("home_owner_phone"));
        assertEquals("1", d.getString("is_outskirts"));
        assertEquals(FORMAT.parse("2026.12.18 09:30").getTime() / 1000, d.getLong("server_time"));
        // The press end time is saved unchanged from the order's data.
        assertEquals(1797147300L, d.getLong("press_end_time"));
        long start = d.getLong("press_start_time");
        assertTrue(start >= asked && start <= System.currentTimeMillis() / 1000);
        assertEquals(FORMAT.format(new Date(start * 1000)), text(a, R.id.press_start_time));
    }

    @Test
    public void afterSaleOrderShowsItsRecordsAndTakesTheShTime() throws Exception {
        signIn(WORKER);
        OrderBJActivity a = open("1005", "KH2026005");
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_sh_name).getVisibility());
        // This order already has an after-sale worker, so the name shows as text and the picker
        // spinner stays hidden; order 1015 below has none and shows the spinner.
        assertEquals(View.GONE, a.findViewById(R.id.order_sh_name).getVisibility());
        assertEquals("张伟", text(a, R.id.order_sh_namet));
        assertEquals(1, ((ListView) a.findViewById(R.id.order_sh)).getAdapter().getCount());
        a.findViewById(R.id.order_sh_time).performClick();
        // Waits until the field matches FORMAT's shape: four digits, dot, two, dot, two, space,
        // hours and minutes.
        waitUntil("the server time", () -> text(a, R.id.order_sh_time).matches("\\d{4}\\.\\d\\d\\.\\d\\d \\d\\d:\\d\\d"));
        a.findViewById(R.id.btn_tj).performClick();
        waitUntil("the save", a::isFinishing);
        assertEquals(text(a, R.id.order_sh_time),
                FORMAT.format(new Date(detail("1005").getLong("sh_time") * 1000)));
        assertEquals("3", detail("1005").getString("sh_worker_id"));

        OrderBJActivity none = open("1015", "KH2026015");
        assertEquals(View.VISIBLE, none.findViewById(R.id.order_sh_name).getVisibility());
        // Spinner position 3 is saved as after-sale worker id 4.
        Lists.select(none.findViewById(R.id.order_sh_name), 3);
        none.findViewById(R.id.btn_tj).performClick();
        waitUntil("the save", none::isFinishing);
        assertEquals("4", detail("1015").getString("sh_worker_id"));
    }

    @Test
    public void signatureAndPickedPhotosGoUpWithTheSave() throws Exception {
        signIn(WORKER);
        OrderBJActivity a = open("1001", "KH2026001");
        // Three tiles at first; two picks make five.
        assertEquals(3, tiles(a));
        pick(a, png("one.png"));
        pick(a, png("two.png"));
        assertEquals(5, tiles(a));

        a.findViewById(R.id.ll_sign).performClick();
        Dialog pad = ShadowDialog.getLatestDialog();
        assertTrue(pad instanceof WritePadDialog);
        pad.findViewById(R.id.write_pad_ok).performClick();
        // The signature is uploaded on its own when the pad is confirmed, before any save.
        waitForToast("上传成功");

        List<String> progress = loadingTexts();
        // Clearing toasts keeps the signature's success toast from being taken for the save's.
        ShadowToast.reset();
        a.findViewById(R.id.btn_tj).performClick();
        waitUntil("the uploads", a::isFinishing);
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
        // Two picked photos give progress texts 0/2... and 1/2...
        assertTrue(progress.toString(), progress.contains("0/2...") && progress.contains("1/2..."));

        JSONObject d = detail("1001");
        assertTrue(d.getString("sign_img").startsWith("sign/"));
        JSONArray imgs = d.getJSONArray("img_url");
        // The two existing photos plus the two picked ones make four on the server, and the new
        // ones are stored with a .jpg name.
        assertEquals(4, imgs.length());
        assertTrue(imgs.getJSONObject(2).getString("img_url").endsWith(".jpg"));
        assertTrue(imgs.getJSONObject(3).getString("img_url").endsWith(".jpg"));
    }

    @Test
    public void aRefusedSaveOrUploadClosesTheLoadingBoxAndSavingAgainGoesOn() throws Exception {
        signIn(WORKER);
        String good = token();
        OrderBJActivity a = open("1001", "KH2026001");
        pick(a, png("first.png"));
        SPUtils.put("token", "expired");
        // With an expired token the save is refused, and the loading dialog must close rather than
        // stay up.
        a.findViewById(R.id.btn_tj).performClick();
        waitForToast("请重新登录");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        SPUtils.put("token", good);
        ShadowToast.reset();
        a.findViewById(R.id.btn_tj).performClick();
        // The save has taken its token already; the upload reads the expired one.
        SPUtils.put("token", "expired");
        waitForToast("请重新登录");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(a.isFinishing());

        SPUtils.put("token", good);
        String upload = HttpConstants.UPLOAD_IMAGE;
        // Port 1 on the loopback address makes the upload fail to connect; the real url is
        // restored in finally.
        HttpConstants.UPLOAD_IMAGE = "http://127.0.0.1:1/";
        try {
            a.findViewById(R.id.btn_tj).performClick();
            waitForToast("上传失败");
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
        } finally {
            HttpConstants.UPLOAD_IMAGE = upload;
        }
        // After the failures the picked photo is still queued, so this save uploads it: two server
        // photos plus one make three.
        a.findViewById(R.id.btn_tj).performClick();
        waitUntil("the upload", a::isFinishing);
        assertEquals(3, detail("1001").getJSONArray("img_url").length());
    }

    @Test
    public void gridOpensPickerAndViewerAndDeletesServerAndLocalPhotos() throws Exception {
        signIn(WORKER);
        ImgInfo row = new ImgInfo();
        // A stored row for this order is one more tile than the screen built without it, so 4
        // tiles where the signature test saw 3.
        row.setPath(png("kept.png").getPath());
        row.setOrder_id("KH2026001");
        x.getDb(DButils.getDaoConfig()).save(row);
        OrderBJActivity a = open("1001", "KH2026001");
        assertEquals(4, tiles(a));
        pick(a, png("new.png"));
        assertEquals(5, tiles(a));

        tile(a, 1).performClick();
        Intent viewer = shadowOf(a).getNextStartedActivity();
        assertEquals(PhotoActivity.class.getName(), viewer.getComponent().getClassName());
        // Tile 1 opens the viewer at index 0, and the viewer gets the four photos with the
        // server's first.
        assertEquals(0, viewer.getIntExtra("current", -1));
        List<ImgUrl> shown = (List<ImgUrl>) viewer.getBundleExtra("bundle").getSerializable("imgs");
        assertEquals(4, shown.size());
        assertEquals(Constants.URL_IMG + "order/KH2026001/1.png", shown.get(0).img_url);

        // Both server photos are deleted before either reply arrives.
        tile(a, 1).findViewById(R.id.img_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok).performClick();
        tile(a, 2).findViewById(R.id.img_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok).performClick();
        // Both server deletes have to come back before the grid drops to three tiles.
        waitUntil("both deletes", () -> tiles(a) == 3);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        GridView grid = a.findViewById(R.id.grid_img);
        assertTrue(((ImgUrl) grid.getAdapter().getItem(0)).img_url.endsWith("kept.png"));
        assertTrue(((ImgUrl) grid.getAdapter().getItem(1)).img_url.endsWith("new.png"));
        // Both server photos are gone, and the stored local photo and the new pick remain in the
        // grid.
        assertEquals(0, detail("1001").getJSONArray("img_url").length());

        // Deleting the stored local photo takes effect at once, with no wait, and removes its
        // database row.
        tile(a, 1).findViewById(R.id.img_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok).performClick();
        assertEquals(2, tiles(a));
        List<ImgInfo> rows = x.getDb(DButils.getDaoConfig()).findAll(ImgInfo.class);
        assertTrue(rows == null || rows.isEmpty());
    }

    @Test
    public void reusedTilesDropThePictureOverlayAndBorderOfTheirLastItem() throws Exception {
        signIn(WORKER);
        OrderBJActivity a = open("1003", "KH2026003");
        pick(a, png("one.png"));
        pick(a, png("clip.mp4"));
        GridView g = a.findViewById(R.id.grid_img);
        View cell = tile(a, 1);
        ImageView picture = cell.findViewById(R.id.item_img);
        waitUntil("the picture", () -> picture.getDrawable() != null);
        // Rebinding the cell to another item must clear the picture left from the previous one.
        g.getAdapter().getView(2, cell, g);
        assertNull(picture.getDrawable());
        // Binding position 0 into the cell hides the play overlay and clears the border left from
        // the video item.
        g.getAdapter().getView(0, cell, g);
        assertEquals(View.GONE, cell.findViewById(R.id.img_play).getVisibility());
        assertNull(cell.getBackground());
    }

    @Test
    public void goOpensThePressureAppOrToastsAndNextOpensTheVrList() throws Exception {
        signIn(WORKER);
        OrderBJActivity a = open("1001", "KH2026001");
        // With nothing resolving the pressure link, go only toasts and starts nothing.
        a.findViewById(R.id.btn_go).performClick();
        assertEquals("打开第三方APP失败", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());

        Intent pressure = new Intent(Intent.ACTION_VIEW, Uri.parse("smart://pressure?dh=1001"));
        ResolveInfo app = new ResolveInfo();
        app.activityInfo = new ActivityInfo();
        app.activityInfo.packageName = "com.example.pressure";
        app.activityInfo.name = "Main";
        // Registering a resolve entry with the shadow package manager makes the link resolvable,
        // so go now starts it.
        shadowOf(a.getPackageManager()).addResolveInfoForIntent(pressure, app);
        a.findViewById(R.id.btn_go).performClick();
        assertEquals(Uri.parse("smart://pressure?dh=1001"), shadowOf(a).getNextStartedActivity().getData());

        // Next opens the VR list with the order and appointment ids and leaves the edit screen
        // open.
        a.findViewById(R.id.btn_next).performClick();
        Intent vr = shadowOf(a).getNextStartedActivity();
        assertEquals(VRListActivity.class.getName(), vr.getComponent().getClassName());
        assertEquals("KH2026001", vr.getStringExtra("orderId"));
        assertEquals("1001", vr.getStringExtra("appointment_id"));
        assertFalse(a.isFinishing());
    }
}
