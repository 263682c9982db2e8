/*
 * Writes a byte array into a FlatBuffers builder as a vector of one-byte elements and returns the
 * vector's offset.
 */
package app.location.cell;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

/**
 * Writes a byte array.
 */
public final class ByteArrayWriter extends Table {

    public static int writeBytes(FlatBufferBuilder w, byte[] data) {
        w.startVector(1, data.length, 1);
        // The builder fills its buffer from back to front, so adding bytes from last to first
        // leaves them in their original order.
        for (int i = data.length - 1; i >= 0; i--) {
            w.addByte(data[i]);
        }
        return w.endVector();
    }
}
