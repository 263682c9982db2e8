package device.log;

import android.content.Context;
import android.os.Build;

import device.info.DeviceInfo;

/** The device line written at the top of each log file. */
final class LogHeader {

    private LogHeader() {
    }

    static String build(Context context) {
        return DeviceInfo.getManufacturer() + " " + DeviceInfo.getModel() + " Android " + Build.VERSION.RELEASE
                + " " + context.getPackageName() + "\n";
    }
}
