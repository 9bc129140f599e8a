/*
 * Hosts the main screen: four tab fragments switched by a radio group, a settings popup menu and a
 * leader-only button that opens the allot list. On creation it also registers for push, starts the
 * image service when on Wi-Fi, asks for camera and storage permissions and checks for a newer app
 * version. onCreate must set fm and mHttpUtil before InitFragment and getVersion use them, and
 * InitFragment must fill the four fragment fields before ShowFragment hides them. All four
 * fragments are added once to the same container, and switching tabs only hides and shows them.
 * The version response is compared with the installed version, and a reused HintDialog offers to
 * download the update.
 */
package org.renrenia.tianliapplication.activity;

import android.Manifest;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.android.tpush.XGPushConfig;
import com.tencent.android.tpush.XGPushManager;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.renrenia.tianliapplication.Fragment.HGHomeFragment;
import org.renrenia.tianliapplication.Fragment.HomeFragment;
import org.renrenia.tianliapplication.Fragment.SWHomeFragment;
import org.renrenia.tianliapplication.ImgService;
import org.renrenia.tianliapplication.R;
import org.renrenia.tianliapplication.utils.AppUtils;
import org.renrenia.tianliapplication.utils.Constants;
import org.renrenia.tianliapplication.utils.HttpResultListener;
import org.renrenia.tianliapplication.utils.HttpUtil;
import org.renrenia.tianliapplication.utils.SPUtils;
import org.renrenia.tianliapplication.view.HintDialog;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class HomeListActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {

    @ViewInject(R.id.tv_left)
    TextView tv_left;
    @ViewInject(R.id.tv_right)
    TextView tv_right;
    @ViewInject(R.id.home_rg)
    RadioGroup home_rg;
    /**
     * fm is the framework fragment manager used by InitFragment and ShowFragment; it is set in
     * onCreate before either of them runs.
     */
    FragmentManager fm;
    SWHomeFragment fragment_1;
    HGHomeFragment fragment_2;
    /**
     * fragment_3 and fragment_4 are the same class and differ only by the "type" argument set in
     * InitFragment, 3 versus -1.
     */
    HomeFragment fragment_3;
    HomeFragment fragment_4;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // No fragments are restored: InitFragment adds the four tabs anew each time.
        super.onCreate(null);
        setContentView(R.layout.activity_home_list);
        setTitle(false, "首页-列表");
        x.view().inject(this);
        tv_left.setText("设置");

        // The right button is shown only when the stored is_leader is exactly "1". An empty value,
        // which logout writes, or any other value hides it.
        if (SPUtils.get("is_leader", "").toString().equals("1")) {
            tv_right.setVisibility(View.VISIBLE);
            tv_right.setText("分配");
        } else {
            tv_right.setVisibility(View.GONE);
        }
        // 信鸽推送，开启调试日志，方便定位问题
        XGPushConfig.enableDebug(this, true);
        // The push account is the stored worker_id, or an empty string if none was saved.
        XGPushManager.registerPush(getApplicationContext(), SPUtils.get("worker_id", "").toString());

        // Wi-Fi is checked only here, so the image service is not started later if Wi-Fi connects
        // after creation.
        if (AppUtils.isWifiConnected(this)) {
            startService(new Intent(this, ImgService.class));
        }
        String[] permiss = new String[]{
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
        };
        // Request code 10006 marks this request; the results come back through
        // onRequestPermissionsResult.
        if (EasyPermissions.hasPermissions(this, permiss)) {
            Log.i("EasyPermissions", "--------已有权限--------");
        } else {
            EasyPermissions.requestPermissions(this, "为了更好的使用我们的app，需要您同意以下权限!", 10006, permiss);
        }
        home_rg.setOnCheckedChangeListener(listener);
        fm = getFragmentManager();
        // mHttpUtil must exist before getVersion posts through it.
        mHttpUtil = new HttpUtil(this, listener_http);
        // 版本更新
        getVersion();

        InitFragment();
        // The first tab is shown explicitly because the radio group listener fires only on a
        // change of checked button.
        ShowFragment(fragment_1);
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Handing the result to EasyPermissions lets it call onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are passed only to the first tab, and only while it is visible; the other tabs
        // never receive them through this path.
        if(!fragment_1.isHidden()){
            fragment_1.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * xUtils binds this method to clicks on both title-bar text views.
     */
    @Event({R.id.tv_right, R.id.tv_left})
    private void Click(View v) {
        switch (v.getId()) {
            case R.id.tv_right:
                startActivity(new Intent(this, AllotListActivity.class));
                break;
            case R.id.tv_left:
                // 创建弹出式菜单对象（最低版本11）
                PopupMenu popup = new PopupMenu(this, tv_left);//第二个参数是绑定的那个view
                //获取菜单填充器
                MenuInflater inflater = popup.getMenuInflater();
                //填充菜单
                inflater.inflate(R.menu.popup_menu, popup.getMenu());

                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        // Menu items are matched by their title text, so changing a title in
                        // popup_menu stops its action from running.
                        if (item.getTitle().equals("修改密码")) {
                            Intent intent = new Intent(HomeListActivity.this, XGPasswordActivity.class);
                            startActivity(intent);
                        }
                        if (item.getTitle().equals("退出登录")) {
                            // Logout writes empty strings over the five stored session values.
                            // MainActivity then finds an empty token and stays on the login
                            // screen.
                            SPUtils.put("name", "");
                            SPUtils.put("worker_id", "");
                            SPUtils.put("worker_group_id", "");
                            SPUtils.put("is_leader", "");
                            SPUtils.put("token", "");
                            Intent intent = new Intent(HomeListActivity.this, MainActivity.class);
                            startActivity(intent);
                            finish();
                        }
                        if (item.getTitle().equals("关于")) {
                            Intent intent = new Intent(HomeListActivity.this, AboutActivity.class);
                            startActivity(intent);
                        }
                        // True is returned for every item, so the click counts as handled even
                        // when no title matched.
                        return true;
                    }
                });

                /*显示(这一行代码不要忘记了)*/
                popup.show();
                break;
        }
    }

    RadioGroup.OnCheckedChangeListener listener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            // rb_1 to rb_4 map one-to-one onto the four fragments; any other id is ignored.
            switch (checkedId) {
                case R.id.rb_1:
                    ShowFragment(fragment_1);
                    break;
                case R.id.rb_2:
                    ShowFragment(fragment_2);
                    break;
                case R.id.rb_3:
                    ShowFragment(fragment_3);
                    break;
                case R.id.rb_4:
                    ShowFragment(fragment_4);
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * 初始化碎片
     */
    private void InitFragment() {
        // All four fragments go into home_frame in one transaction, so they overlap until
        // ShowFragment hides all but one.
        FragmentTransaction transaction = fm.beginTransaction();

        Bundle bundle1 = new Bundle();
        bundle1.putInt("type", 1);

        Bundle bundle2 = new Bundle();
        bundle2.putInt("type", 2);

        Bundle bundle3 = new Bundle();
        bundle3.putInt("type", 3);

        Bundle bundle4 = new Bundle();
        // The fourth tab gets type -1, while the first three get 1, 2 and 3.
        bundle4.putInt("type", -1);

        fragment_1 = new SWHomeFragment();
        fragment_1.setArguments(bundle1);
        fragment_2 = new HGHomeFragment();
        fragment_2.setArguments(bundle2);
        fragment_3 = new HomeFragment();
        fragment_3.setArguments(bundle3);
        fragment_4 = new HomeFragment();
        fragment_4.setArguments(bundle4);
        transaction.add(R.id.home_frame, fragment_1);
        transaction.add(R.id.home_frame, fragment_2);
        transaction.add(R.id.home_frame, fragment_3);
        transaction.add(R.id.home_frame, fragment_4);
        transaction.commit();
    }

    /**
     * All four fragments are hidden and the requested one is shown in the same transaction, so
     * after the commit only that one is visible.
     */
    private void ShowFragment(Fragment fragment) {
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.hide(fragment_1);
        transaction.hide(fragment_2);
        transaction.hide(fragment_3);
        transaction.hide(fragment_4);

        transaction.show(fragment)
                .commit();

    }

    HttpUtil mHttpUtil;
    /**
     * down_url holds the URL from the latest version response; while it is empty, choosing "yes"
     * in the dialog downloads nothing.
     */
    String down_url = "";

    private void getVersion() {
        RequestParams params = new RequestParams(Constants.GETVERSION);
        showDialog();
        // Type 2 is passed, but this listener does not look at the type; every response is read as
        // version info.
        mHttpUtil.HttpPost(2, params);
    }

    HttpResultListener listener_http = new HttpResultListener() {
        @Override
        public void HttpResult(int type, String result) {
            dismissDialog();
            int version = AppUtils.getVersion(HomeListActivity.this);
            try {
                // A body that is not a JSON object throws JSONException, which is caught below, so
                // no dialog appears.
                JSONObject object = new JSONObject(result);
                // optInt gives 0 when "version" is missing or not numeric. Example: server 12
                // against installed 11 shows the dialog, while server 11 or a missing value does
                // not.
                int new_version = object.optInt("version");
                down_url = object.optString("url");
                Log.e("TAG", "new_version==== " + new_version + "----version====" + version);
                if (new_version > version) {
                    // The dialog is built once and reused, so its message and click listener stay
                    // fixed from the first creation.
                    if (mHintDialog == null) {
                        mHintDialog = new HintDialog(HomeListActivity.this, "发现新版本，是否更新？", click);
                    }
                    mHintDialog.show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };
    HintDialog mHintDialog;
    View.OnClickListener click = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The two buttons are told apart by their view ids inside the HintDialog layout.
            switch (v.getId()) {
                case R.id.dialog_no:// 否
                    mHintDialog.dismiss();
                    break;
                case R.id.dialog_ok:// 是
                    mHintDialog.dismiss();
                    if (!down_url.equals("")) {
                        // The file is saved under Constants.BASE_PATH.
                        mHttpUtil.downloadFile(down_url, Constants.BASE_PATH);
                    }
                    break;
            }
        }
    };

    // 计算点击 返回键 两次退出程序
    private long exitTime = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the key-down of the back key is handled here, so one press is counted once.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // 判断2次点击事件时间
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                exitTime = System.currentTimeMillis();
            } else {
                finish();
                // After finish, System.exit ends the whole process, not only this activity.
                System.exit(0);
            }
            return true;
        }
        // Other keys and actions keep their default handling.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        Toast.makeText(this, "权限申请成功！", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        //显示对话框
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            // The settings dialog appears only if some denied permission was permanently refused.
            // Otherwise nothing happens and the app runs without those permissions.
            new AppSettingsDialog.Builder(this).build().show();
        }
    }
}
