/*
 * Creates a WeChat API for the given app id from the application context and registers the id
 * immediately, so callers receive a ready instance.
 */
package app.wechat;

import android.content.Context;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 创建{@link IWXAPI}
 */
public class WxApiHolder {

    public final IWXAPI api;

    public WxApiHolder(Context context, String appId, String appSecret) {
        this.api = WXAPIFactory.createWXAPI(context.getApplicationContext(), appId, true);
        this.api.registerApp(appId);
    }
}
