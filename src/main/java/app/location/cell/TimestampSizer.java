package app.location.cell;

import app.buffer.BufferBuilder;
import app.buffer.BufferTable;

public final class TimestampSizer extends BufferTable {
    /**
     * The long goes in first, ahead of the two ints; a zero value is left out.
     */
    public static int computeSize(BufferBuilder builder, int field0, int field1, long field2) {
        builder.startTable(3);
        builder.addLong(2, field2, 0L);
        builder.addInt(1, field1, 0);
        builder.addInt(0, field0, 0);
        return builder.endTable();
    }
}
