/*
 * Serializes one cell measurement as a FlatBuffers table and returns the table's offset. The two
 * methods differ only in whether slot 9 (extra) is written, and both reserve ten slots. Every
 * field is passed with a default of 0, and the builder leaves out a field equal to its default
 * unless defaults are forced.
 */
package app.location.cell;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

/**
 * Writes cell records.
 */
public final class CellRecordWriter extends Table {

    public static int writeCellRecord(FlatBufferBuilder w, long cid, long timestamp,
            int rsrq, int timingAdvance, int rsrp, int rscp,
            int signalStrength, short frequency, byte isPrimary) {
        w.startTable(10);
        // Fields go in from widest to narrowest type (longs, then ints, then short, then byte),
        // which keeps alignment padding small. The slot numbers decide the layout, not the call
        // order.
        w.addLong(FIELD_TIMESTAMP, timestamp, 0L);
        w.addLong(FIELD_CELL_ID, cid, 0L);
        w.addInt(FIELD_SIGNAL, signalStrength, 0);
        w.addInt(FIELD_RSCP, rscp, 0);
        w.addInt(FIELD_RSRP, rsrp, 0);
        w.addInt(FIELD_TA, timingAdvance, 0);
        w.addInt(FIELD_RSRQ, rsrq, 0);
        w.addShort(FIELD_FREQ, frequency, 0);
        w.addByte(FIELD_PRIMARY, isPrimary, 0);
        return w.endTable();
    }

    public static int writeCellRecordExt(FlatBufferBuilder w, long cid, long timestamp,
            int rsrq, int timingAdvance, int rsrp, int rscp,
            int signalStrength, short frequency, byte isPrimary, short extra) {
        // Ten slots are reserved, the same count as writeCellRecord, so both tables share one
        // vtable shape and slot 9 is simply absent there.
        w.startTable(10);
        w.addLong(FIELD_TIMESTAMP, timestamp, 0L);
        w.addLong(FIELD_CELL_ID, cid, 0L);
        w.addInt(FIELD_SIGNAL, signalStrength, 0);
        w.addInt(FIELD_RSCP, rscp, 0);
        w.addInt(FIELD_RSRP, rsrp, 0);
        w.addInt(FIELD_TA, timingAdvance, 0);
        w.addInt(FIELD_RSRQ, rsrq, 0);
        w.addShort(FIELD_EXTRA, extra, 0);
        w.addShort(FIELD_FREQ, frequency, 0);
        w.addByte(FIELD_PRIMARY, isPrimary, 0);
        return w.endTable();
    }

    /**
     * The slot numbers fix each field's position in the vtable, so any reader must use the same
     * numbering.
     */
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
