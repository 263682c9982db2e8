package app.sdk.connect.share;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.os.Handler;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * Stand-in for the QQ Open SDK's image compression: scales the local image down to at most
 * MAX_SIDE pixels a side, saves it as a JPEG and sends its path (what 0), or what 3 on failure.
 */
public class CompressTask implements Runnable {
    private static final int MAX_SIDE = 1000;
    private final String path;
    private final Handler handler;

    public CompressTask(String path, Handler handler) {
        this.path = path;
        this.handler = handler;
    }

    @Override
    public void run() {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = 1;
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        File out = new File(Environment.getExternalStorageDirectory(), "tmp/" + new File(path).getName() + ".jpg");
        out.getParentFile().mkdirs();
        try (OutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);
            handler.obtainMessage(0, out.getAbsolutePath()).sendToTarget();
        } catch (Exception e) {
            handler.obtainMessage(3).sendToTarget();
        }
    }
}
