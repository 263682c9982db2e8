/*
 * Reads device identifiers and caches each one in a static volatile field, so later calls skip the
 * system query: model, manufacturer, IMEI, subscriber ID, an ID stored in shared preferences, and
 * the Wi‑Fi MAC address. The enabled flag gates the IMEI, subscriber and stored-ID lookups. After
 * an attempt, IMEI and subscriber ID cache "" so they are not retried, while a null stored ID is
 * read again on the next call. getWifiMacAddress falls back to getWlanMacAddress, which scans
 * network interfaces, and getMacNumber converts the MAC string to a number.
 */
package device.info;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import common.util.Conversions;

import device.info.codec.StringCoder;

import java.net.NetworkInterface;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;

public class DeviceInfo {
    /**
     * Null means not yet read; once a lookup has been attempted while enabled, getImei stores at
     * least "" here.
     */
    public static volatile String imei = null;
    public static volatile String subscriberId = null;
    public static volatile String macAddress = null;
    public static volatile String storedId = null;
    public static volatile String extraId = null;
    /**
     * When false, getImei, getSubscriberId and getStoredId skip their lookups and return "" while
     * their cache is still null; values already cached are still returned.
     */
    public static volatile boolean enabled = true;

    public static String getModel() {
        return Build.MODEL == null ? "" : Build.MODEL;
    }

    public static String getImei(Context context) {
        if (imei == null && enabled) {
            try {
                TelephonyManager telephonyManager = (TelephonyManager) context.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
                // API 26 and later read getImei, older releases getDeviceId; catching Throwable
                // means a denied permission or a missing service just leaves imei null.
                if (Build.VERSION.SDK_INT >= 26) {
                    imei = telephonyManager.getImei();
                } else {
                    imei = telephonyManager.getDeviceId();
                }
            } catch (Throwable e) {
            }

            // Caching "" marks the lookup as done, so a failed read is not repeated on later
            // calls.
            if (imei == null) {
                imei = "";
            }
        }

        return imei == null ? "" : imei;
    }

    public static String getManufacturer() {
        return Build.MANUFACTURER == null ? "" : Build.MANUFACTURER;
    }

    public static String getStoredId(Context context) {
        // Unlike imei, a null result is not replaced with "", so the preference is read again on
        // every call until a value is found.
        if (storedId == null) {
            try {
                if (enabled) {
                    // The preference value is passed through StringCoder.decode before being
                    // cached; any exception leaves storedId unchanged.
                    String code = StringCoder.decode(context.getSharedPreferences("sp_common",
                            Context.MODE_PRIVATE).getString("", null));
                    TextUtils.isEmpty(code);
                    storedId = code;
                }
            } catch (Exception e) {
            }
        }
        return storedId == null ? "" : storedId;
    }

    public static String getExtraId() {
        TextUtils.isEmpty(extraId);
        // extraId is never assigned here, only read; "" is returned while it is unset.
        return extraId == null ? "" : extraId;
    }

    public static String getSubscriberId(Context context) {
        if (subscriberId == null) {
            try {
                if (enabled) {

                    TelephonyManager telephonyManager = (TelephonyManager) context.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);

                    subscriberId = telephonyManager.getSubscriberId();
                }
            } catch (Exception e) {
            }

            // As with imei, "" is cached after an attempt, so the telephony service is queried at
            // most once per process while enabled.
            if (subscriberId == null) {
                subscriberId = "";
            }
        }

        return subscriberId == null ? "" : subscriberId;
    }

    public static long getMacNumber(Context context) {
        // Works on the colon-free MAC string returned by getWifiMacAddress, which is "" on any
        // failure.
        return Conversions.macToLong(getWifiMacAddress(context));
    }

    /**
     * Looks for the interface named wlan0, ignoring case, and builds a string from its
     * hardware-address bytes; returns "" if enumeration fails, no such interface exists or it has
     * no hardware address.
     */
    public static String getWlanMacAddress() {
        String macSerial = "";
        try {
            Enumeration networkInterfacesEnum = NetworkInterface.getNetworkInterfaces();
            if (networkInterfacesEnum != null) {
                Iterator iterator = Collections.list(networkInterfacesEnum).iterator();
                NetworkInterface nxip;
                // Advances through interfaces until wlan0 is found; running out of interfaces
                // returns "" from inside the loop.
                do {
                    if (!iterator.hasNext()) {
                        return macSerial;
                    }

                    nxip = (NetworkInterface) iterator.next();
                } while (!nxip.getName().equalsIgnoreCase("wlan0"));

                byte[] hardwareAddress = nxip.getHardwareAddress();
                if (null == hardwareAddress) {
                    return "";
                }

                StringBuilder builder = new StringBuilder();
                byte[] bytes = hardwareAddress;
                int length = hardwareAddress.length;

                for (int i = 0; i < length; ++i) {
                    byte value = bytes[i];
                    builder.append(String.format("", value));
                }

                // The last character is removed only when something was appended, so an empty
                // address stays "".
                if (builder.length() > 0) {
                    builder.deleteCharAt(builder.length() - 1);
                }

                return builder.toString();
            }
        } catch (Exception e) {
        }

        return macSerial;
    }

    public static String getWifiMacAddress(Context context) {
        // A non-empty cached MAC is returned directly; null or "" triggers a fresh query.
        if (!TextUtils.isEmpty(macAddress)) {
            return macAddress;
        } else {
            try {
                WifiManager wifiManager = (WifiManager)context.getSystemService(Context.WIFI_SERVICE);
                if (null == wifiManager) {
                    return "";
                }

                WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                if (null == wifiInfo) {
                    return "";
                }

                String wifiMacAddress = wifiInfo.getMacAddress();
                // On API 23 and later an empty MAC from WifiInfo falls back to scanning network
                // interfaces.
                if (Build.VERSION.SDK_INT >= 23 && null != wifiMacAddress && wifiMacAddress.equals("")) {
                    wifiMacAddress = getWlanMacAddress();
                }

                if (null != wifiMacAddress && wifiMacAddress.length() > 0) {
                    // Colons are stripped, e.g. "aa:bb:cc:dd:ee:ff" becomes "aabbccddeeff"; only a
                    // non-empty result is cached.
                    wifiMacAddress = wifiMacAddress.replace(":", "");
                    if (null != wifiMacAddress && wifiMacAddress.length() > 0) {
                        macAddress = wifiMacAddress;
                    }

                    return wifiMacAddress;
                } else {
                    return "";
                }
            } catch (Exception e) {
                // Any failure returns "" and leaves the cache untouched, so the next call queries
                // again.
                return "";
            }
        }
    }
}
