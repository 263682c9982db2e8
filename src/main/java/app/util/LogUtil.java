/*
 * Thin wrappers over android.util.Log for debug and error messages, with or without a tag. The
 * alias methods only forward to log or logError.
 */
package app.util;

import android.util.Log;

/** The app's log: messages under one tag, errors at error level; the other names are the ones its callers use. */
public final class LogUtil {
    /**
     * The tag used by the one-argument methods: log, logError, error and e.
     */
    private static final String TAG = "ShowNow";

    private LogUtil() {
    }

    public static void log(String message) {
        // String.valueOf turns a null message into the text "null" before it is logged.
        Log.d(TAG, String.valueOf(message));
    }

    public static void log(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void logError(String message) {
        Log.e(TAG, String.valueOf(message));
    }

    public static void logError(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }

    public static void logTag(String tag, String message) {
        log(tag, message);
    }

    public static void error(String message) {
        logError(message);
    }

    public static void error(String tag, String message) {
        logError(tag, message);
    }

    public static void logErrorWithTag(String tag, String message) {
        logError(tag, message);
    }

    public static void e(String message) {
        logError(message);
    }
}
