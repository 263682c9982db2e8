package app.map.gesture;

import android.util.Log;

/** Stand-in for the AMap SDK's error reporter (an SDK internal; AMap's log server is not here): writes the error to the log. */
public final class ErrorLogger {
    private ErrorLogger() {
    }

    public static void logException(Throwable error, String className, String method) {
        Log.e("AMapErrorLogger", className + "." + method, error);
    }
}
