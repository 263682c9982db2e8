/*
 * Serializes a five-slot FlatBuffers record (provider, accuracy level, altitude, flags and
 * timestamp) and returns its offset. The builder omits any field left at zero, its default.
 */
package app.location.cell;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

/**
 * Writes the fields of a five-field table with the given builder.
 */
public final class CompactWriter extends Table {

    public static int writeCompactRecord(FlatBufferBuilder w, byte provider, byte accuracyLevel, short altitude,
            byte flags, int timestamp) {
        w.startTable(5);
        // The int goes in first, then the short, then the bytes, so the builder adds the least
        // padding.
        w.addInt(FIELD_TIMESTAMP, timestamp, 0);
        w.addShort(FIELD_ALTITUDE, altitude, 0);
        w.addByte(FIELD_FLAGS, flags, 0);
        w.addByte(FIELD_ACCURACY, accuracyLevel, 0);
        w.addByte(FIELD_PROVIDER, provider, 0);
        return w.endTable();
    }

    private static final int FIELD_PROVIDER = 0;
    private static final int FIELD_ACCURACY = 1;
    private static final int FIELD_ALTITUDE = 2;
    private static final int FIELD_FLAGS = 3;
    private static final int FIELD_TIMESTAMP = 4;
}
