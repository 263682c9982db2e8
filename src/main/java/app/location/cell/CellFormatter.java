package app.location.cell;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.view.View;

import com.amap.location.common.model.CellState;
import com.amap.location.common.model.CellStatus;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

import app.tracking.PageTracker;
import device.info.codec.StringCoder;
import com.chenenyu.router.IRouter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Top-level helpers of the app: page tracking, navigation and the encoded preference strings.
 * The *$default forms take a mask of the arguments left to their defaults, as Kotlin callers do.
 */
public final class CellFormatter {
    /** The page the user came from; it is the referrer of the next page view. */
    private static String fromPage = "";
    /** The application, kept by the QQ share API for its checks. */
    public static Context appContext;

    private CellFormatter() {
    }

    public static void registerFromPage(String page) {
        // Null becomes empty, so $referrer is never null.
        fromPage = page == null ? "" : page;
    }

    public static void trackPage(PageTracker tracker, JSONObject properties, String tag, String toPageUrl, String sourceType) {
        try {
            properties.put("$title", tag);
            // The referrer is the page last passed to registerFromPage, and empty until the first
            // call.
            properties.put("$referrer", fromPage);
            if (sourceType != null) {
                properties.put("source_type", sourceType);
            }
        } catch (JSONException e) {
            // put throws only for a null name or a non-finite number; fixed names and these values
            // should never reach this.
            throw new IllegalArgumentException(e);
        }
        // With no page url, the screen is tracked under its tag.
        SensorsDataAPI.sharedInstance().trackViewScreen(toPageUrl == null ? tag : toPageUrl, properties);
    }

    /** Mask bit 1 defaults the tag to the tracker's own name; bits 2 and 3 leave the url and source out. */
    public static void trackPage$default(PageTracker tracker, JSONObject properties, String tag, String toPageUrl,
                                         String sourceType, int mask, Object marker) {
        // E.g. mask 6 (2 | 4) tracks under the tracker's class name, with no page url, and keeps
        // sourceType.
        trackPage(tracker, properties, (mask & 2) != 0 ? tracker.getClass().getSimpleName() : tag,
                (mask & 4) != 0 ? null : toPageUrl, (mask & 8) != 0 ? null : sourceType);
    }

    /** Compares dotted versions part by part as numbers: below 0 when first is older, 0 when equal. */
    public static int compareVersion(String first, String second) {
        String[] a = first.split("\\.");
        String[] b = second.split("\\.");
        // Missing parts count as 0, so "1.2" and "1.2.0" are equal.
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            // Parts compare as numbers: "1.10" against "1.9" is positive, where a string compare
            // would be negative.
            int difference = Integer.compare(i < a.length ? parse(a[i]) : 0, i < b.length ? parse(b[i]) : 0);
            if (difference != 0) {
                return difference;
            }
        }
        return 0;
    }

    /** compareVersion of the installed QQ against version; -1 when QQ is not installed. */
    public static int compareQQVersion(Context context, String version) {
        try {
            return compareVersion(context.getPackageManager().getPackageInfo("com.tencent.mobileqq", 0).versionName, version);
        } catch (PackageManager.NameNotFoundException e) {
            // A missing QQ compares as older than any version.
            return -1;
        }
    }

    /** The main cell as LocationCursorHelper.parseFps reads it: sid:nid:bid for CDMA, mcc:mnc:lac:cid for GSM. */
    public static String format(CellStatus status) {
        CellState cell = status.mainCell;
        if (cell == null) {
            // Null when there is no main cell; callers must handle it.
            return null;
        }
        // Type 2 takes the CDMA ids; every other type takes mcc:mnc:lac:cid.
        return cell.type == 2 ? cell.sid + ":" + cell.nid + ":" + cell.bid : cell.mcc + ":" + cell.mnc + ":" + cell.lac + ":" + cell.cid;
    }

    private static int parse(String part) {
        // Keeps only the leading digits: "3beta" gives 3, and "rc1" gives 0 since it does not
        // start with a digit. More than ten digits can overflow int and throw
        // NumberFormatException.
        String digits = part.replaceAll("\\D.*", "");
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }

    /** Frees a bitmap that is no longer shown. */
    public static void recycleBitmap(Bitmap bitmap) {
        // Null and already recycled bitmaps are skipped, so a second call is harmless.
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }

    public static void navigate(IRouter request, Context context) {
        request.go(context);
    }

    /** Stores the value encoded by StringCoder; getString reads it back. */
    public static void putString(SharedPreferences.Editor editor, String key, String value) {
        // The value is stored encoded; read it back only through getString, which decodes it.
        editor.putString(key, StringCoder.encode(value));
    }

    /** Mask bit 2 defaults the fallback to "". */
    public static String getString(SharedPreferences prefs, String key, String defValue, int mask) {
        // Only a missing key gets the fallback; every stored value is decoded.
        String stored = prefs.getString(key, null);
        if (stored == null) {
            // E.g. with mask 2 the result is "" even when defValue is given.
            return (mask & 2) != 0 ? "" : defValue;
        }
        return StringCoder.decode(stored);
    }

    /** throttleClicks as Java callers reach it: mask bit 1 leaves the interval at its default. */
    public static <T extends View> void setOnClick(T view, long interval, Function1<? super T, Unit> block, int mask) {
        // Mask bit 1 picks 600 ms, the same default throttleClicks declares.
        ClicksKt.throttleClicks(view, (mask & 1) != 0 ? 600L : interval, block);
    }
}
