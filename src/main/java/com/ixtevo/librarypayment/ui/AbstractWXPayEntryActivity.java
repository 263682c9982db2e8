/*
 * Base for the activity WeChat opens with a result. The subclass supplies the app id, and the
 * WeChat API built with that id parses each incoming intent and calls back onResp. For a pay
 * response, onResp maps the error code to one of three callbacks, and then the activity finishes.
 * Requests are ignored.
 */
package com.ixtevo.librarypayment.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.widget.ProgressBar;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat Pay's callback activity: a pay response ends in onPayComplete, onPayCancel or
 * onPayFailure, and the activity closes.
 */
public abstract class AbstractWXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;

    public abstract String getWxAppId();

    public abstract void onPayComplete();

    public abstract void onPayCancel();

    public abstract void onPayFailure();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // A window feature has to be requested before content is set, so this precedes
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(new ProgressBar(this));
        // api is created here and reused by onNewIntent, so onCreate must run first.
        api = WXAPIFactory.createWXAPI(this, getWxAppId());
        api.handleIntent(getIntent(), this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest launch.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Responses of any other type skip the callbacks but still finish the activity.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                onPayComplete();
            } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                onPayCancel();
            } else {
                onPayFailure();
            }
        }
        finish();
    }
}
