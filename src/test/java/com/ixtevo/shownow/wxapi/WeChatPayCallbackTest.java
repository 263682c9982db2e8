/*
 * A Robolectric test feeds WXPayEntryActivity three pay results and checks that each one finishes
 * the activity. Each result must be sent as a local "WxPayAction" broadcast, and its
 * "isPaySuccess" extra must be true only for ERR_OK.
 */
package com.ixtevo.shownow.wxapi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WeChatPayCallbackTest {

    @Test
    public void payOutcomesAreBroadcastAndCloseTheCallback() {
        List<Boolean> results = new ArrayList<>();
        // The receiver is registered before any response is sent. A broadcast without the extra is
        // recorded as false.
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                results.add(intent.getBooleanExtra("isPaySuccess", false));
            }
        }, new IntentFilter("WxPayAction"));

        // The codes are success, user cancel and a general error. A new activity is used for each,
        // since each one finishes.
        for (int errCode : new int[]{BaseResp.ErrCode.ERR_OK, BaseResp.ErrCode.ERR_USER_CANCEL, BaseResp.ErrCode.ERR_COMM}) {
            WXPayEntryActivity callback = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
            PayResp resp = new PayResp();
            resp.errCode = errCode;
            callback.onResp(resp);
            assertTrue(callback.isFinishing());
        }

        // LocalBroadcastManager hands broadcasts to the main looper, so results stays empty until
        // the looper is idled. Idling then delivers them in the order they were sent.
        shadowOf(Looper.getMainLooper()).idle();
        // The expected order matches the loop: ERR_OK gives true, and the cancel and the error
        // each give false.
        assertEquals(Arrays.asList(true, false, false), results);
    }
}
