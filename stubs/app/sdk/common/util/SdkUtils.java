package app.sdk.common.util;

import android.os.Environment;

/** Stand-in for the QQ Open SDK's helpers that OpenApi calls. */
public final class SdkUtils {
    private SdkUtils() {
    }

    public static boolean hasSdcard() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /** Keeps the first maxLength characters; these callers pass no charset and no ending. */
    public static String truncate(String text, int maxLength, String charset, String ending) {
        return text.length() > maxLength ? text.substring(0, maxLength) : text;
    }
}
