package app.location.cell;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

public final class PointSizer extends Table {
    // Writes a five-field table; fields are added in descending size to keep alignment
    public static int computeSize(FlatBufferBuilder builder, byte field0, int field1, int field2, int field3, short field4) {
        builder.startTable(5);
        builder.addInt(3, field3, 0);
        builder.addInt(2, field2, 0);
        builder.addInt(1, field1, 0);
        builder.addShort(4, field4, 0);
        builder.addByte(0, field0, 0);
        return builder.endTable();
    }
}
