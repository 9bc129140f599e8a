/*
 * Receives WeChat's callback intents and lets the SDK dispatch them to onReq or onResp. For a
 * share result it shows a toast and finishes, and an intent the SDK does not handle closes the
 * screen at once.
 */
package org.renrenia.tianliapplication.wxapi;

import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.renrenia.tianliapplication.activity.BaseActivity;
import org.renrenia.tianliapplication.databinding.ActivityWxentryBinding;

/**
 * WeChat calls this screen back with the result of a share; it tells the result and closes.
 */
public class WXEntryActivity extends BaseActivity implements IWXAPIEventHandler {

    // The app's id registered with WeChat.
    public static String wx_appId = "wx0000000000000000";

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ActivityWxentryBinding.inflate(getLayoutInflater()).getRoot());
        // The false argument tells the SDK not to check the app signature.
        api = WXAPIFactory.createWXAPI(this, wx_appId, false);
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent returning the latest callback when the activity is reused.
        setIntent(intent);
        if (!api.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        // Requests coming from WeChat are not handled; the screen just closes.
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // Anything other than success or user cancel, including every other error code, shows the
        // failure toast.
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                Showtosat("分享成功");
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                Showtosat("分享取消");
                break;
            default:
                Showtosat("分享失败");
                break;
        }
        finish();
    }
}
