package app.location.cell;

import app.buffer.BufferBuilder;
import app.buffer.BufferTable;

public final class PointSizer extends BufferTable {
    // Writes a five-field table; fields are added in descending size to keep alignment
    public static int computeSize(BufferBuilder builder, byte field0, int field1, int field2, int field3, short field4) {
        builder.startTable(5);
        builder.addInt(3, field3, 0);
        builder.addInt(2, field2, 0);
        builder.addInt(1, field1, 0);
        builder.addShort(4, field4, 0);
        builder.addByte(0, field0, 0);
        return builder.endTable();
    }
}
