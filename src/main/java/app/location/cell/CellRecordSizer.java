/*
 * Writes a FlatBuffers table of eight int fields into the caller's builder and returns its offset.
 */
package app.location.cell;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

public final class CellRecordSizer extends Table {
    public static int computeSize(FlatBufferBuilder builder, int field0, int field1, int field2, int field3, int field4, int field5, int field6, int field7) {
        builder.startTable(8);
        // A field equal to its default 0 is left out of the buffer unless the builder forces
        // defaults.
        builder.addInt(7, field7, 0);
        builder.addInt(6, field6, 0);
        builder.addInt(5, field5, 0);
        builder.addInt(4, field4, 0);
        builder.addInt(3, field3, 0);
        builder.addInt(2, field2, 0);
        builder.addInt(1, field1, 0);
        builder.addInt(0, field0, 0);
        return builder.endTable();
    }
}
