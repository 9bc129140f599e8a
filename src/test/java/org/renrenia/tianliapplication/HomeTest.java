/*
 * Drives the home screen and its neighbours through Robolectric: tab fragments, the leader-only
 * allot button, the settings popup, push registration, the permission request and wifi-only upload
 * at start, the update offer, the double back press, the about and web pages, and the push
 * receiver. Most tests sign in with an AppTestBase account, build the activity, then idle the main
 * looper so work posted during start-up has run before any assertion. Results that arrive later,
 * such as the update dialog, are awaited by polling with waitUntil instead.
 */
package org.renrenia.tianliapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Fragment;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.RadioButton;
import android.widget.TextView;

import java.io.File;
import java.security.Permission;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.renrenia.tianliapplication.activity.AboutActivity;
import org.renrenia.tianliapplication.activity.AllotListActivity;
import org.renrenia.tianliapplication.activity.HomeListActivity;
import org.renrenia.tianliapplication.activity.MainActivity;
import org.renrenia.tianliapplication.activity.WebActivity;
import org.renrenia.tianliapplication.activity.XGPasswordActivity;
import org.renrenia.tianliapplication.utils.Constants;
import org.renrenia.tianliapplication.utils.SPUtils;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import pub.devrel.easypermissions.AppSettingsDialogHolderActivity;

/** J4 home, J16 about, J2 the agreement pages, J20 push. */
public class HomeTest extends AppTestBase {

    /**
     * Runs the whole start-up lifecycle with setup(), then idles the main looper so fragment
     * commits and other posted tasks are done before the caller inspects the screen.
     */
    private HomeListActivity home() {
        HomeListActivity a = Robolectric.buildActivity(HomeListActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    /**
     * Keeps only fragments that are not hidden and whose class sits under the app's package, so
     * framework or library fragments in the same deprecated platform FragmentManager never count
     * as the tab on show.
     */
    @SuppressWarnings("deprecation")
    private static List<Fragment> shown(HomeListActivity a) {
        return a.getFragmentManager().getFragments().stream()
                .filter(f -> !f.isHidden() && f.getClass().getName().startsWith("org.renrenia"))
                .collect(java.util.stream.Collectors.toList());
    }

    @Test
    public void tabsShowTheirFragmentsAndOnlyALeaderCanAllot() throws Exception {
        signIn(WORKER);
        // The controller is kept so the same activity can be recreated later, as after a
        // configuration change.
        ActivityController<HomeListActivity> controller = Robolectric.buildActivity(HomeListActivity.class).setup();
        HomeListActivity worker = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, worker.findViewById(R.id.tv_right).getVisibility());
        assertEquals("SWHomeFragment", shown(worker).get(0).getClass().getSimpleName());
        ((RadioButton) worker.findViewById(R.id.rb_2)).setChecked(true);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("HGHomeFragment", shown(worker).get(0).getClass().getSimpleName());
        ((RadioButton) worker.findViewById(R.id.rb_4)).setChecked(true);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, shown(worker).size());
        // The fourth tab's fragment carries type -1 in its arguments; checking again after
        // recreate proves the restored screen shows exactly one such fragment and it keeps that
        // argument.
        assertEquals(-1, shown(worker).get(0).getArguments().getInt("type"));
        HomeListActivity turned = controller.recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, shown(turned).size());
        assertEquals(-1, shown(turned).get(0).getArguments().getInt("type"));

