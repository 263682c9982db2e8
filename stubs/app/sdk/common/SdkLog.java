package app.sdk.common;

import android.util.Log;

/** Stand-in for the QQ Open SDK's log: hands each line on to Android's log. */
public final class SdkLog {
    private SdkLog() {
    }

    public static final class Logger {
        private Logger() {
        }

        public static void verbose(String tag, String message) {
            Log.v(tag, message);
        }

        public static void debug(String tag, String message) {
            Log.d(tag, message);
        }

        public static void info(String tag, String message) {
            Log.i(tag, message);
        }

        public static void warn(String tag, String message) {
            Log.w(tag, message);
        }

        public static void error(String tag, String message) {
            Log.e(tag, message);
        }

        public static void exception(String tag, String message, Throwable error) {
            Log.e(tag, message, error);
        }
    }
}
