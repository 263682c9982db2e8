package common.util;

/** Stand-in for the AMap location SDK's conversion helper (an SDK internal): MAC addresses as numbers. */
public final class Conversions {

    private Conversions() {
    }

    /** A MAC address, with or without ':' separators, as a number; 0 when it holds no hex digits. */
    public static long macToLong(String mac) {
        String hex = mac == null ? "" : mac.replaceAll("[^0-9a-fA-F]", "");
        return hex.isEmpty() ? 0L : Long.parseLong(hex, 16);
    }
}
