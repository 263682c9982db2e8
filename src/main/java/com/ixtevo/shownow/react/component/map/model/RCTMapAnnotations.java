/*
 * Serializable map marker that travels through the dialog's arguments Bundle. It holds latitude
 * and longitude as strings, plus title and detail, and builds from them the launch URI that each
 * map row starts. Every field starts as an empty string.
 */
package com.ixtevo.shownow.react.component.map.model;

import android.net.Uri;
import android.text.TextUtils;

import org.jetbrains.annotations.NotNull;

import java.io.Serializable;

public final class RCTMapAnnotations implements Serializable {
    public String latitude = "";
    public String longitude = "";
    public String title = "";
    public String detail = "";


    public final String getLatitude() {
        return latitude;
    }


    public final void setLatitude(@NotNull String latitude) {
        this.latitude = latitude;
    }


    public final String getLongitude() {
        return longitude;
    }


    public final void setLongitude(@NotNull String longitude) {
        this.longitude = longitude;
    }


    public final String getTitle() {
        return title;
    }


    public final void setTitle(@NotNull String title) {
        this.title = title;
    }


    public final String getDetail() {
        return detail;
    }


    public final void setDetail(@NotNull String detail) {
        this.detail = detail;
    }

    @NotNull
    public final String getGaodePilot() {
        // Only the title is encoded; the other values in this URI are fixed text or the
        // coordinates as stored.
        StringBuilder loc = new StringBuilder();
        // The title is URI-encoded; latitude and longitude are appended as stored. With lat "31.2"
        // and lon "121.5" the result ends "&lat=31.2&lon=121.5&dev=0&style=2".
        loc.append("androidamap://viewMap?sourceApplication=sampleApp")
                .append("&poiname=")
                .append(Uri.encode(title))
                .append("&lat=")
                .append(latitude)
                .append("&lon=")
                .append(longitude)
                .append("&dev=0")
                .append("&style=2");
        return loc.toString();
    }

    @NotNull
    public final String getBaiduPilot() {
        StringBuilder stringBuilder = new StringBuilder();
        // Only the coordinates go into this URI: lat "31.2" and lon "121.5" give
        // "...location=31.2,121.5", with the title left out.
        stringBuilder.append("baidumap://map/geocoder?src=sampleApp&location=");
        stringBuilder.append(latitude).append(",").append(longitude);
        return stringBuilder.toString();
    }

    @NotNull
    public final String getGooglePilot() {
        StringBuilder stringBuilder = new StringBuilder();
        // For the same values this gives "geo:31.2,121.5". The coordinates are not encoded, and
        // neither title nor detail is included.
        stringBuilder.append("geo:").append(latitude).append(",").append(longitude);
        return stringBuilder.toString();
    }

    public final boolean isAvailable() {
        // All four fields must be non-empty, so a marker that has coordinates but an empty detail
        // still counts as unavailable.
        return !TextUtils.isEmpty(latitude)
                && !TextUtils.isEmpty(longitude)
                && !TextUtils.isEmpty(title)
                && !TextUtils.isEmpty(detail);
    }
}
