package com.amap.location.common.model;

/** Stand-in for the AMap location SDK's cell model (an SDK internal): type 1 is GSM (mcc, mnc, lac, cid), 2 is CDMA (sid, nid, bid). */
public class CellState {
    public final int type;
    public int mcc;
    public int mnc;
    public int lac;
    public int cid;
    public int sid;
    public int nid;
    public int bid;

    public CellState(int type, boolean isMain) {
        this.type = type;
    }
}
