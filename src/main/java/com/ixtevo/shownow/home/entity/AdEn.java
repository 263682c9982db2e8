/*
 * Holds two lists of BannerEn, banners and pops. Both are required and are stored by reference
 * when the object is created.
 */
package com.ixtevo.shownow.home.entity;

import i.j.b.Intrinsics;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public final class AdEn {
    public final List<BannerEn> banners;
    public final List<BannerEn> pops;

    /**
     * banners is checked before pops, so when both are null the failure names banners. The lists
     * are kept as given, with no copy.
     */
    public AdEn(@NotNull List<BannerEn> banners, @NotNull List<BannerEn> pops) {
        if (banners == null) {
            Intrinsics.a("banners");
            throw null;
        } else if (pops == null) {
            Intrinsics.a("pops");
            throw null;
        } else {
            this.banners = banners;
            this.pops = pops;
        }
    }

    @NotNull
    public final List<BannerEn> getBanners() {
        return this.banners;
    }

    @NotNull
    public final List<BannerEn> getPops() {
        return this.pops;
    }
}
