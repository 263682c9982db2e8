/*
 * Writes a FlatBuffers table of two ints and a long into the caller's builder and returns its
 * offset. The long is added first for alignment.
 */
package app.location.cell;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

public final class TimestampSizer extends Table {
    public static int computeSize(FlatBufferBuilder builder, int field0, int field1, long field2) {
        builder.startTable(3);
        builder.addLong(2, field2, 0L);
        builder.addInt(1, field1, 0);
        builder.addInt(0, field0, 0);
        return builder.endTable();
    }
}
