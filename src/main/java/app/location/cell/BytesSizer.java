/*
 * Writes FlatBuffers objects into a caller's builder and returns their offsets: a three-field
 * table and a byte vector.
 */
package app.location.cell;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

public final class BytesSizer extends Table {
    public static int computeSize(FlatBufferBuilder builder, int field0, int field1, long field2) {
        builder.startTable(3);
        builder.addLong(2, field2, 0L);
        builder.addOffset(1, field1, 0);
        builder.addInt(0, field0, 0);
        return builder.endTable();
    }

    public static int computeBytesSize(FlatBufferBuilder builder, byte[] bytes) {
        builder.startVector(1, bytes.length, 1);
        // The builder fills from the back, so going from last to first leaves the bytes in their
        // original order when read.
        for (int index = bytes.length - 1; index >= 0; index--) {
            builder.addByte(bytes[index]);
        }
        return builder.endVector();
    }
}
