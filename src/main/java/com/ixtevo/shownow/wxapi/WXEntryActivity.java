/*
 * Activity that fills in the hooks of the base entry activity. Messages are shown as toasts
 * through ToastHelper, and the app id is read from ShareEnvironment.getQqKey.
 */
package com.ixtevo.shownow.wxapi;

import app.share.ShareEnvironment;
import app.toast.message.ToastHelper;
import app.wechat.WxEntryActivity;

public final class WXEntryActivity extends WxEntryActivity{
    @Override
    public void showMessage(final String msg) {
        ToastHelper.INSTANCE.show(msg);
    }

    @Override
    public String getSuccessText() {
        return "";
    }

    @Override
    public String getAppSecret() {
        return "";
    }

    @Override
    public String getAppId() {
        return ShareEnvironment.getQqKey();
    }
}
