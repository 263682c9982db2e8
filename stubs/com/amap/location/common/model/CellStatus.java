package com.amap.location.common.model;

/** Stand-in for the AMap location SDK's cell status (an SDK internal): the cell the phone is on. */
public class CellStatus {
    public CellState mainCell;

    /** A cell the phone was on before. */
    public static class HistoryCell {
    }
}
