package app.location.cell;

import e.l.t3;
import e.l.u3;

/**
 * Writes the fields of a 13-field table with the given builder.
 */
public final class FieldWriter extends u3 {

    public static int writeRecord(t3 w, byte provider, int accuracy, int altitude,
            byte speed, int latitude, int longitude,
            int bearing, int timestamp, long elapsed,
            int hdop, int vdop, int pdop, int satellites) {
        w.c(13);
        w.a(FIELD_ELAPSED, elapsed, 0L);
        w.c(FIELD_SATELLITES, satellites, 0);
        w.c(FIELD_PDOP, pdop, 0);
        w.c(FIELD_VDOP, vdop, 0);
        w.c(FIELD_HDOP, hdop, 0);
        w.c(FIELD_TIMESTAMP, timestamp, 0);
        w.c(FIELD_BEARING, bearing, 0);
        w.c(FIELD_LONGITUDE, longitude, 0);
        w.c(FIELD_LATITUDE, latitude, 0);
        w.c(FIELD_ALTITUDE, altitude, 0);
        w.c(FIELD_ACCURACY, accuracy, 0);
        w.a(FIELD_SPEED, speed, 0);
        w.a(FIELD_PROVIDER, provider, 0);
        return w.c();
    }

    public static void writeTerminator(t3 w) {
        w.c(13);
    }

    public static void writeFlag(t3 w, byte value) {
        w.a(FIELD_FLAGS, value, 0);
    }

    public static void writeVersion(t3 w, int value) {
        w.c(FIELD_ACCURACY, value, 0);
    }

    public static void writeTimestamp(t3 w, long value) {
        w.a(FIELD_ELAPSED, value, 0L);
    }

    public static void writeCount(t3 w, int value) {
        w.c(FIELD_ALTITUDE, value, 0);
    }

    public static void writeOffset(t3 w, int value) {
        w.c(FIELD_LATITUDE, value, 0);
    }

    public static void writeLength(t3 w, int value) {
        w.c(FIELD_LONGITUDE, value, 0);
    }

    public static void writeFlags(t3 w, int value) {
        w.c(FIELD_BEARING, value, 0);
    }

    public static void writeStatus(t3 w, int value) {
        w.c(FIELD_TIMESTAMP, value, 0);
    }

    public static void writeDelay(t3 w, int value) {
        w.c(FIELD_HDOP, value, 0);
    }

    public static void writeRetries(t3 w, int value) {
        w.c(FIELD_VDOP, value, 0);
    }

    public static void writeTimeout(t3 w, int value) {
        w.c(FIELD_PDOP, value, 0);
    }

    public static void writeLimit(t3 w, int value) {
        w.c(FIELD_SATELLITES, value, 0);
    }

    private static final int FIELD_PROVIDER = 0;
    private static final int FIELD_SPEED = 3;
    private static final int FIELD_ACCURACY = 1;
    private static final int FIELD_ALTITUDE = 2;
    private static final int FIELD_LATITUDE = 4;
    private static final int FIELD_LONGITUDE = 5;
    private static final int FIELD_BEARING = 6;
    private static final int FIELD_TIMESTAMP = 7;
    private static final int FIELD_ELAPSED = 8;
    private static final int FIELD_HDOP = 9;
    private static final int FIELD_VDOP = 10;
    private static final int FIELD_PDOP = 11;
    private static final int FIELD_SATELLITES = 12;
    private static final int FIELD_FLAGS = 3;
}
