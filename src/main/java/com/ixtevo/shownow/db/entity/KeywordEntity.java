/*
 * Room entity with one row per search keyword, since the keyword is the primary key, plus a time
 * value stored in the column "time". The keyword starts as the empty string and the setter refuses
 * null, so the key column never holds null.
 */
package com.ixtevo.shownow.db.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import i.j.b.Intrinsics;

import org.jetbrains.annotations.NotNull;

import java.io.Serializable;

@Entity
public final class KeywordEntity implements Serializable {
    /** 搜索关键字 -> {@link String} */
    @PrimaryKey
    @NotNull
    public String keyword = "";

    /** 记录时间 -> {@link long} */
    @ColumnInfo(name = "time")
    public long time;

    /** 搜索关键字 -> {@link String} */
    @NotNull
    public final String getKeyword() {
        return keyword;
    }

    /** 搜索关键字 -> {@link String} */
    public final void setKeyword(@NotNull String keyword) {
        // A null keyword leaves the stored value as it was, so the non-null primary key is kept.
        if (keyword == null) {
            Intrinsics.a("<set-?>");
            throw null;
        }
        this.keyword = keyword;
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
