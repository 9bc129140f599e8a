/*
 * Tests the three VR image screens against the test server: the order's VR grid with its edit,
 * view, delete, music, reorder, tour and share actions, the single-image add and rename screen,
 * and the multi-image adder. Each screen is launched through its own static starter from a plain
 * host activity, then built from the intent that starter recorded. RecyclerView rows are forced
 * into existence by a fixed measure and layout, and popups and dialogs are read from Robolectric
 * shadows. The server's VR detail and image downloads confirm each change, down to the uploaded
 * bytes.
 */
package org.renrenia.tianliapplication;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.renrenia.tianliapplication.activity.AddVrImgActivity;
import org.renrenia.tianliapplication.activity.VRListActivity;
import org.renrenia.tianliapplication.activity.VrAddListActivity;
import org.renrenia.tianliapplication.activity.WebActivity;
import org.renrenia.tianliapplication.utils.Constants;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J17 the VR image list (VRListActivity), J18 one VR image (AddVrImgActivity), J19 many (VrAddListActivity). */
public class VrTest extends AppTestBase {

    /**
     * The plain activity handed to each static starter; host() replaces it for every screen
     * opened, and started() reads the starter's intent from it.
     */
    private Activity host;

    /** Starts the screen that the app's own starter (run from a plain host screen) asks for. */
    private <T extends Activity> T started(Class<T> type) {
        // Reads and drops the host's next for-result entry, then builds the screen from the next
        // plain started intent so it gets the extras its starter set.
        shadowOf(host).getNextStartedActivityForResult();
        return Robolectric.buildActivity(type, shadowOf(host).getNextStartedActivity()).setup().get();
    }

    private Activity host() throws Exception {
        signIn(WORKER);
        // A bare Activity, run through its full startup, is enough to act as the launcher.
        host = Robolectric.buildActivity(Activity.class).setup().get();
        return host;
    }

    private VRListActivity vrList(String orderId, String appointmentId, int images) throws Exception {
        VRListActivity.toVRListActivity(host(), orderId, appointmentId);
        VRListActivity a = started(VRListActivity.class);
        // Waits until the adapter holds the expected count; zero is used for an order without
        // images.
        waitUntil(images + " VR images", () -> grid(a).getAdapter().getItemCount() == images);
        return a;
    }

    private static RecyclerView grid(Activity a) {
        return a.findViewById(R.id.rec_vr);
    }

    private static RecyclerView.ViewHolder row(RecyclerView rv, int pos) {
        // Lays the list out at a fixed 1000 by 3000 pixels so it binds view holders; without a
        // layout pass findViewHolderForAdapterPosition has nothing to return. A position outside
        // that area still yields null.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1000, 3000);
        return rv.findViewHolderForAdapterPosition(pos);
    }

    private static void tap(RecyclerView rv, int pos, int child) {
        row(rv, pos).itemView.findViewById(child).performClick();
        // Runs the main looper's pending work so whatever the click posted has happened before the
        // test asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<String> items(RecyclerView rv) {
        List<String> out = new ArrayList<>();
        // In the adder grid the data items are file paths, and the add tile is the empty string.
        for (Object o : ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData()) {
            out.add(String.valueOf(o));
        }
        return out;
    }

    private static JSONObject vrDetail(String appointmentId) throws Exception {
        return new JSONObject(post(Constants.VR_DETAIL, "token", token(), "appointment_id", appointmentId));
    }

