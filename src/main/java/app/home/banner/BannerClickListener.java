/*
 * Handles a tap on a home banner image. It reports a click_banner analytics event with the
 * banner's position, link, image and type. It adds share and banner parameters to the link when
 * the link lacks supportShare, then hands the rebuilt URI to RouteDispatcher using the image
 * view's context. A banner with a null link is neither routed nor reported as click_banner.
 */
package app.home.banner;

import android.view.View;

import com.weltavan.framework.util.UriParse;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.ixtevo.shownow.home.adapter.HomeBannerViewBinder;
import com.ixtevo.shownow.home.entity.BannerEn;

import app.router.intercept.RouteDispatcher;

import java.util.List;

import org.json.JSONObject;

public final class BannerClickListener implements View.OnClickListener {
    /**
     * Shared with the adapter. position indexes into it at click time, so the list must still hold
     * that index when the tap arrives.
     */
    public final List bannerList;
    public final HomeBannerViewBinder.ImageHolder holder;
    public final int position;

    @Override
    @SensorsDataInstrumented
    public final void onClick(View it) {
        try {
            String linkAddress = ((BannerEn) this.bannerList.get(this.position)).getLinkAddress();
            if (linkAddress != null) {
                int pos = this.position;
                BannerEn bannerEn = (BannerEn) this.bannerList.get(pos);

                // Empty strings stand in for missing link, image or type, so every event carries
                // all four keys.
                JSONObject jo = new JSONObject();
                if (bannerEn != null) {
                    jo.put("index", pos);
                    String value = bannerEn.getLinkAddress();
                    jo.put("bannerUrl", value != null ? value : "");
                    value = bannerEn.getImg();
                    jo.put("postUrl", value != null ? value : "");
                    value = bannerEn.getType();
                    jo.put("bannerType_displayName", value != null ? value : "");
                }

                SensorsDataAPI.sharedInstance().track("click_banner", jo);

                // second argument left to its default value (mask 2)
                UriParse uri = UriParse.Companion.parse$default(UriParse.Companion, linkAddress, null, 2);
                if (!uri.queryParams.containsKey("supportShare")) {
                    uri.addParameter("supportShare", String.valueOf(1), true);
                    uri.addParameter("banner", ((BannerEn) this.bannerList.get(this.position)).getImg(), true);
                }

                RouteDispatcher.instance.dispatch(this.holder.getImage().getContext(), uri.build());
            }

            // Runs for every tap, including banners with a null link, so the auto-tracked click is
            // always recorded.
            SensorsDataAutoTrackHelper.trackViewOnClick(it);
        } catch (Throwable thrown) {
            // Any throwable from tracking or routing propagates unchanged, without being wrapped.
            throw rethrow(thrown);
        }
    }

    public BannerClickListener(List bannerList, HomeBannerViewBinder.BannerImageAdapter adapter, HomeBannerViewBinder.ImageHolder holder, int position) {
        this.bannerList = bannerList;
        this.holder = holder;
        this.position = position;
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
