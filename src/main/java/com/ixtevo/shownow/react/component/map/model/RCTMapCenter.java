/*
 * Serializable pair of string coordinates for a map centre. Both default to empty strings, and
 * isAvailable tells whether both have been filled.
 */
package com.ixtevo.shownow.react.component.map.model;

import android.text.TextUtils;

import org.jetbrains.annotations.NotNull;

import java.io.Serializable;

public final class RCTMapCenter implements Serializable {
    public String latitude = "";
    public String longitude = "";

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

    public final boolean isAvailable() {
        // The values are only checked for emptiness, not parsed, so "abc" passes.
        return !TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(longitude);
    }
}
