/*
 * Wraps a list of banners so they travel together as one item.
 */
package app.home.banner.model;

import com.ixtevo.shownow.home.entity.BannerEn;

import java.util.List;

public final class BannerItem {
    public List<BannerEn> banners;

    public BannerItem(List<BannerEn> banners) {
        this.banners = banners;
    }
}
