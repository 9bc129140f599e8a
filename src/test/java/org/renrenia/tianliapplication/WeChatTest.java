/*
 * Robolectric tests of WXEntryActivity: a launch with an intent holding only an unrelated extra
 * must leave it finishing, and each share response passed to onResp must show its toast and finish
 * it.
 */
package org.renrenia.tianliapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import org.junit.Test;
import org.renrenia.tianliapplication.wxapi.WXEntryActivity;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** J21 the WeChat callback screen (WXEntryActivity). */
public class WeChatTest extends AppTestBase {

    private WXEntryActivity start() {
        return Robolectric.buildActivity(WXEntryActivity.class,
                new Intent(app(), WXEntryActivity.class).putExtra("x", "y")).setup().get();
    }

    private void respond(int errCode, String toast) {
        WXEntryActivity a = start();
        // The launch already finishes the screen, so the flag is reset; only then does the last
        // check prove onResp finishes it.
        shadowOf(a).resetIsFinishing();
        assertFalse(a.isFinishing());
        SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
        resp.errCode = errCode;
        a.onResp(resp);
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());
    }

    @Test
    public void anIntentWeChatDoesNotRecogniseClosesTheScreen() {
        assertTrue(start().isFinishing());
    }

    @Test
    public void shareResultIsToldAndTheScreenCloses() {
        respond(BaseResp.ErrCode.ERR_OK, "分享成功");
        // Each respond call builds a new activity, so the cancel case starts unfinished too.
        respond(BaseResp.ErrCode.ERR_USER_CANCEL, "分享取消");
    }
}
