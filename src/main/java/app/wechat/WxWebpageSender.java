/*
 * Sends a ShareData as a WeChat webpage message, with its link, title, description and optional
 * PNG thumbnail, to a chat or the timeline.
 */
package app.wechat;

import android.content.Context;
import android.graphics.Bitmap;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.kit.share.sdk.channel.ShareChannel;
import app.kit.share.sdk.channel.model.ShareData;
import app.kit.share.sdk.channel.model.ShareRequest;

import java.io.ByteArrayOutputStream;

/**
 * 微信分享
 */
public class WxWebpageSender implements ShareChannel {

    public IWXAPI api;

    public WxWebpageSender(Context context, String appId) {
        this.api = WXAPIFactory.createWXAPI(context, appId, false);
        this.api.registerApp(appId);
    }

    @Override
    public void share(ShareRequest request, boolean share2Moments) {
        final SendMessageToWX.Req req = new SendMessageToWX.Req();
        request.getUrl();
        // "webpage" plus the current milliseconds tags the request, distinct unless two shares
        // fall in the same millisecond.
        req.transaction = new StringBuilder("webpage").append(System.currentTimeMillis()).toString();
        final ShareData data = (ShareData) request;
        // Removes each nmwOID=… parameter, keeping its '&', and writes the URL back into the
        // caller's ShareData.
        data.url = data.url.replaceAll("(nmwOID=[^&]*)", "");
        final WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = data.url;
        final WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = data.title;
        msg.description = data.description;
        final Bitmap bmp = data.thumb;
        if (bmp != null) {
            final ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // PNG is lossless, so the quality value 100 has no effect.
            bmp.compress(Bitmap.CompressFormat.PNG, 100, baos);
            // The caller's bitmap is recycled here and can't be drawn afterwards.
            bmp.recycle();
            byte[] bytes = baos.toByteArray();
            try {
                // Closing a ByteArrayOutputStream has no effect; the bytes were already copied
                // out.
                baos.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            msg.thumbData = bytes;
        }
        req.message = msg;
        // share2Moments true picks the timeline scene, false the chat session scene.
        req.scene = share2Moments ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }
}
