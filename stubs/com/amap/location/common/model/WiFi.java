package com.amap.location.common.model;

/** Stand-in for the AMap location SDK's Wi-Fi model (an SDK internal): an access point's MAC as a number and its signal. */
public class WiFi {
    public final long mac;
    public final int rssi;

    public WiFi(long mac, String ssid, int rssi, int frequency, long time) {
        this.mac = mac;
        this.rssi = rssi;
    }
}
