package app.location.cell;

import e.l.t3;
import e.l.u3;

/**
 * Writes a byte array.
 */
public final class ByteArrayWriter extends u3 {

    public static int writeBytes(t3 w, byte[] data) {
        w.a(1, data.length, 1);
        for (int i = data.length - 1; i >= 0; i--) {
            w.a(data[i]);
        }
        return w.b();
    }
}