        signIn(LEADER);
        // A fresh home screen is built under the leader sign-in, and there the right-hand text is
        // the allot button.
        HomeListActivity leader = home();
        TextView allot = leader.findViewById(R.id.tv_right);
        assertEquals("分配", allot.getText().toString());
        quickClickGap();
        allot.performClick();
        // The allot click is checked by the class of the activity it starts.
        assertEquals(AllotListActivity.class.getName(),
                shadowOf(leader).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void settingsMenuChangesPasswordShowsAboutAndLogsOut() throws Exception {
        signIn(WORKER);
        HomeListActivity a = home();
        quickClickGap();
        a.findViewById(R.id.tv_left).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        Menu menu = popup.getMenu();
        // The settings popup holds three items: 0 opens the password screen, 2 the about screen
        // and 1 logs out.
        assertEquals(3, menu.size());
        PopupMenu.OnMenuItemClickListener listener = shadowOf(popup).getOnMenuItemClickListener();
        listener.onMenuItemClick(menu.getItem(0));
        assertEquals(XGPasswordActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // Logout is clicked last because it clears the token and finishes the activity, so the
        // other two items are checked while the session still stands.
        listener.onMenuItemClick(menu.getItem(2));
        assertEquals(AboutActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        listener.onMenuItemClick(menu.getItem(1));
        assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertEquals("", token());
        assertTrue(a.isFinishing());
    }

    @Test
    public void startRegistersPushAsksPermissionsAndUploadsOnlyOnWifi() throws Exception {
        signIn(WORKER);
        HomeListActivity onMobile = home();
        // With no wifi network set up, start-up starts no service at all.
        assertNull(shadowOf(app()).getNextStartedService());
        ShadowActivity.PermissionsRequest request = shadowOf(onMobile).getLastRequestedPermission();
        // 10006 is the request code the activity uses for its permission request, and the camera
        // is among the permissions asked.
        assertEquals(10006, request.requestCode);
        assertTrue(Arrays.asList(request.requestedPermissions).contains(Manifest.permission.CAMERA));
        // Push registration reports its result code and token under the log tag TAG.
        assertTrue(ShadowLog.getLogsForTag("TAG").stream().anyMatch(l -> l.msg.startsWith("Regist_code ==0---Token===")));

        ConnectivityManager cm = app().getSystemService(ConnectivityManager.class);
        // Marks the active network as connected wifi; a second home screen built after this starts
        // ImgService.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        home();
        Intent service = shadowOf(app()).getNextStartedService();
        assertEquals(ImgService.class.getName(), service.getComponent().getClassName());

        // With checkActivities(true), starting an activity that does not resolve throws, so the
        // settings dialog start below must match a declared activity.
        shadowOf(app()).checkActivities(true);
        // A denial is built for every requested permission, with the same length as the request.
        int[] denied = new int[request.requestedPermissions.length];
        Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        onMobile.onRequestPermissionsResult(10006, request.requestedPermissions, denied);
        assertEquals(AppSettingsDialogHolderActivity.class.getName(),
                shadowOf(onMobile).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void newerVersionOffersTheApkForInstall() throws Exception {
        signIn(WORKER);
        HomeListActivity a = home();
        // The update check finishes asynchronously, so the test polls until a dialog with the
        // content view exists.
        waitUntil("the update dialog", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.dialog_content) != null);
        TextView content = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_content);
        assertEquals("发现新版本，是否更新？", content.getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok).performClick();
        // A one-element array lets the lambda pass the intent out, since a lambda can only capture
        // effectively final locals.
        Intent[] install = new Intent[1];
        waitUntil("the install offer", () -> {
            // Each poll takes the next started activity, so any intent that is not ACTION_VIEW is
            // consumed and skipped.
            Intent next = shadowOf(a).getNextStartedActivity();
            if (next != null && Intent.ACTION_VIEW.equals(next.getAction())) {
                install[0] = next;
            }
            return install[0] != null;
        });
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        // The downloaded package must exist, not empty, under BASE_PATH in the external files dir.
        assertTrue(new File(app().getExternalFilesDir(null), Constants.BASE_PATH + "/app-2.apk").length() > 0);
    }

    @Test
    public void backTwiceExits() throws Exception {
        signIn(WORKER);
        HomeListActivity a = home();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first back press is consumed and leaves the activity open.
        assertTrue(a.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertFalse(a.isFinishing());
        SecurityManager before = System.getSecurityManager();
        // The replacement security manager allows every permission and blocks only exit, turning
        // System.exit into a SecurityException that the test can catch; the old manager is
        // restored in finally.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            a.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        } catch (SecurityException expected) {
            assertEquals("exit 0", expected.getMessage());
        } finally {
            System.setSecurityManager(before);
        }
        assertTrue(a.isFinishing());
    }

    @Test
    public void aboutRowsOpenTheAgreementsAndBackCloses() {
        AboutActivity a = Robolectric.buildActivity(AboutActivity.class).setup().get();
        a.findViewById(R.id.linearLayoutCompat2).performClick();
        assertEquals("https://erp.example/activity/useragree.html", shadowOf(a).getNextStartedActivity().getStringExtra("url"));
        a.findViewById(R.id.ll_privacyagree).performClick();
        Intent web = shadowOf(a).getNextStartedActivity();
        assertEquals("https://erp.example/activity/privacyagree.html", web.getStringExtra("url"));

        // WebActivity is built from the very intent the about screen started, so the url reaches
        // it through its real extras.
        WebActivity page = Robolectric.buildActivity(WebActivity.class, web).setup().get();
        android.webkit.WebView view = page.findViewById(R.id.web);
        ShadowWebView shadow = shadowOf(view);
        assertEquals("https://erp.example/activity/privacyagree.html", shadow.getLastLoadedUrl());
        // The page title comes from the WebChromeClient callback and is copied into the title bar.
        shadow.getWebChromeClient().onReceivedTitle(view, "隐私政策");
        assertEquals("隐私政策", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());

        a.findViewById(R.id.img_back).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void pushReceiverGetsTheShownNotification() {
        // Setting the package keeps the broadcast to the app's own receivers; content and
        // custom_content are the extras the receiver logs.
        Intent shown = new Intent("com.tencent.android.tpush.action.SHOWED_RESULT")
                .setPackage(app().getPackageName())
                .putExtra("content", "新订单").putExtra("custom_content", "{\"id\":1}");
        app().sendBroadcast(shown);
        // Delivery is posted to the main looper, so idling runs the receiver before the logs are
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowLog.getLogsForTag("TAG").stream().anyMatch(l -> l.msg.equals("content===新订单---{\"id\":1}")));
    }
}
