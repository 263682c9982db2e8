/*
 * Generic fragment base over CoreMultiViewFragment. Its PageTracker methods delegate to
 * CellFormatter, and a page view is recorded on each onVisible, after the superclass runs its own
 * handling.
 */
package com.weltavan.framework.base;

import com.weltavan.moretickets.core.base.IViewModel;
import com.weltavan.moretickets.core.base.impl.CoreMultiViewFragment;

import app.location.cell.CellFormatter;
import app.tracking.PageTracker;

import org.json.JSONObject;

public abstract class BaseMultiViewFragment<VM extends IViewModel> extends CoreMultiViewFragment<VM> implements PageTracker {
    @Override
    public void registerFromPage(String screenUrl) {
        CellFormatter.registerFromPage(screenUrl);
    }

    @Override
    public void trackPage(JSONObject properties, String tag, String toPageUrl, String sourceType) {
        // Passes this fragment as the page, together with the caller's properties, tag, target url
        // and source type.
        CellFormatter.trackPage(this, properties, tag, toPageUrl, sourceType);
    }

    @Override
    public void onVisible() {
        super.onVisible();
        // tracks the page with the default tag and optional arguments
        CellFormatter.trackPage$default(this, new JSONObject(), null, null, null, 14, null);
    }
}
