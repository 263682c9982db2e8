package com.amap.api.location;

/** Stand-in for the AMap location SDK: one fix, or fixes until stopped. */
public class AMapLocationClientOption {
    private boolean onceLocation;

    /** How a fix is found; the stand-in always asks the device for its last known one. */
    public enum AMapLocationMode { Hight_Accuracy }

    public AMapLocationClientOption setLocationMode(AMapLocationMode mode) {
        return this;
    }

    public boolean isOnceLocation() {
        return onceLocation;
    }

    public AMapLocationClientOption setOnceLocation(boolean onceLocation) {
        this.onceLocation = onceLocation;
        return this;
    }
}
