package app.location.cell;

import e.l.t3;
import e.l.u3;

/**
 * Writes cell records.
 */
public final class CellRecordWriter extends u3 {

    public static int writeCellRecord(t3 w, long cid, long timestamp,
            int rsrq, int timingAdvance, int rsrp, int rscp,
            int signalStrength, short frequency, byte isPrimary) {
        w.c(10);
        w.a(FIELD_TIMESTAMP, timestamp, 0L);
        w.a(FIELD_CELL_ID, cid, 0L);
        w.b(FIELD_SIGNAL, signalStrength, 0);
        w.b(FIELD_RSCP, rscp, 0);
        w.b(FIELD_RSRP, rsrp, 0);
        w.b(FIELD_TA, timingAdvance, 0);
        w.b(FIELD_RSRQ, rsrq, 0);
        w.a(FIELD_FREQ, frequency, 0);
        w.a(FIELD_PRIMARY, isPrimary, 0);
        return w.c();
    }

    public static int writeCellRecordExt(t3 w, long cid, long timestamp,
            int rsrq, int timingAdvance, int rsrp, int rscp,
            int signalStrength, short frequency, byte isPrimary, short extra) {
        w.c(10);
        w.a(FIELD_TIMESTAMP, timestamp, 0L);
        w.a(FIELD_CELL_ID, cid, 0L);
        w.b(FIELD_SIGNAL, signalStrength, 0);
        w.b(FIELD_RSCP, rscp, 0);
        w.b(FIELD_RSRP, rsrp, 0);
        w.b(FIELD_TA, timingAdvance, 0);
        w.b(FIELD_RSRQ, rsrq, 0);
        w.a(FIELD_EXTRA, extra, 0);
        w.a(FIELD_FREQ, frequency, 0);
        w.a(FIELD_PRIMARY, isPrimary, 0);
        return w.c();
    }

    private static final int FIELD_CELL_ID = 0;
    private static final int FIELD_TIMESTAMP = 1;
    private static final int FIELD_RSRQ = 2;
    private static final int FIELD_TA = 3;
    private static final int FIELD_RSRP = 4;
    private static final int FIELD_RSCP = 5;
    private static final int FIELD_SIGNAL = 6;
    private static final int FIELD_FREQ = 7;
    private static final int FIELD_PRIMARY = 8;
    private static final int FIELD_EXTRA = 9;
}
