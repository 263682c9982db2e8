/*
 * Robolectric tests drive WXEntryActivity.onResp with hand-built WeChat SDK responses, then check
 * the toast the user sees and whether the activity finishes. A successful share must toast and
 * close the activity. A denied login must toast. A granted login must leave the activity open.
 * Each test starts from AppState.reset().
 */
package com.ixtevo.shownow.wxapi;

import android.os.Looper;
import android.widget.TextView;

import com.ixtevo.shownow.AppState;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import app.toast.message.ToastHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WeChatCallbackTest {
    @Before
    public void setUp() {
        AppState.reset();
    }

    /**
     * Returns the text of the toast that ToastHelper last holds, reading its view as a TextView.
     */
    private static String toast() {
        // Moves the main looper's clock 300 ms ahead, so work posted to it, even with a short
        // delay, runs before the text is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        return ((TextView) ToastHelper.handler.toast.getView()).getText().toString();
    }

    @Test
    public void shareResultsAreToastedAndCloseTheCallback() {
        // setup() runs create, start and resume, so the activity is resumed before onResp is
        // called.
        WXEntryActivity callback = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        SendMessageToWX.Resp shared = new SendMessageToWX.Resp();
        shared.errCode = BaseResp.ErrCode.ERR_OK;

        callback.onResp(shared);

        assertEquals("分享成功", toast());
        assertTrue(callback.isFinishing());
    }

    @Test
    public void deniedAuthIsToastedAndGrantedAuthKeepsTheCallbackOpen() {
        WXEntryActivity denied = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        SendAuth.Resp refusal = new SendAuth.Resp();
        refusal.errCode = BaseResp.ErrCode.ERR_AUTH_DENIED;
        denied.onResp(refusal);
        assertEquals("拒绝授权", toast());

        // A fresh activity for the granted case means its isFinishing result comes only from this
        // response.
        WXEntryActivity granted = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        SendAuth.Resp ok = new SendAuth.Resp();
        ok.errCode = BaseResp.ErrCode.ERR_OK;
        granted.onResp(ok);
        assertFalse(granted.isFinishing());
    }
}
