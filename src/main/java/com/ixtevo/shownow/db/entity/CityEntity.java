/*
 * Room entity with one row per city name, since the name is the primary key, plus a time value
 * stored in the column "time". The name starts as the empty string and the setter refuses null, so
 * the key column never holds null.
 */
package com.ixtevo.shownow.db.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import i.j.b.Intrinsics;

import org.jetbrains.annotations.NotNull;

import java.io.Serializable;

@Entity
public final class CityEntity implements Serializable {
    /** 城市名称 -> {@link String} */
    @PrimaryKey
    @NotNull
    public String cityName = "";

    /** 记录时间 -> {@link long} */
    @ColumnInfo(name = "time")
    public long time;

    /** 城市名称 -> {@link String} */
    @NotNull
    public final String getCityName() {
        return cityName;
    }

    /** 城市名称 -> {@link String} */
    public final void setCityName(@NotNull String cityName) {
        // A null name leaves the stored name as it was, so the non-null primary key is kept.
        if (cityName == null) {
            Intrinsics.a("<set-?>");
            throw null;
        }
        this.cityName = cityName;
    }

    /** 记录时间 -> {@link long} */
    public final long getTime() {
        return time;
    }

    /** 记录时间 -> {@link long} */
    public final void setTime(long time) {
        this.time = time;
    }
}
