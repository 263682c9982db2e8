package app.location.cell;

import app.buffer.BufferBuilder;
import app.buffer.BufferTable;

public final class IntArraySizer extends BufferTable {
    public static int computeIntArraySize(BufferBuilder builder, int[] values) {
        // Elements are 4 bytes each, 4-aligned, and added in reverse because the buffer is built
        // backwards.
        builder.startVector(4, values.length, 4);
        for (int index = values.length - 1; index >= 0; index--) {
            builder.addInt(values[index]);
        }
        return builder.endVector();
    }
}
