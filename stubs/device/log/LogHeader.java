package device.log;

import android.content.Context;
import android.os.Build;

import device.info.DeviceInfo;

/** Stand-in for the AMap location SDK's log header (an SDK internal): the device line written at the top of each log file. */
final class LogHeader {

    private LogHeader() {
    }

    static String build(Context context) {
        return DeviceInfo.getManufacturer() + " " + DeviceInfo.getModel() + " Android " + Build.VERSION.RELEASE
                + " " + context.getPackageName() + "\n";
    }
}
