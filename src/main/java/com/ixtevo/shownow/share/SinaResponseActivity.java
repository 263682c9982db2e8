/*
 * Receives share results through the base response activity and shows each message passed to
 * onResponseMessage as a toast.
 */
package com.ixtevo.shownow.share;

import app.share.sina.BaseSinaResponseActivity;
import app.toast.message.ToastHelper;

/**
 * 微博分享回调
 */
public final class SinaResponseActivity extends BaseSinaResponseActivity {

    @Override
    public String getResponseTag() {
        return "";
    }

    @Override
    public void onResponseMessage(String message) {
        ToastHelper.INSTANCE.show(message);
    }
}
