package com.amap.api.location;

import android.location.Location;

/**
 * Stand-in for the AMap location SDK (its positioning needs AMap's servers): a location fix with
 * the city it lies in, or an error code.
 */
public class AMapLocation extends Location {
    public static final int LOCATION_SUCCESS = 0;
    /** No position could be had. */
    public static final int ERROR_CODE_FAILURE_LOCATION = 12;

    private final int errorCode;
    private final String city;

    public AMapLocation(Location fix, String city, int errorCode) {
        super(fix == null ? new Location("amap") : fix);
        this.city = city;
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        // This stub gives one fixed text, unlike AMap's, which describes each error code.
        return errorCode == LOCATION_SUCCESS ? "success" : "no location fix or city for it";
    }

    public String getCity() {
        return city;
    }
}
