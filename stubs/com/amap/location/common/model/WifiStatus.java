package com.amap.location.common.model;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the AMap location SDK's Wi-Fi status (an SDK internal): the access points seen. */
public class WifiStatus {
    private List<WiFi> wifis = new ArrayList<>();

    public void setWifiList(List<WiFi> wifis) {
        this.wifis = wifis;
    }

    public int numWiFis() {
        return wifis.size();
    }

    public WiFi getWiFi(int index) {
        return wifis.get(index);
    }
}
