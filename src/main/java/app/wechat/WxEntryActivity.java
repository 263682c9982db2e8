/*
 * Activity that receives results from the WeChat SDK: onCreate and onNewIntent hand each incoming
 * intent to handleIntent, which calls back onReq or onResp on this object. Subclasses supply the
 * app id, secret, success text and how a message is shown. A failed or non-auth response is turned
 * into a message, shown, and the activity finishes; a successful SendAuth response returns without
 * either.
 */
package app.wechat;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;
import android.widget.ProgressBar;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/**
 * 微信分享的回调Activity
 */
public abstract class WxEntryActivity extends Activity implements IWXAPIEventHandler {

    public WxApiHolder helper;

    /**
     * 获取微信开放平台应用id
     */
    public abstract String getAppId();

    /**
     * 获取微信开放平台应用secret
     *
     * @return secret
     */
    public abstract String getAppSecret();

    /**
     * 显示用户分享成功的信息
     *
     * @return 显示用户分享成功的信息
     */
    public abstract String getSuccessText();

    /**
     * 仅用于分享回调提示用户的信息
     *
     * @param text 要显示的文本
     */
    public abstract void showMessage(String text);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Must come before setContentView, which Android requires for window features.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        ProgressBar progressBar = new ProgressBar(this);
        setContentView(progressBar);
        helper = new WxApiHolder(this, getAppId(), getAppSecret());
        // helper is first set here, so onNewIntent relies on onCreate having run.
        helper.api.handleIntent(getIntent(), this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent in step with the newest intent.
        setIntent(intent);
        helper.api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        new StringBuilder("onReq=").append(baseReq.getType()).toString();
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.errCode == BaseResp.ErrCode.ERR_OK && resp instanceof SendAuth.Resp) {
            final SendAuth.Resp r = (SendAuth.Resp) resp;
            new StringBuilder("onResp=").append(resp.errCode).append(" transaction=").append(r.code).toString();
            return;
        }
        final String msg;
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                msg = "操作取消";
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                msg = "拒绝授权";
                break;
            // Reached for successful responses that are not SendAuth ones.
            case BaseResp.ErrCode.ERR_OK:
                msg = getSuccessText();
                break;
            default:
                msg = "异常错误";
                break;
        }
        // An empty or null message, for example from getSuccessText, falls back to the default
        // success text.
        showMessage(TextUtils.isEmpty(msg) ? "分享成功" : msg);
        finish();
    }
}