    /**
     * Collects one field of every entry in the server's VR list, in the server's order, so tests
     * can compare ids, names or URLs directly.
     */
    private static List<String> serverImages(String appointmentId, String key) throws Exception {
        JSONArray list = vrDetail(appointmentId).getJSONArray("order_img_vr_list");
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.length(); i++) {
            out.add(list.getJSONObject(i).getString(key));
        }
        return out;
    }

    private static byte[] download(String relative) throws Exception {
        // The relative path is appended to URL_IMG; try-with-resources closes the stream.
        try (InputStream in = new URL(Constants.URL_IMG + relative).openStream()) {
            return in.readAllBytes();
        }
    }

    private static File png(int width) throws Exception {
        // Draws a width-by-4 image with one red pixel; each width gives different PNG bytes, which
        // lets tests match downloaded files to the ones picked.
        BufferedImage img = new BufferedImage(width, 4, BufferedImage.TYPE_INT_RGB);
        img.setRGB(0, 0, 0xFF0000);
        File f = File.createTempFile("vr" + width + "_", ".png");
        f.deleteOnExit();
        ImageIO.write(img, "png", f);
        return f;
    }

    private static Intent picked(File... files) {
        // Builds the ClipData shape of a multi-select picker result; files[0] is read, so at least
        // one file is required.
        ClipData clip = ClipData.newRawUri("", Uri.fromFile(files[0]));
        for (int i = 1; i < files.length; i++) {
            clip.addItem(new ClipData.Item(Uri.fromFile(files[i])));
        }
        Intent data = new Intent();
        data.setClipData(clip);
        return data;
    }

    private static ShadowActivity.IntentForResult picker(Activity a) {
        ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        assertEquals("image/*", pick.intent.getType());
        // Checks the picker is GET_CONTENT for images with the screen's request code 10008.
        assertEquals(10008, pick.requestCode);
        return pick;
    }

    private static View popup() {
        PopupWindow popup = shadowOf(app()).getLatestPopupWindow();
        // A popup that has already closed fails here.
        assertTrue(popup.isShowing());
        return popup.getContentView();
    }

    private static void pickRow(int pos) {
        View content = popup();
        // Selects the row in the popup's list and confirms with text_save, then idles the looper
        // so the choice is applied before the test reads it.
        row(content.findViewById(R.id.ensure_recycler), pos).itemView.performClick();
        content.findViewById(R.id.text_save).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    // ---------------------------------------------------------------- J17

    @Test
    public void gridShowsTheOrdersImagesAndOpensEditorViewerAndAdder() throws Exception {
        VRListActivity a = vrList("KH2026001", "1001", 3);
        RecyclerView rv = grid(a);
        // endsWith means only the end of each tile's text must be the room name.
        assertTrue(((TextView) row(rv, 0).itemView.findViewById(R.id.text_name)).getText().toString().endsWith("客厅"));
        assertTrue(((TextView) row(rv, 2).itemView.findViewById(R.id.text_name)).getText().toString().endsWith("厨房"));
        waitUntil("the music name", () -> text(a, R.id.text_music).equals("轻快钢琴"));

        // The edit button passes the image's id, relative URL and name on to AddVrImgActivity.
        tap(rv, 0, R.id.tv_edt);
        Intent edit = shadowOf(a).getNextStartedActivity();
        assertEquals(AddVrImgActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals("KH2026001", edit.getStringExtra("orderId"));
        assertEquals("1", edit.getStringExtra("vrID"));
        assertEquals("vr/KH2026001/1.png", edit.getStringExtra("vrImgUrl"));
        assertEquals("客厅", edit.getStringExtra("name"));

        // Tapping the picture opens the web viewer on URL_IMG plus the relative path.
        tap(rv, 1, R.id.item_img);
        Intent web = shadowOf(a).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(Constants.URL_IMG + "vr/KH2026001/2.png", web.getStringExtra("url"));

        click(a, R.id.img_add_vr);
        Intent add = shadowOf(a).getNextStartedActivity();
        assertEquals(VrAddListActivity.class.getName(), add.getComponent().getClassName());
        assertEquals("KH2026001", add.getStringExtra("orderId"));
    }

    @Test
    public void deleteAsksFirstThenRemovesTheImage() throws Exception {
        VRListActivity a = vrList("KH2026001", "1001", 3);
        tap(grid(a), 1, R.id.tv_delete);
        // Answering the first delete with dialog_no closes the dialog and leaves all three images
        // on the server.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_no).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(3, serverImages("1001", "id").size());

        tap(grid(a), 1, R.id.tv_delete);
        assertEquals("确定删除图片？", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_content)).getText());
        // Confirming removes the middle image, so the grid shrinks to two and the server keeps ids
        // 1 and 3.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok).performClick();
        waitForToast("删除成功");
        waitUntil("the list without it", () -> grid(a).getAdapter().getItemCount() == 2);
        assertEquals(List.of("1", "3"), serverImages("1001", "id"));
    }

    @Test
    public void musicPickedInThePopupBecomesTheOrdersMusic() throws Exception {
        VRListActivity a = vrList("KH2026001", "1001", 3);
        waitUntil("the music name", () -> text(a, R.id.text_music).equals("轻快钢琴"));
        click(a, R.id.text_music);
        // Row 2 of the music popup becomes the order's music: the label changes, the popup closes
        // and the server stores music_id 3.
        pickRow(2);
        waitForToast("修改成功");
        assertFalse(shadowOf(app()).getLatestPopupWindow().isShowing());
        assertEquals("清晨序曲", text(a, R.id.text_music));
        assertEquals("3", vrDetail("1001").getString("music_id"));
    }

    @Test
    public void verticalDragSendsTheOrderTheScreenShows() throws Exception {
        VRListActivity a = vrList("KH2026001", "1001", 3);
        RecyclerView rv = grid(a);
        // Reads ItemTouchHelper's private mCallback by reflection from the grid's first item
        // decoration, where the attached helper sits. A rename of that field in the library would
        // break this test.
        Field f = ItemTouchHelper.class.getDeclaredField("mCallback");
        f.setAccessible(true);
        ItemTouchHelper.Callback callback = (ItemTouchHelper.Callback) f.get(rv.getItemDecorationAt(0));
        RecyclerView.ViewHolder first = row(rv, 0);
        RecyclerView.ViewHolder third = row(rv, 2);
        // Moving the first image onto the third position through onMove and onMoved sends the new
        // order, so the server lists ids 2, 3, 1.
        assertTrue(callback.onMove(rv, first, third));
        callback.onMoved(rv, first, 0, third, 2, 0, 0);
        waitForToast("修改成功");
        assertEquals(List.of("2", "3", "1"), serverImages("1001", "id"));
    }

    @Test
    public void generatedTourOpensFromTheEyeButton() throws Exception {
        VRListActivity a = vrList("KH2026001", "1001", 3);
        // The eye button stays hidden until a tour is generated. Generation then sets vr_status to
        // 1, and the button opens the tour under the server's VR root.
        assertEquals(View.GONE, a.findViewById(R.id.img_look).getVisibility());
        click(a, R.id.btn_add_vr);
        waitForToast("生成成功");
        assertEquals(View.VISIBLE, a.findViewById(R.id.img_look).getVisibility());
        assertEquals(1, vrDetail("1001").getInt("vr_status"));
        click(a, R.id.img_look);
        Intent tour = shadowOf(a).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), tour.getComponent().getClassName());
        assertEquals(server.vrRoot() + "tour/KH2026001", tour.getStringExtra("url"));
    }

    @Test
    public void noImagesNoTourAndNoWeChatNoShare() throws Exception {
        // Order 1002 has no VR images, so generation is refused, the eye button stays hidden and
        // vr_status stays 0.
        VRListActivity a = vrList("KH2026002", "1002", 0);
        click(a, R.id.btn_add_vr);
        waitForToast("请先上传图片");
        assertEquals(View.GONE, a.findViewById(R.id.img_look).getVisibility());
        assertEquals(0, vrDetail("1002").getInt("vr_status"));
        click(a, R.id.img_right);
        assertEquals("您还没有安装微信", ShadowToast.getTextOfLatestToast());
    }

    // ---------------------------------------------------------------- J18

    private AddVrImgActivity addVrImg(String orderId, String vrId, String img, String name) throws Exception {
        // Waits until the latest dialog has stopped showing, the point at which the test treats
        // the room names as loaded.
        AddVrImgActivity.toAddVrImgActivity(host(), orderId, vrId, img, name);
        AddVrImgActivity a = started(AddVrImgActivity.class);
        waitUntil("the room names", () -> !ShadowDialog.getLatestDialog().isShowing());
        return a;
    }

    @Test
    public void newImageNeedsANameThenAnImage() throws Exception {
        AddVrImgActivity a = addVrImg("KH2026002", "", null, null);
        // Saving checks the name first and the image second, each with its own toast. Neither case
        // lets the screen finish or send anything.
        click(a, R.id.btn_save);
        assertEquals("请选择图片名称", ShadowToast.getTextOfLatestToast());
        click(a, R.id.edit_name);
        ((EditText) popup().findViewById(R.id.edt_name)).setText(" 书房 ");
        popup().findViewById(R.id.text_save).performClick();
        // The typed name is trimmed of its surrounding spaces.
        assertEquals("书房", text(a, R.id.edit_name));
        click(a, R.id.btn_save);
        assertEquals("请选择图片", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        assertEquals(0, serverImages("1002", "id").size());
    }

    @Test
    public void pickedImageIsUploadedUnderTheChosenName() throws Exception {
        // Empty strings for id, path and name still open the screen in add mode, as nulls do.
        AddVrImgActivity a = addVrImg("KH2026002", "", "", "");
        click(a, R.id.img_add);
        File image = png(5);
        shadowOf(a).receiveResult(picker(a).intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        click(a, R.id.edit_name);
        pickRow(1);
        assertEquals("主卧", text(a, R.id.edit_name));
        click(a, R.id.btn_save);
        waitUntil("the upload", a::isFinishing);
        assertEquals(List.of("主卧"), serverImages("1002", "name"));
        // The downloaded image equals the picked file byte for byte, so it was uploaded unchanged.
        assertArrayEquals(Files.readAllBytes(image.toPath()), download(serverImages("1002", "img_url").get(0)));
    }

    @Test
    public void editModeRenamesTheImageWithoutAPicker() throws Exception {
        // A non-empty image id puts the screen in edit mode: the name is filled in, and tapping
        // the image starts no picker.
        AddVrImgActivity a = addVrImg("KH2026001", "2", "vr/KH2026001/2.png", "主卧");
        assertEquals("主卧", text(a, R.id.edit_name));
        click(a, R.id.img_add);
        assertNull(shadowOf(a).getNextStartedActivityForResult());
        click(a, R.id.edit_name);
        // Room row 2 renames image 2, so only the middle name on the server changes.
        pickRow(2);
        click(a, R.id.btn_save);
        waitForToast("修改成功");
        assertTrue(a.isFinishing());
        assertEquals(List.of("客厅", "次卧", "厨房"), serverImages("1001", "name"));
    }

    // ---------------------------------------------------------------- J19

    private VrAddListActivity addVrList() throws Exception {
        VrAddListActivity.toAddVrListActivity(host(), "KH2026002");
        return started(VrAddListActivity.class);
    }

    @Test
    public void pickedImagesAreUploadedOneByOne() throws Exception {
        VrAddListActivity a = addVrList();
        RecyclerView rv = grid(a);
        // Position 0 is the add tile; with room for several images it asks the picker for multiple
        // selection.
        tap(rv, 0, R.id.item_img);
        ShadowActivity.IntentForResult pick = picker(a);
        assertTrue(pick.intent.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false));
        File[] images = {png(1), png(2), png(3)};
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, picked(images));
        assertEquals(4, rv.getAdapter().getItemCount());
        // Deleting position 1 drops the first picked file. The add tile stays first, with the
        // remaining two paths after it.
        tap(rv, 1, R.id.tv_delete);
        assertEquals(List.of("", images[1].getPath(), images[2].getPath()), items(rv));
        click(a, R.id.btn_sub);
        waitForToast("上传完成");
        assertTrue(a.isFinishing());
        List<String> urls = serverImages("1002", "img_url");
        // Only the two images left are uploaded, in grid order, each byte-identical to its file.
        assertEquals(2, urls.size());
        assertArrayEquals(Files.readAllBytes(images[1].toPath()), download(urls.get(0)));
        assertArrayEquals(Files.readAllBytes(images[2].toPath()), download(urls.get(1)));
    }

    @Test
    public void nothingPickedIsRefusedAndTheNinthImageDropsTheAddTile() throws Exception {
        VrAddListActivity a = addVrList();
        RecyclerView rv = grid(a);
        click(a, R.id.btn_sub);
        // With only the add tile present, submitting shows a toast instead of uploading.
        assertEquals("请选择图片", ShadowToast.getTextOfLatestToast());
        File[] eight = new File[8];
        for (int i = 0; i < 8; i++) {
            eight[i] = png(i + 1);
        }
        tap(rv, 0, R.id.item_img);
        shadowOf(a).receiveResult(picker(a).intent, Activity.RESULT_OK, picked(eight));
        // Eight images plus the add tile make nine rows, with the add tile still first.
        assertEquals(9, rv.getAdapter().getItemCount());
        assertEquals("", items(rv).get(0));
        tap(rv, 0, R.id.item_img);
        ShadowActivity.IntentForResult last = picker(a);
        // With one slot left the picker asks for a single image. Even when two come back, the grid
        // stays at nine and the add tile disappears.
        assertFalse(last.intent.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false));
        shadowOf(a).receiveResult(last.intent, Activity.RESULT_OK, picked(png(9), png(10)));
        assertEquals(9, rv.getAdapter().getItemCount());
        assertFalse(items(rv).contains(""));
        // The image now at position 0 shows its delete button; deleting it brings the add tile
        // back at the front, and the count stays nine.
        assertEquals(View.VISIBLE, row(rv, 0).itemView.findViewById(R.id.tv_delete).getVisibility());
        tap(rv, 0, R.id.tv_delete);
        assertEquals(9, rv.getAdapter().getItemCount());
        assertEquals("", items(rv).get(0));
    }
}
