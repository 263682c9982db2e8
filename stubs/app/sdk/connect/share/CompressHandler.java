package app.sdk.connect.share;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/** Stand-in for the QQ Open SDK's handler that brings a compression's result to its callback. */
public class CompressHandler extends Handler {
    private final ImageCompressCallback callback;

    public CompressHandler(Looper looper, ImageCompressCallback callback) {
        super(looper);
        this.callback = callback;
    }

    @Override
    public void handleMessage(Message message) {
        callback.onResult(message.what, (String) message.obj);
    }
}
