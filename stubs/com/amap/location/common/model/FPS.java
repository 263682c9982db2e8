package com.amap.location.common.model;

/** Stand-in for the AMap location SDK's fingerprint (an SDK internal): the cells and Wi-Fi seen at one place. */
public class FPS {
    public CellStatus cellStatus = new CellStatus();
    public WifiStatus wifiStatus = new WifiStatus();
}
