/*
 * Mutable, Serializable show status with a numeric code and two strings, name and displayName. The
 * strings start empty and their setters reject null, so both getters return non-null. It also
 * declares the status name PENDING as a constant and a static Companion that has no members.
 */
package com.ixtevo.shownow.home.entity;

import kotlin.jvm.internal.DefaultConstructorMarker;
import i.j.b.Intrinsics;

import org.jetbrains.annotations.NotNull;

import java.io.Serializable;

/**
 * 功能：演出状态实体
 *
 */
public final class ShowStatusEn implements Serializable {
    @NotNull
    public String displayName = "";

    /** 状态码 -> {@link int} */
    public int code;

    @NotNull
    public String name = "";

    /** 待定 -> {@link String} */
    public static final String PENDING = "PENDING";
    /**
     * Created once when the class loads; the Companion class itself has no methods.
     */
    public static final ShowStatusEn.Companion Companion = new ShowStatusEn.Companion((DefaultConstructorMarker)null);
    @NotNull
    public final String getDisplayName() {
        return this.displayName;
    }

    /**
     * A null argument leaves the display name as it was, so getDisplayName keeps returning a
     * non-null value.
     */
    public final void setDisplayName(@NotNull String displayName) {
        if (displayName == null) {
            Intrinsics.a("<set-?>");
            throw null;
        }
        this.displayName = displayName;
    }

    /** 状态码 -> {@link int} */
    public final int getCode() {
        return this.code;
    }

    /** 状态码 -> {@link int} */
    public final void setCode(int code) {
        this.code = code;
    }

    @NotNull
    public final String getName() {
        return this.name;
    }

    /**
     * A null argument leaves the name as it was, which keeps name non-null in the same way as
     * displayName.
     */
    public final void setName(@NotNull String name) {
        if (name == null) {
            Intrinsics.a("<set-?>");
            throw null;
        }
        this.name = name;
    }


    /**
     * Has no fields or methods; the constructor that takes a marker just calls the no-argument
     * one.
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
