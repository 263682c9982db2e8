package com.amap.location.common.model;

/** Stand-in for the AMap location SDK's position model (an SDK internal): a fix with its accuracy and source type. */
public class AmapLoc {
    private double lat;
    private double lon;
    private float accuracy;
    private String type = "";
    private String retype = "";

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLon() {
        return lon;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public float getAccuracy() {
        return accuracy;
    }

    public void setAccuracy(float accuracy) {
        this.accuracy = accuracy;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /** How the fix was asked for. */
    public String getRetype() {
        return retype;
    }

    /** When the fix was taken; nothing here reads it. */
    public void setTime(long time) {
    }

    /** The coordinate system (0 is WGS-84); nothing here reads it. */
    public void setCoord(int coord) {
    }

    /** A fix on the globe, not the empty 0,0, with a known accuracy. */
    public boolean isLocationCorrect() {
        return Math.abs(lat) <= 90 && Math.abs(lon) <= 180 && (lat != 0 || lon != 0) && accuracy > 0;
    }
}
