/*
 * Writes a 13-slot FlatBuffers table in one of two ways. writeRecord starts, fills and ends the
 * table in one call. The single-slot writers instead assume a table is already open, which
 * writeTerminator provides by calling startTable(13), and the caller must close it with the
 * builder's endTable. Several single-slot writers reuse writeRecord's slots; for example,
 * writeVersion fills the accuracy slot 1 and writeCount fills the altitude slot 2.
 */
package app.location.cell;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

/**
 * Writes the fields of a 13-field table with the given builder.
 */
public final class FieldWriter extends Table {

    public static int writeRecord(FlatBufferBuilder w, byte provider, int accuracy, int altitude,
            byte speed, int latitude, int longitude,
            int bearing, int timestamp, long elapsed,
            int hdop, int vdop, int pdop, int satellites) {
        w.startTable(13);
        // The long is written first, then the ints, then the bytes, which keeps alignment padding
        // small. Zero values are omitted because 0 is each field's default.
        w.addLong(FIELD_ELAPSED, elapsed, 0L);
        w.addInt(FIELD_SATELLITES, satellites, 0);
        w.addInt(FIELD_PDOP, pdop, 0);
        w.addInt(FIELD_VDOP, vdop, 0);
        w.addInt(FIELD_HDOP, hdop, 0);
        w.addInt(FIELD_TIMESTAMP, timestamp, 0);
        w.addInt(FIELD_BEARING, bearing, 0);
        w.addInt(FIELD_LONGITUDE, longitude, 0);
        w.addInt(FIELD_LATITUDE, latitude, 0);
        w.addInt(FIELD_ALTITUDE, altitude, 0);
        w.addInt(FIELD_ACCURACY, accuracy, 0);
        w.addByte(FIELD_SPEED, speed, 0);
        w.addByte(FIELD_PROVIDER, provider, 0);
        return w.endTable();
    }

    /**
     * This only opens a 13-slot table. It writes no field and returns no offset, so the
     * single-slot writers come next and the caller must finish with endTable.
     */
    public static void writeTerminator(FlatBufferBuilder w) {
        w.startTable(13);
    }

    /**
     * Writes a byte into slot 3, the same slot that writeRecord uses for speed.
     */
    public static void writeFlag(FlatBufferBuilder w, byte value) {
        w.addByte(FIELD_FLAGS, value, 0);
    }

    public static void writeVersion(FlatBufferBuilder w, int value) {
        w.addInt(FIELD_ACCURACY, value, 0);
    }

    /**
     * Writes the long into slot 8, the slot that writeRecord fills with elapsed.
     */
    public static void writeTimestamp(FlatBufferBuilder w, long value) {
        w.addLong(FIELD_ELAPSED, value, 0L);
    }

    public static void writeCount(FlatBufferBuilder w, int value) {
        w.addInt(FIELD_ALTITUDE, value, 0);
    }

    public static void writeOffset(FlatBufferBuilder w, int value) {
        w.addInt(FIELD_LATITUDE, value, 0);
    }

    public static void writeLength(FlatBufferBuilder w, int value) {
        w.addInt(FIELD_LONGITUDE, value, 0);
    }

    public static void writeFlags(FlatBufferBuilder w, int value) {
        w.addInt(FIELD_BEARING, value, 0);
    }

    public static void writeStatus(FlatBufferBuilder w, int value) {
        w.addInt(FIELD_TIMESTAMP, value, 0);
    }

    public static void writeDelay(FlatBufferBuilder w, int value) {
        w.addInt(FIELD_HDOP, value, 0);
    }

    public static void writeRetries(FlatBufferBuilder w, int value) {
        w.addInt(FIELD_VDOP, value, 0);
    }

    public static void writeTimeout(FlatBufferBuilder w, int value) {
        w.addInt(FIELD_PDOP, value, 0);
    }

    public static void writeLimit(FlatBufferBuilder w, int value) {
        w.addInt(FIELD_SATELLITES, value, 0);
    }

    /**
     * FIELD_SPEED and FIELD_FLAGS are both 3, so writeFlag and writeRecord's speed argument fill
     * the same slot.
     */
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
