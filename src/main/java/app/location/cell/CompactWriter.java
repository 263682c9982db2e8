package app.location.cell;

import e.l.t3;
import e.l.u3;

/**
 * Writes the fields of a five-field table with the given builder.
 */
public final class CompactWriter extends u3 {

    public static int writeCompactRecord(t3 w, byte provider, byte accuracyLevel, short altitude,
            byte flags, int timestamp) {
        w.c(5);
        w.c(FIELD_TIMESTAMP, timestamp, 0);
        w.a(FIELD_ALTITUDE, altitude, 0);
        w.a(FIELD_FLAGS, flags, 0);
        w.a(FIELD_ACCURACY, accuracyLevel, 0);
        w.a(FIELD_PROVIDER, provider, 0);
        return w.c();
    }

    private static final int FIELD_PROVIDER = 0;
    private static final int FIELD_ACCURACY = 1;
    private static final int FIELD_ALTITUDE = 2;
    private static final int FIELD_FLAGS = 3;
    private static final int FIELD_TIMESTAMP = 4;
}
