/*
 * Writes an int array as a FlatBuffers vector and returns its offset; elements go in last-first
 * because the builder fills from the back.
 */
package app.location.cell;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

public final class IntArraySizer extends Table {
    public static int computeIntArraySize(FlatBufferBuilder builder, int[] values) {
        builder.startVector(4, values.length, 4);
        for (int index = values.length - 1; index >= 0; index--) {
            builder.addInt(values[index]);
        }
        return builder.endVector();
    }
}
