/*
 * Returns a device identifier string. It uses the secure Android ID when that is non-empty and
 * otherwise falls back to the hardware serial. If any step throws, it reads the Android ID again.
 */
package app.device

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import android.text.TextUtils

object DeviceIdProvider {
    @SuppressLint("HardwareIds")
    fun getDeviceSerial(context: Context): String {
        return try {
            // This value is tried first; TextUtils.isEmpty treats both null and an empty string as
            // missing.
            var serial = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
            if (TextUtils.isEmpty(serial)) {
                // Build.getSerial is used only on API 26 or higher with READ_PHONE_STATE granted;
                // otherwise the static SERIAL field is read by reflection.
                serial =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && context.checkSelfPermission(
                            Manifest.permission.READ_PHONE_STATE
                        ) == PackageManager.PERMISSION_GRANTED
                    ) {
                        Build.getSerial()
                    } else {
                        Build::class.java.getField("SERIAL").get(null) as String
                    }
            }
            serial
        } catch (ignored: Exception) {
            // Fall back to the Android ID
            Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        }
    }
}
