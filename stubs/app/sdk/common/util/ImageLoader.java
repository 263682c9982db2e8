package app.sdk.common.util;

import android.app.Activity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

import app.sdk.common.SdkLog.Logger;
import app.sdk.connect.share.ImageSaveCallback;

/**
 * Stand-in for the QQ Open SDK's image saver: saveTask downloads url into cacheDir and hands the
 * file's path to the callback (result 0), or result 3 when the download fails.
 */
public class ImageLoader {
    public static String cacheDir;
    public long startTime;
    public String url;
    public ImageSaveCallback callback;

    public final Runnable saveTask = () -> {
        File file = new File(cacheDir, Integer.toHexString(url.hashCode()) + ".png");
        try (InputStream in = new URL(url).openStream()) {
            file.getParentFile().mkdirs();
            try (OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                for (int read; (read = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, read);
                }
            }
            Logger.verbose("AsynLoadImg", "saved in " + (System.currentTimeMillis() - startTime) + " ms");
            callback.onResult(0, file.getAbsolutePath());
        } catch (Exception e) {
            Logger.exception("AsynLoadImg", "save failed", e);
            callback.onResult(3, null);
        }
    };

    public ImageLoader(Activity activity) {
    }
}
