/*
 * Writes a four-field FlatBuffers table (a byte, two ints and a short) into the caller's builder
 * and returns its offset. Wider fields go first to reduce padding.
 */
package app.location.cell;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

public final class RecordSizer extends Table {
    public static int computeSize(FlatBufferBuilder builder, byte field0, int field1, int field2, short field3) {
        builder.startTable(4);
        builder.addInt(2, field2, 0);
        builder.addInt(1, field1, 0);
        builder.addShort(3, field3, 0);
        builder.addByte(0, field0, 0);
        return builder.endTable();
    }
}
